/*
 * Retrofit interface: a suspend GET on "configs" returning QJConfig inside ApiResponse.
 */
package com.garrezo.insurance.common.user

import com.sina.lib.network.ApiResponse
import com.garrezo.insurance.common.pop.QJConfig
import retrofit2.http.GET

interface QJConfigService {
    @GET("configs")
    suspend fun getQJConfig(): ApiResponse<QJConfig>
}
