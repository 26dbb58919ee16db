/*
 * Wraps three suspend network calls for the consult screens. Each one gets a service proxy from
 * getApiServer, for ConsultService or NoticeService, makes one call inside invokeIOSafety2 and
 * returns its ApiResponse. The object keeps no state, so the calls can be made in any order.
 */
package com.garrezo.business.main.consult.api

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.PageBean
import com.sina.lib.network.getApiServer
import com.garrezo.business.main.consult.beans.NConsultModel
import com.garrezo.business.main.consult.beans.NConsultPlannerModel
import com.garrezo.business.main.notice.api.NoticeService
import com.garrezo.business.main.notice.bean.NoticeMessage
import com.garrezo.insurance.common.utils.invokeIOSafety2

object NetRequest {

    /**
     * 查询我的规划师信息
     */
    suspend fun getConsultPage(): ApiResponse<NConsultModel> {
        return invokeIOSafety2 {
            getApiServer(ConsultService::class.java).getConsultPage()
        }
    }

    /**
     * 查询我的消息-IM聊天消息
     */
    suspend fun getConsultMsg(pageNum: Int? = 1, pageSize: Int? = 10): ApiResponse<NConsultPlannerModel> {
        // Paging defaults to page 1 with 10 items. The parameters are nullable, so an explicit
        // null reaches the service call as it is.
        return invokeIOSafety2 {
            getApiServer(ConsultService::class.java).getCounsellorQuestion(pageNum, pageSize)
        }
    }

    /**
     * 查询我的消息-Push消息列表
     */
    suspend fun getPushMsg(pageNum: Int? = 1, pageSize: Int? = 10): ApiResponse<PageBean<NoticeMessage>> {
        // Push messages come from NoticeService, not ConsultService, and are wrapped in a
        // PageBean.
        return invokeIOSafety2 {
            getApiServer(NoticeService::class.java).getPushMsg(pageNum, pageSize)
        }
    }

}
