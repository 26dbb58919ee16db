/*
 * Fetches one page of notices by building NoticeService through getApiServer on each call and
 * running the request inside invokeIOSafety2, whose result type Kotlin infers as this function's
 * return type.
 */
package com.garrezo.business.main.notice.repo

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.PageBean
import com.sina.lib.network.getApiServer
import com.garrezo.business.main.notice.api.NoticeService
import com.garrezo.business.main.notice.bean.NoticeMessage
import com.garrezo.insurance.common.utils.invokeIOSafety2

class NoticeRepo {
    companion object{
        /**
         * Defaults match NoticeService at page 1 of 10, and a null argument is passed through
         * unchanged.
         */
        suspend fun getPushMsg(pageNum: Int? = 1, pageSize: Int? = 10) = invokeIOSafety2 {
            getApiServer(NoticeService::class.java).getPushMsg(pageNum,pageSize)
        }
    }
}
