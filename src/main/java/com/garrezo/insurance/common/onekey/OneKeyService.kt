/*
 * Declares the Retrofit endpoint for one-key login and binding, which posts the token
 * form-encoded, plus unionid when non-null, and returns user data.
 */
package com.garrezo.insurance.common.onekey

import com.sina.lib.network.ApiResponse
import com.garrezo.insurance.common.user.UserModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OneKeyService {
    @FormUrlEncoded
    @POST("syLogin")
    suspend fun syLogin(
        @Field("token") token: String,
        @Field("unionid") unionid: String? = null
    ): ApiResponse<UserModel>
}
