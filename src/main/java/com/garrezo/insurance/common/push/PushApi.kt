/*
 * Retrofit endpoint, called from a coroutine, that form-posts the push client id as field "cid" to
 * pushChannelUser.
 */
package com.garrezo.insurance.common.push

import com.sina.lib.network.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PushApi {

    @POST("pushChannelUser")
    @FormUrlEncoded
    suspend fun pushChannelUser(
        @Field("cid") cid: String
    ): ApiResponse<List<Any>>
}
