/*
 * Loads the live square page and splits it into live sessions and playback videos, each in its own
 * LiveData, plus a status that starts at LOADING and follows every response.
 */
package com.garrezo.business.main.discovery.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.garrezo.business.main.discovery.beans.Content
import com.garrezo.business.main.discovery.beans.LiveDetail
import com.garrezo.business.main.discovery.repo.DiscoveryRepo2
import com.garrezo.lib.ext.SpecialStatus
import kotlinx.coroutines.launch

/**
 * 直播广场
 */
class LiveSquareVM : ViewModel() {

    val specialState = MutableLiveData<SpecialStatus>().also {
        it.value = SpecialStatus.LOADING
    }

    // 课程直播
    val liveLv = MutableLiveData<List<LiveDetail>>()

    // 课程回放
    val playbackLv = MutableLiveData<List<Content>>()

    fun fetchLiveSquare() {
        viewModelScope.launch {
            val resp = DiscoveryRepo2.discoveryLivePage()
            specialState.value = getSpecialStatus(resp)
            if (hasContent(resp)) {
                liveLv.value = resp.data?.live?.details
                // apply returns the same list after each playback item's type is set to "1" in
                // place; if any link of the chain is null, the loop is skipped and playbackLv
                // receives null.
                playbackLv.value = resp.data?.playbackVideo?.details?.apply {
                    this.forEach {
                        it.type = "1"
                    }
                }
            }
        }
    }

}
