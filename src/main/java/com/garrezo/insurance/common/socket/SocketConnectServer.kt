/*
 * Retrofit endpoint listing the socket servers available for connection, in ApiResponse.
 */
package com.garrezo.insurance.common.socket

import com.sina.lib.network.ApiResponse

import retrofit2.http.GET

interface SocketConnectServer {
    @GET("getCometServersNew")
    suspend fun getConnectServer(): ApiResponse<MutableList<ConnectServer>>
}
