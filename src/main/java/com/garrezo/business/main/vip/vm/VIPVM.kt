/*
 * Loads the VIP service page and paged equity cards from VIPRepo in viewModelScope and publishes
 * the results through LiveData. Each service response sets specialState and, when it has content,
 * becomes a map keyed by type. Equity cards share one page counter: refresh resets it to 1, and
 * load-more increments it.
 */
package com.garrezo.business.main.vip.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.sina.lib.network.isSuccessful
import com.garrezo.business.main.vip.beans.Detail
import com.garrezo.business.main.vip.beans.EquityCard
import com.garrezo.business.main.vip.repo.VIPRepo
import com.garrezo.lib.ext.SpecialStatus
import kotlinx.coroutines.launch

class VIPVM : ViewModel() {

    var equityList: MutableList<Detail>? = null

    val serviceMapLv = MutableLiveData<Map<String, List<Detail>>>()
    val equityCards = MutableLiveData<List<EquityCard>>()

    val specialState = MutableLiveData<SpecialStatus>().apply { value = SpecialStatus.NORMAL }

    fun fetchServicePage() {
        viewModelScope.launch {
            val result = VIPRepo.servicePage()
            specialState.value = result.getSpecialStatus()
            if (result.hasContent()) {
                val data = result.data!!
                // Groups whose details are empty are dropped, and if two groups share a type,
                // toMap keeps the later one.
                val nonEmptyList = data.list.filter { list -> list.details.isNotEmpty() }
                serviceMapLv.value = nonEmptyList.map {
                    it.type to it.details
                }.toMap()
            }
        }
    }

    private var page: Int = 1

    /**
     * Records whether the latest equity request was a refresh (true) or a load-more (false).
     */
    var isRefresh = true

    fun refreshVipEquityCards(level: String) {
        page = 1
        isRefresh = true
        getVipEquityCards(level, page)
    }

    fun loadMoreVipEquityCards(level: String) {
        isRefresh = false
        // The page counter advances before the request and is rolled back if the request fails.
        getVipEquityCards(level, ++page)
    }

    private fun getVipEquityCards(level: String, page: Int) {
        viewModelScope.launch {
            val equityCardList = VIPRepo.getEquityCardList(level, page)
            // The rollback only happens if no newer request has moved the counter since. For
            // example, if page 3 fails while page is still 3, page goes back to 2 and the next
            // load-more asks for 3 again.
            if (!equityCardList.isSuccessful() && page > 1 && this@VIPVM.page == page) {
                this@VIPVM.page = page - 1
            }
            // A first page with null or empty data publishes an empty list, while later pages
            // publish whatever came back, including null.
            if (page == 1) {
                if (equityCardList.data?.data.isNullOrEmpty()) equityCards.value = emptyList()
                else equityCards.value = equityCardList.data?.data
            } else equityCards.value = equityCardList.data?.data
        }
    }
}
