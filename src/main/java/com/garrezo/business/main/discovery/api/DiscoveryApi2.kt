/*
 * Retrofit interface of suspend GET calls for the discovery screen: the main page, the live page,
 * the class page and a paged topic query, each answer wrapped in ApiResponse.
 */
package com.garrezo.business.main.discovery.api

import com.sina.lib.network.ApiResponse
import com.garrezo.business.main.discovery.beans.DiscoveryPageData
import com.garrezo.business.main.discovery.beans.InsureClassResponse
import com.garrezo.business.main.discovery.beans.InsureLiveResponse
import com.garrezo.business.main.discovery.beans.TopicSquareResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface DiscoveryApi2 {

    @GET("findPageNew")
    suspend fun discoveryPage(): ApiResponse<DiscoveryPageData>

    //直播
    @GET("findLivePage")
    suspend fun discoveryLivePage(): ApiResponse<InsureLiveResponse>

    @GET("findClassPage")
    suspend fun discoveryInsureClassPage(): ApiResponse<InsureClassResponse>

    /**
     * Only this call takes arguments, sent as the tag, page and num query values.
     */
    @GET("findSuperPage")
    suspend fun discoveryTopTopicPage(
        @Query("tag") tag: String,
        @Query("page") page: Int,
        @Query("num") num: Int
    ): ApiResponse<TopicSquareResponse>

}
