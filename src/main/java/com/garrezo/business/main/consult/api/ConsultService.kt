/*
 * Declares the Retrofit endpoints for the consultation screens. Each call is a suspend function,
 * so it must run inside a coroutine, and every response comes wrapped in ApiResponse. GET
 * endpoints send their arguments as URL query parameters, while the two POST endpoints send
 * form-encoded fields. Paged calls default to page 1 with 10 items.
 */
package com.garrezo.business.main.consult.api

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.PageBean
import com.garrezo.business.main.consult.beans.CounsellorBean
import com.garrezo.business.main.consult.beans.NConsultModel
import com.garrezo.business.main.consult.beans.NConsultPlannerModel
import com.garrezo.business.main.consult.beans.PickedProductBean
import com.garrezo.business.main.consult.beans.UserCommentsBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ConsultService {
    @GET("consultPage")
    suspend fun getConsultPage(): ApiResponse<NConsultModel>

    /**
     * Uses the same counselorExtraInfo path as getProducts; only the tag value, "2" here and "1"
     * there, selects comments instead of products. Retrofit leaves out any query parameter passed
     * as null.
     */
    @GET("counselorExtraInfo")
    suspend fun getUserComments(
        @Query("broker_code") brokerCode: String = "",
        @Query("page") page: Int? = 1,
        @Query("size") pageSize: Int? = 10,
        @Query("tag") tag: String? = "2"
    ): ApiResponse<PageBean<UserCommentsBean>>

    @GET("counselorExtraInfo")
    suspend fun getProducts(
        @Query("broker_code") brokerCode: String = "",
        @Query("page") page: Int? = 1,
        @Query("size") pageSize: Int? = 10,
        @Query("tag") tag: String? = "1"
    ): ApiResponse<PageBean<PickedProductBean>>


    /**
     * Sends the page size under the key pagesize, not the size key used by the counselorExtraInfo
     * calls.
     */
    @GET("consultPlanner")
    suspend fun getCounsellorQuestion(
        @Query("page") page: Int? = 1,
        @Query("pagesize") pageSize: Int? = 10
    ): ApiResponse<NConsultPlannerModel>


    @GET("customerCounselor")
    suspend fun getMyCounsellor(): ApiResponse<CounsellorBean>

    /**
     * Uses the same path as getMyCounsellor; the broker_code parameter is what makes this the bind
     * request.
     */
    @GET("customerCounselor")
    suspend fun bindMyCounsellor(@Query("broker_code") brokerCode: String? = ""): ApiResponse<CounsellorBean>


    /**
     * Sends the score as text, defaulting to "5.0" with a default remark.
     */
    @FormUrlEncoded
    @POST("counselorRemark")
    suspend fun scoreCounsellor(
        @Field("broker_code") brokerId: String = "", @Field("remark") comment: String = "很棒",
        @Field("score") score: String = "5.0"
    ): ApiResponse<Unit>

    @FormUrlEncoded
    @POST("customerConsult")
    suspend fun reserveConsult(
        @Field("broker_code") brokerCode: String = "",
        @Field("time") time: String = ""
    ): ApiResponse<Unit>

}
