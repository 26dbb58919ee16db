/*
 * Retrofit GET on sysPush that returns one page of notice messages; the page and pagesize query
 * parameters default to 1 and 10.
 */
package com.garrezo.business.main.notice.api

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.PageBean
import com.garrezo.business.main.notice.bean.NoticeMessage
import retrofit2.http.GET
import retrofit2.http.Query

interface NoticeService {
    @GET("sysPush")
    suspend fun getPushMsg(@Query("page")page: Int? = 1,@Query("pagesize")pageSize: Int? = 10):  ApiResponse<PageBean<NoticeMessage>>
}
