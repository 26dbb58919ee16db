/*
 * Retrofit endpoints for splash data. reportResource sends id as the resource_id query parameter,
 * which Retrofit leaves out when id is null.
 */
package com.garrezo.insurance.splash.net

import com.sina.lib.network.ApiResponse
import com.garrezo.insurance.common.pop.NBaseInfoModel
import retrofit2.http.GET
import retrofit2.http.Query

interface SplashService {

    @GET("flashScreen")
    suspend fun getSplashInfo(): ApiResponse<NBaseInfoModel<NSplashModel>>

    @GET("reportResource")
    suspend fun reportResource(@Query("resource_id") id: String?): ApiResponse<NBaseInfoModel<NSplashModel>>

}
