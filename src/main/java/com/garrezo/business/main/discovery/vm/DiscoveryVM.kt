/*
 * Fetches the discovery service page and publishes its items as a map keyed by type, plus a status
 * LiveData that is set from every response.
 */
package com.garrezo.business.main.discovery.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.garrezo.business.main.discovery.beans.Data
import com.garrezo.business.main.discovery.repo.DiscoveryRepo
import com.garrezo.lib.ext.SpecialStatus
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class DiscoveryVM : ViewModel() {

    var selectTab: Int? = null

    val serviceMapLv = MutableLiveData<Map<String, Data>>()

    val specialState = MutableLiveData<SpecialStatus>().also {
        it.value = SpecialStatus.LOADING
    }

    fun fetchServicePage() {
        viewModelScope.launch {
            val resp = DiscoveryRepo.discoveryPage()
            specialState.value = getSpecialStatus(resp)
            if (hasContent(resp)) {
                // LinkedHashMap keeps list order, and a repeated type overwrites the earlier item
                // but keeps its first position: types a, b, a give keys a, b, with a holding the
                // third item.
                serviceMapLv.value = LinkedHashMap<String, Data>().apply {
                    resp.data!!.list.forEach {
                        put(it.type, it)
                    }
                }
            }
        }
    }
}
