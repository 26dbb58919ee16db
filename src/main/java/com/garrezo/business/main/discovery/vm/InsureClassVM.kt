/*
 * Loads the insurance class page and publishes its detail list, with a status LiveData that starts
 * at LOADING and is updated from each response.
 */
package com.garrezo.business.main.discovery.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.garrezo.business.main.discovery.beans.Detail
import com.garrezo.business.main.discovery.repo.DiscoveryRepo2
import com.garrezo.lib.ext.SpecialStatus
import kotlinx.coroutines.launch

/**
 * 保险课
 */
class InsureClassVM : ViewModel() {

    var selectTab: Int? = null

    val serviceMapLv = MutableLiveData<List<Detail>>()

    val specialState = MutableLiveData<SpecialStatus>().also {
        it.value = SpecialStatus.LOADING
    }

    fun fetchInsureClass() {
        viewModelScope.launch {
            // The outer coroutine only starts this inner one on the same scope and then ends; both
            // are cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                val resp = DiscoveryRepo2.discoveryInsureClassPage()
                specialState.value = getSpecialStatus(resp)
                if (hasContent(resp)) {
                    // Receives null if data or insureClass is missing.
                    serviceMapLv.value = resp.data?.insureClass?.details
                }
            }
        }
    }
}
