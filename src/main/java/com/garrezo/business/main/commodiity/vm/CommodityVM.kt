/*
 * Holds view state for point-redeemable goods: one goods detail, the order number returned after
 * placing an order, and a paged order list, each exposed as LiveData. Each request runs in
 * viewModelScope through a repository. The detail, order and list requests then publish the
 * response's status to specialState, while the point-expiry request posts to LocalEventBus
 * instead.
 */
package com.garrezo.business.main.commodiity.vm

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.sina.lib.network.isSuccessful
import com.garrezo.business.main.commodiity.beans.CommodityDetailBean
import com.garrezo.business.main.commodiity.beans.CommodityOrderBean
import com.garrezo.business.main.commodiity.repo.CommodityRepo
import com.garrezo.business.main.vip.repo.VIPLifeRepo
import com.garrezo.insurance.common.base.BaseVM
import com.garrezo.insurance.common.utils.toast
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils
import kotlinx.coroutines.launch

class CommodityVM : BaseVM() {

    private val commodityDetail = MutableLiveData<CommodityDetailBean>()
    fun getCommodityDetail(): MutableLiveData<CommodityDetailBean> {
        return commodityDetail
    }

    private val commodityOrderNo = MutableLiveData<String>()
    fun getCommodityOrderNo(): MutableLiveData<String> {
        return commodityOrderNo
    }

    /**
     * The detail keeps its old value when the response has no content, but the status is published
     * either way.
     */
    fun getPointGoodsInfo(goodId: String) {
        viewModelScope.launch {
            val resp = CommodityRepo.getPointGoodsInfo(goodId)
            if (resp.hasContent()) {
                commodityDetail.value = resp.data
            }
            specialState.value = resp.getSpecialStatus()
        }
    }

    fun postPointOrder(
        goodId: String,
        name: String,
        phone: String,
        province: String,
        city: String,
        county: String,
        address: String
    ) {
        viewModelScope.launch {
            val resp =
                CommodityRepo.postPointOrder(goodId, name, phone, province, city, county, address)
            // An empty string marks failure. It is posted both when the response has no content
            // and when its data has no orderNo, so observers must read "" as no order.
            if (resp.hasContent()) {
                commodityOrderNo.value = resp.data?.orderNo ?: ""
            } else {
                commodityOrderNo.value = ""
                toast(resp.msg)
            }
            specialState.value = resp.getSpecialStatus()
        }
    }

    private val commodityOrders = MutableLiveData<List<CommodityOrderBean>>()
    fun getCommodityOrders(): MutableLiveData<List<CommodityOrderBean>> {
        return commodityOrders
    }


    /**
     * Last page requested: refreshOrders resets it to 1 and loadMoreOrders increments it before
     * fetching.
     */
    private var page = 1
    fun refreshOrders() {
        page = 1
        fetchOrders(page)
    }

    fun loadMoreOrders() {
        // The page is advanced before the request and rolled back if it fails, so the next
        // load-more fetches the same page again.
        fetchOrders(++page)
    }

    private fun fetchOrders(page: Int) {
        viewModelScope.launch {
            val resp = CommodityRepo.fetchOrders(page)
            // Rolls back only while this page is still current, so a refresh that reset page to 1
            // in the meantime is not undone. For example, a failed load of page 3 with page still
            // 3 leaves page at 2. Page 1 is never rolled back.
            if (!resp.isSuccessful() && page > 1 && this@CommodityVM.page == page) {
                this@CommodityVM.page = page - 1
            }
            // Replaced even on failure, so observers may get null. Each value is a single page,
            // not an accumulated list.
            commodityOrders.value = resp.data?.data
            LogUtils.i("fetchOrders${resp.getSpecialStatus()}")
            specialState.value = resp.getSpecialStatus()
        }
    }

    fun getPointExpireNotice() {
        viewModelScope.launch {
            val resp = VIPLifeRepo.getPointExpireNotice()
            if (resp.hasContent()) {
                // Nothing is posted without content. The point value defaults to "0" when the data
                // carries none.
                LocalEventBus.post(
                    "user_vip_state", Intent().apply {
                        putExtra("user_vip_intent", resp.data?.point ?: "0")
                    }
                )
            }
        }
    }

}
