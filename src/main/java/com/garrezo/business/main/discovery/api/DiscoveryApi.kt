/*
 * Retrofit interface with one suspend GET to findPage that returns a wrapped list of Data.
 */
package com.garrezo.business.main.discovery.api

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.ListBean
import com.garrezo.business.main.discovery.beans.Data

import retrofit2.http.GET

interface DiscoveryApi {

    @GET("findPage")
    suspend fun discoveryPage(): ApiResponse<ListBean<Data>>

}
