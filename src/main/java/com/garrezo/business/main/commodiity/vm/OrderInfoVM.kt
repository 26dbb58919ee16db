/*
 * Loads one order's details by order number and exposes both the result and a load status as
 * LiveData. This class keeps its own status field instead of inheriting one.
 */
package com.garrezo.business.main.commodiity.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.garrezo.business.main.commodiity.beans.OrderInfo
import com.garrezo.business.main.commodiity.repo.CommodityRepo
import com.garrezo.lib.ext.SpecialStatus
import kotlinx.coroutines.launch

class OrderInfoVM : ViewModel() {

    private val orderInfoLv = MutableLiveData<OrderInfo>()
    fun getOrderInfoLv(): MutableLiveData<OrderInfo> {
        return orderInfoLv
    }

    /**
     * Starts as LOADING, so an observer attached before fetchOrderInfo runs sees a loading state
     * instead of no value.
     */
    private val specialState = MutableLiveData<SpecialStatus>().apply {
        value = SpecialStatus.LOADING
    }

    fun getSpecialState(): MutableLiveData<SpecialStatus> {
        return specialState
    }

    fun fetchOrderInfo(orderNo: String) {
        viewModelScope.launch {
            val resp = CommodityRepo.orderInfo(orderNo)
            // The status is set before the data, so status observers run while orderInfoLv still
            // holds its previous value. That value is also kept when the response has no content.
            specialState.value = resp.getSpecialStatus()
            if (resp.hasContent()) {
                orderInfoLv.value = resp.data
            }
        }
    }


}
