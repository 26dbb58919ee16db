/*
 * Retrofit interface for user and personal-center endpoints: phone or WeChat login, SMS codes,
 * account binding, profile edits, account cancellation, point expiry notices, family members, a
 * recommendation image and order counts. Every method is a suspend call, so it must be called from
 * a coroutine. Each returns the parsed body wrapped in ApiResponse. Paths are relative and resolve
 * against the base URL of the Retrofit instance that creates this service. The POST methods use
 * @FormUrlEncoded, so each @Field is sent as a form parameter.
 */
package com.garrezo.insurance.mine.api

import com.sina.lib.network.ApiResponse
import com.garrezo.insurance.common.user.PointExpireBean
import com.garrezo.insurance.common.user.UserModel
import com.garrezo.insurance.mine.beans.MemberInfoBean
import com.garrezo.insurance.mine.beans.MineInfo
import com.garrezo.insurance.mine.beans.OrderCountBean
import com.garrezo.insurance.mine.beans.RecommendBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MineService {

    //个人中心信息
    @GET("myPage")
    suspend fun getMyPage(): ApiResponse<MineInfo>

    /** 手机号注册、登录 **/
    @FormUrlEncoded
    @POST("phoneLogin")
    suspend fun phoneLogin(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): ApiResponse<UserModel>

    /** 发送验证码 **/
    @FormUrlEncoded
    @POST("sendSms")
    suspend fun sendIdentifyCode(@Field("phone") phone: String): ApiResponse<String>

    /** 获取用户信息 **/
    @GET("userInfo")
    suspend fun updateUserInfo(): ApiResponse<UserModel>

    /** 手机号绑定 **/
    @FormUrlEncoded
    @POST("wxRegister")
    suspend fun phoneBind(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("unionid") unionid: String
    ): ApiResponse<UserModel>

    /** 微信登录 **/
    @FormUrlEncoded
    @POST("wxLogin")
    suspend fun wxLogin(
        @Field("wxcode") code: String
    ): ApiResponse<UserModel>

    /** 微信绑定 **/
    @FormUrlEncoded
    @POST("bindWx")
    suspend fun wxBind(
        @Field("wxcode") code: String
    ): ApiResponse<UserModel>

    /** 修改名字或头像 **/
    @FormUrlEncoded
    @POST("updateUser")
    suspend fun updateNameOrAvatar(
        @Field("name") phone: String? = null,
        @Field("image") code: String? = null
    ): ApiResponse<String?>

    //注销账户
    @GET("userCancel")
    suspend fun cancelUser(): ApiResponse<Int>

    /** 积分过期提醒通知 **/
    @GET("pointExpireNotice")
    suspend fun getPointExpireNotice(): ApiResponse<PointExpireBean>

    //获取家庭成员信息
    @GET("familyMemberInfo")
    suspend fun familyMemberInfo(): ApiResponse<MemberInfoBean>

    //添加家庭成员信息
    @FormUrlEncoded
    @POST("addFamilyMember")
    suspend fun addFamilyMember(
        @Field("name") name:String,
        @Field("appl_rel") relation:Int,
        @Field("id_card") identity:String
    ): ApiResponse<Any>

    //家庭保单页面推荐产品接口
    @GET("familyPolicyRecommendImage")
    suspend fun familyPolicyRecommendImage(): ApiResponse<RecommendBean>

    //获取个人中心订单数量
    @GET("countOrder")
    suspend fun orderCount(): ApiResponse<OrderCountBean>

}
