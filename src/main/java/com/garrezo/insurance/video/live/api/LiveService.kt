/*
 * Declares the Retrofit endpoints for a live room: room details, playback history, share text,
 * rules, reservation, a video lookup by caller-supplied URL, and tracking. Every method is a
 * suspend call returning ApiResponse, so callers must invoke it from a coroutine.
 */
package com.garrezo.insurance.video.live.api

import com.sina.lib.network.ApiResponse
import com.garrezo.insurance.video.live.beans.LiveHistory
import com.garrezo.insurance.video.live.beans.LiveInfo
import com.garrezo.insurance.video.live.beans.LiveRuleBean
import com.garrezo.insurance.video.live.beans.LiveTrackBean
import com.garrezo.insurance.video.swipe.beans.VideoInfo
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LiveService {

    /**
     * The room number defaults to the fixed value that the other room endpoints also use. Retrofit
     * leaves a nullable query argument passed as null out of the URL.
     */
    @GET("liveInfo")
    suspend fun getLive(
        @Query("room_no") id: String = "48664",
        @Query("page") page: Int? = 1,
        @Query("is_m3u8") is_m3u8: Int? = 0,
        @Query("pagesize") pageSize: Int? = 10,
    ): ApiResponse<LiveInfo>

    @GET("livePlayback")
    suspend fun getLiveHistory(
        @Query("room_no") id: String = "48664",
        @Query("num") num: Int? = 1,
        @Query("page") page: Int? = 1,
        @Query("pagesize") pageSize: Int? = 10,
    ): ApiResponse<LiveHistory>

    @GET("liveShare")
    suspend fun liveShare(
        @Query("room_no") id: String = "48664",
    ): ApiResponse<String>

    @GET("liveRule")
    suspend fun liveRule(
        @Query("room_id") id: String = "48664",
    ): ApiResponse<LiveRuleBean>

    /**
     * The body is sent form-encoded. A null notice or phone is omitted, but the default empty
     * string is still sent as a field.
     */
    @FormUrlEncoded
    @POST("liveReserve")
    suspend fun postReserve(
        @Field("notice_id") noticeId: String? ="",
        @Field("phone") phone: String? ="",
        @Field("x-fr") fr:String = "lcs_web",
    ): ApiResponse<List<String>>

    /**
     * The annotation has no path, so the caller's url decides the whole request target.
     */
    @GET
    suspend fun videoInfo(@Url url: String): ApiResponse<VideoInfo>

    /**
     * The absolute URL overrides the Retrofit base URL. The bean is serialized by the configured
     * converter.
     */
    @POST("https://tracking.example/socket/tracking/index")
    suspend fun liveTrack(@Body data: LiveTrackBean): ApiResponse<Any>
}
