/*
 * Fetches and submits consultation data over the network. Each companion function gets a
 * ConsultService from getApiServer, makes one call inside invokeIOSafety2 and returns an
 * ApiResponse. The functions share no state and can be called in any order from a coroutine.
 */
package com.garrezo.business.main.consult.api

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.PageBean
import com.sina.lib.network.getApiServer
import com.garrezo.business.main.consult.beans.CounsellorBean
import com.garrezo.business.main.consult.beans.NConsultModel
import com.garrezo.business.main.consult.beans.NConsultPlannerModel
import com.garrezo.business.main.consult.beans.PickedProductBean
import com.garrezo.business.main.consult.beans.UserCommentsBean
import com.garrezo.insurance.common.utils.invokeIOSafety2

class ConsultRepo {

    /**
     * The functions sit in the companion, so callers reach them through ConsultRepo without
     * creating an instance.
     */
    companion object{

        /**
         * The first four functions are internal and inline, so they are visible only within this
         * module and their bodies are copied into each caller.
         */
        internal suspend inline fun getConsultPage(): ApiResponse<NConsultModel> = invokeIOSafety2 {
            getApiServer<ConsultService>().getConsultPage()
        }

        internal suspend inline fun getMyCounsellor(): ApiResponse<CounsellorBean> = invokeIOSafety2 {
            getApiServer<ConsultService>().getMyCounsellor()
        }

        /**
         * Called with no argument, this passes null on to the service.
         */
        internal suspend inline fun bindMyCounsellor(id: String? = null): ApiResponse<CounsellorBean> = invokeIOSafety2 {
            getApiServer<ConsultService>().bindMyCounsellor(id)
        }

        internal suspend inline fun getCounsellorQuestion(): ApiResponse<NConsultPlannerModel> = invokeIOSafety2 {
            getApiServer<ConsultService>().getCounsellorQuestion()
        }

        /**
         * page is passed through unchanged, and the result is one PageBean of comments for that
         * brokerId.
         */
        suspend fun getUserComments(brokerId: String ,page:Int): ApiResponse<PageBean<UserCommentsBean>> = invokeIOSafety2 {
            getApiServer<ConsultService>().getUserComments(brokerId ,page)
        }

        suspend fun getProducts(brokerId: String,page:Int): ApiResponse<PageBean<PickedProductBean>> = invokeIOSafety2 {
            getApiServer<ConsultService>().getProducts(brokerId,page)
        }

        /**
         * time goes to the service as the given String, with no parsing or checks here.
         */
        suspend fun reserveConsult(brokerId:String,time:String): ApiResponse<Unit> = invokeIOSafety2 {
            getApiServer<ConsultService>().reserveConsult(brokerId,time)
        }

        suspend fun scoreCounsellor(brokerId:String,comment:String,score:String): ApiResponse<Unit> = invokeIOSafety2 {
            getApiServer<ConsultService>().scoreCounsellor(brokerId,comment,score)
        }

    }
}
