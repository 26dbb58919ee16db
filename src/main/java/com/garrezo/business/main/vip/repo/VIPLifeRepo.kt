/*
 * Suspending calls for pages of point goods and for the point-expiry notice, each getting VIPApi
 * from getApiServer inside invokeIOSafety2 and returning that call's ApiResponse.
 */
package com.garrezo.business.main.vip.repo

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.PageBean
import com.sina.lib.network.getApiServer
import com.garrezo.business.main.vip.api.VIPApi
import com.garrezo.business.main.vip.beans.GoodsBriefBean
import com.garrezo.insurance.common.user.PointExpireBean
import com.garrezo.insurance.common.utils.invokeIOSafety2

class VIPLifeRepo {

    /**
     * Both calls sit in the companion object, so callers need no instance.
     */
    companion object {
        /**
         * goodsType and page are passed on unchanged; one page of goods comes back inside a
         * PageBean.
         */
        suspend fun fetchPointGoods(goodsType: Int, page: Int): ApiResponse<PageBean<GoodsBriefBean>> {
            return invokeIOSafety2 {
                getApiServer(VIPApi::class.java).fetchPointGoods(goodsType, page)
            }
        }

        suspend fun getPointExpireNotice(): ApiResponse<PointExpireBean> {
            return invokeIOSafety2 {
                getApiServer(VIPApi::class.java).getPointExpireNotice()
            }
        }
    }
}
