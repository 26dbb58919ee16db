/*
 * Fetches paged point goods and the point-expiry notice from VIPLifeRepo in viewModelScope and
 * posts each to LiveData and to the specialState inherited from BaseVM. Goods paging keeps one
 * counter: refresh resets it to 1, and load-more increments it. A failed page above 1 is stepped
 * back only if no newer request has moved the counter.
 */
package com.garrezo.business.main.vip.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.sina.lib.network.isSuccessful
import com.garrezo.business.main.vip.beans.GoodsBriefBean
import com.garrezo.business.main.vip.repo.VIPLifeRepo
import com.garrezo.insurance.common.base.BaseVM
import com.garrezo.insurance.common.user.PointExpireBean
import com.garrezo.insurance.common.user.UserSystem
import kotlinx.coroutines.launch

class VipLifeVM : BaseVM() {

    val pointGoods = MutableLiveData<List<GoodsBriefBean>>()

    val pointExpire = MutableLiveData<PointExpireBean>()

    private var page = 1

    fun refreshPointGoods(goodsType: Int) {
        page = 1
        fetchPointGoods(goodsType, page)
    }

    fun loadMorePointGoods(goodsType: Int) {
        // The page advances before the fetch and is rolled back if the fetch fails.
        fetchPointGoods(goodsType, ++page)
    }

    private fun fetchPointGoods(goodsType: Int, page: Int) {
        viewModelScope.launch {
            val result = VIPLifeRepo.fetchPointGoods(goodsType, page)
            if (!result.isSuccessful() && page > 1 && this@VipLifeVM.page == page) {
                this@VipLifeVM.page = page - 1
            }
            // The data is posted even when the request failed, so observers can receive null.
            pointGoods.value = result.data?.data
            specialState.value = result.getSpecialStatus()
        }
    }

    fun getPointExpireNotice() {
        viewModelScope.launch {
            val result = VIPLifeRepo.getPointExpireNotice()
            if (result.hasContent()) {
                // The user-wide point state is updated before observers get the notice, and both
                // happen only when the result has content.
                UserSystem.updateVipPoint(result.data)
                pointExpire.value = result.data
            }
            // Status is set whether or not content arrived.
            specialState.value = result.getSpecialStatus()
        }
    }
}
