/*
 * Declares Retrofit suspend endpoints for the VIP area: a form-encoded POST that pages equity
 * cards, and GET calls for the service list, point goods and the point expiry notice, each wrapped
 * in ApiResponse.
 */
package com.garrezo.business.main.vip.api

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.ListBean
import com.sina.lib.network.PageBean
import com.garrezo.business.main.vip.beans.EquityList
import com.garrezo.business.main.vip.beans.GoodsBriefBean
import com.garrezo.business.main.vip.beans.VipData
import com.garrezo.insurance.common.user.PointExpireBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VIPApi {
    /**
     * 权益卡列表
     */
    @FormUrlEncoded
    @POST("equityCardList")
    suspend fun getEquityCardList(
        @Field("level") level: String? = "",
        @Field("page") page: Int = 1,
        @Field("num") pageSize: Int = 10
    ): ApiResponse<EquityList>

    /**
     * 服务列表
     */
    @GET("servePage")
    suspend fun servicePage(): ApiResponse<ListBean<VipData>>

    /**
     * With no arguments this requests page 1 with 10 items per page and goods_type 2; callers pass
     * other query values to page through results or filter them.
     */
    @GET("pointGoods")
    suspend fun fetchPointGoods(
        @Query("goods_type") goodsType: Int = 2,
        @Query("page") page: Int = 1,
        @Query("num") pageSize: Int = 10
    ): ApiResponse<PageBean<GoodsBriefBean>>

    /**
     * 积分过期提醒
     */
    @GET("pointExpireNotice")
    suspend fun getPointExpireNotice(): ApiResponse<PointExpireBean>
}
