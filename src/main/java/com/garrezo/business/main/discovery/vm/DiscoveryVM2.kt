/*
 * Fetches the discovery page once and splits its data into four section LiveData objects, so each
 * part of the screen observes only its own section. specialState starts as LOADING and is updated
 * from every response before the content check.
 */
package com.garrezo.business.main.discovery.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.sina.lib.network.isSuccessful
import com.garrezo.business.main.discovery.beans.BestSelectionItem
import com.garrezo.business.main.discovery.beans.FindBannerItem
import com.garrezo.business.main.discovery.beans.InsureClassItem
import com.garrezo.business.main.discovery.beans.TopTopicItem
import com.garrezo.business.main.discovery.repo.DiscoveryRepo2
import com.garrezo.lib.ext.SpecialStatus
import kotlinx.coroutines.launch

class DiscoveryVM2 : ViewModel() {

    val specialState = MutableLiveData<SpecialStatus>().also {
        it.value = SpecialStatus.LOADING
    }

    val bestSectionLv = MutableLiveData<BestSelectionItem>()     // 精选
    val findBannerLv = MutableLiveData<FindBannerItem>()     // banner
    val hotTopicLv = MutableLiveData<TopTopicItem>()     // 热门专题
    val insureClassLv = MutableLiveData<InsureClassItem>()     // 保险课


    fun fetchDiscoveryData() {
        viewModelScope.launch {
            val resp = DiscoveryRepo2.discoveryPage()
            specialState.value = getSpecialStatus(resp)
            // Sections are published only when the response is successful and has content;
            // otherwise the status still changes but the earlier section values stay.
            if (resp.isSuccessful && hasContent(resp)) {
                // The safe call skips all four assignments if data is null.
                resp.data?.run {
                    bestSectionLv.value = bestSelectionItem
                    findBannerLv.value = findBannerItem
                    hotTopicLv.value = topTopicItem
                    insureClassLv.value = insureClassItem
                }
            }
        }
    }

}
