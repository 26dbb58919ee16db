/*
 * Retrofit endpoint that requests an MQTT configuration for an optional room number, wrapped in
 * ApiResponse.
 */
package com.garrezo.insurance.common.socket

import com.sina.lib.network.ApiResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface MQTTService {
    @GET("https://api.example/api/app/mqttApplyToken")
    suspend fun mqttConfig(@Query("room_no") roomNo: String?): ApiResponse<MQTTConfig>
}
