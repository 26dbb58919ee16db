/*
 * Singleton object for the VIP service page and for equity cards. Each suspend function gets
 * VIPApi from getApiServer inside invokeIOSafety2 and returns that ApiResponse.
 */
package com.garrezo.business.main.vip.repo

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.ListBean
import com.sina.lib.network.getApiServer
import com.garrezo.business.main.vip.api.VIPApi
import com.garrezo.business.main.vip.beans.EquityList
import com.garrezo.business.main.vip.beans.VipData
import com.garrezo.insurance.common.utils.invokeIOSafety2

object VIPRepo {
    /**
     * Takes no arguments; the VipData entries come back inside a ListBean.
     */
    suspend fun servicePage(): ApiResponse<ListBean<VipData>> {
        return invokeIOSafety2 {
            getApiServer(VIPApi::class.java).servicePage()
        }
    }

    /**
     * level and page are passed on unchanged; the body is an EquityList.
     */
    suspend fun getEquityCardList(level: String, page: Int): ApiResponse<EquityList> {
        return invokeIOSafety2 {
            getApiServer(VIPApi::class.java).getEquityCardList(level, page)
        }
    }
}
