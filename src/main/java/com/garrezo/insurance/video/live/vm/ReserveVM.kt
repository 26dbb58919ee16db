/*
 * ViewModel for a live-broadcast reservation screen. It fetches live info, posts a reservation and
 * pages through a history list. Each action launches a coroutine in viewModelScope, calls LiveRepo
 * and publishes results through LiveData. The page field is shared between refresh, load-more and
 * the history request.
 */
package com.garrezo.insurance.video.live.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.sina.lib.network.isSuccessful
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.video.live.beans.History
import com.garrezo.insurance.video.live.beans.LiveInfo
import com.garrezo.insurance.video.live.repo.LiveRepo
import com.garrezo.lib.ext.SpecialStatus
import kotlinx.coroutines.launch

class ReserveVM : ViewModel() {

    var phone: String? = null

    var noticeId: String? = null
    val content = MutableLiveData<LiveInfo>()

    /**
     * Set to true only after postReserve succeeds; no method here sets it back to false.
     */
    val isReserved = MutableLiveData(false)

    val verifiedCode = MutableLiveData<Int>()

    /**
     * Starts as NORMAL, then is replaced by the status derived from each history response, whether
     * or not it succeeded.
     */
    val specialState = MutableLiveData<SpecialStatus>().apply {
        value = SpecialStatus.NORMAL
    }

    val history = MutableLiveData<List<History>>()

    var page = 1

    /**
     * Content is written only when the response has content, so a failed fetch leaves the previous
     * value in place.
     */
    fun getReserveInfo(liveId: String) {
        viewModelScope.launch {
            val response = LiveRepo.getLiveStatus(liveId)
            if (response.hasContent()) {
                content.value = response.data
            }
        }
    }

    fun postReserve(noticeId: String?) {
        viewModelScope.launch {
            val response = LiveRepo.postReserve(noticeId)
            if (response.isSuccessful()) {
                isReserved.value = true
            } else {
                toast("预约失败" + response.msg)
            }
        }
    }

    fun getLiveStatus(liveId: String?) {
        viewModelScope.launch {
            val result = LiveRepo.getLiveStatus(liveId)
            if (result.hasContent()) {
                content.value = result.data
            }
        }
    }

    /**
     * A refresh always restarts from page 1.
     */
    fun refreshHistories(liveId: String?) {
        page = 1
        getLiveHistories(liveId, page)
    }

    fun loadMoreHistories(liveId: String?) {
        // The page number advances before the request and is rolled back if it fails, so the
        // next load-more retries that page.
        page++
        getLiveHistories(liveId, page)
    }

    private fun getLiveHistories(liveId: String?, page: Int) {
        viewModelScope.launch {
            val response = LiveRepo.getLiveHistories(liveId, page)
            // Rolls back only if this request's page is still current. For example, page 3 failing
            // while page is still 3 sets it to 2. Page 1 is never rolled back.
            if (!response.isSuccessful() && page > 1 && this@ReserveVM.page == page) {
                this@ReserveVM.page = page - 1
            }
            specialState.value = response.getSpecialStatus()
            if (response.hasContent()) {
                // Replaces the value with this page's list rather than appending to earlier pages.
                history.value = response.data?.histories
            }
        }
    }
}
