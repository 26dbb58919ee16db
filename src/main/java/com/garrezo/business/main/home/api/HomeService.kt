/*
 * Declares suspend Retrofit calls used by the home screen, each wrapping its payload in
 * ApiResponse. Most use a fixed relative path resolved against the client's base URL; videoInfo
 * takes its whole address from the caller.
 */
package com.garrezo.business.main.home.api

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.ListBean
import com.garrezo.business.main.home.bean.HomePageBean
import com.garrezo.business.main.home.bean.InsureProduct
import com.garrezo.business.main.home.bean.LiveBannerBean
import com.garrezo.business.main.home.bean.UpdateInfo
import com.garrezo.business.main.home.bean.UserVipStateBean
import com.garrezo.business.main.home.bean.VideoInfo
import com.garrezo.insurance.common.pop.NBaseInfoModel
import com.garrezo.insurance.common.pop.SuperInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface HomeService {
    @GET("homePage")
    suspend fun homePage(): ApiResponse<ListBean<HomePageBean>>

    /**
     * The body type is Any, so no particular payload shape is expected.
     */
    @GET("reportResource")
    suspend fun reportResource(@Query("resource_id") id: String): ApiResponse<Any>

    @GET
    suspend fun videoInfo(@Url url: String): ApiResponse<VideoInfo>

    @GET("appVersionForce")
    suspend fun checkUpdate(
        @Query("version") version: String,
        @Query("client") client: String
    ): ApiResponse<UpdateInfo>

    /**
     * Sent as a form-encoded POST body; defaults send an empty group id, page 0 and ten items per
     * page.
     */
    @FormUrlEncoded
    @POST("productGroup")
    suspend fun getProductGroup(
        @Field("group_id") groupId: String = "",
        @Field("page") page: Int = 0,
        @Field("pagesize") pageSize: Int = 10
    ): ApiResponse<InsureProduct>

    @GET("liveList")
    suspend fun fetchLiveInfo(): ApiResponse<List<LiveBannerBean>>

    // 首页弹窗
    @GET("popupWin")
    suspend fun getSuperInfo(): ApiResponse<NBaseInfoModel<SuperInfo>>


    @GET("checkPointUserVip")
    suspend fun fetchUserVipState(): ApiResponse<UserVipStateBean>

    @GET("upgradePointUserVip")
    suspend fun updateUserVipState(): ApiResponse<Any>
}
