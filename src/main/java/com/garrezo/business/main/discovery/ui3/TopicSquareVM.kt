/*
 * Loads topic-square pages for a tag into one flat list of topic rows with ads mixed in. refresh
 * loads page 1, replacing both the list and the ad pool; loadMore asks for the page after the last
 * accepted one and appends it. Each response also updates the loading status.
 */
package com.garrezo.business.main.discovery.ui3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.sina.lib.network.isSuccessful
import com.garrezo.business.main.discovery.beans.TopicSquareAdBean
import com.garrezo.business.main.discovery.repo.DiscoveryRepo2
import com.garrezo.lib.ext.SpecialStatus
import kotlinx.coroutines.launch

class TopicSquareVM: ViewModel() {

    //region 专题列表
    val specialState: MutableLiveData<SpecialStatus> = MutableLiveData<SpecialStatus>().also {
        it.value = SpecialStatus.LOADING
    }
    val topicListLv: MutableLiveData<List<TopicSquareItem>> = MutableLiveData()
    /**
     * Filled only on page 1; each ad shown is removed, so later pages share whatever is left.
     */
    private val ads = mutableListOf<TopicSquareAdBean>()
    var page: Int = 0
    private fun loadData(tag: String, p: Int) {
        viewModelScope.launch {
            val response = DiscoveryRepo2.discoveryTopTopicPage(tag, p)
            // On page 1 an empty topic list shows the no-content state instead of the status the
            // response reports.
            if (p == 1) {
                val empty = response.data?.topics?.data?.isEmpty() == true
                if (empty) {
                    specialState.value = SpecialStatus.NO_CONTENT
                } else {
                    specialState.value = response.getSpecialStatus()
                }
            } else {
                specialState.value = response.getSpecialStatus()
            }

            if (!response.isSuccessful || !response.hasContent()) {
                return@launch
            }
            // 当前页一样不处理
            if (p != 1 && response.data?.topics?.page == page) {
                return@launch
            }
            // page advances only here, after a successful, non-empty, non-repeated response, so a
            // failed loadMore asks for the same page again.
            page = p
            if (p == 1) {
                ads.clear()
                ads.addAll(response.data?.ads ?: emptyList())
            }
            val data = response.data?.topics?.data
            val list = ArrayList<TopicSquareItem>()
            if (!data.isNullOrEmpty()) {
                data.forEachIndexed { index, bean ->
                    list.add(TopicSquareItem(topic = bean))
                    val odd = p % 2 == 1
                    val extra = if (odd) -1 else 1
                    // Odd pages put an ad after topic indexes 3, 7, 11 and so on, even pages after
                    // 1, 5, 9; e.g. page 2 with 6 topics gives t0 t1 ad t2 t3 t4 t5 ad while ads
                    // remain.
                    val needAddAd = index % 4 == 2 - extra && ads.size > 0
                    if (needAddAd) {
                        val ad = ads.removeFirst()
                        list.add(TopicSquareItem(ad = ad))
                    }
                }
            }

            val result = ArrayList<TopicSquareItem>()
            val old = topicListLv.value
            if (p > 1 && !old.isNullOrEmpty()) {
                result.addAll(old)
            }
            result.addAll(list)
            topicListLv.value = result
        }
    }

    fun refresh(tag: String) {
        loadData(tag, 1)
    }

    fun loadMore(tag: String) {
        loadData(tag, page + 1)
    }
    //endregion
}
