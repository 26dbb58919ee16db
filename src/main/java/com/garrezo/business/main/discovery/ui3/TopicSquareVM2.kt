/*
 * Builds the topic-square feed for UI observers. fetchTopicSquare loads a hot-recommend block and
 * the first page of latest topics, and loadMore appends later pages. The ads from the first
 * response are queued and placed after every third topic across pages. page and the ad queue are
 * shared state, so fetchTopicSquare should run first to set page to 1 and fill the queue.
 * specialState carries the load status.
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

class TopicSquareVM2 : ViewModel() {

    var page: Int = 0
    val topicSquareListLv = MutableLiveData<List<TopicSquareItem>>()
    private val ads = mutableListOf<TopicSquareAdBean>()
    val specialState = MutableLiveData<SpecialStatus>().apply { value = SpecialStatus.LOADING }

    fun loadMore() {
        viewModelScope.launch {
            // Requests the page after the last one accepted, in category "30".
            val response = DiscoveryRepo2.discoveryTopTopicPage("30", page + 1)
            specialState.value = response.getSpecialStatus()
            if (response.isSuccessful) {
                // A page with fewer than 10 topics overrides the status with OTHER.
                if ((response.data?.topics?.data?.size ?: 0) < 10) {
                    specialState.value = SpecialStatus.OTHER
                }
            }
            if (!response.isSuccessful || !response.hasContent()) {
                return@launch
            }
            // A response that echoes the current page is dropped, so its items are not appended
            // twice.
            if (response.data?.topics?.page == page) {
                return@launch
            }
            page = response.data?.topics?.page!!
            val arrayList = arrayListOf<TopicSquareItem>()
            // Copies the current items so the LiveData gets a fresh list that includes the old
            // rows.
            topicSquareListLv.value?.takeIf { it.isNotEmpty() }?.let {
                arrayList.addAll(it)
            }

            response.data?.topics?.data?.takeIf { it.isNotEmpty() }?.let {
                // For example, on page 2 the slot is 2 - 1 % 3 = 1, so ads go after indices 1, 4
                // and 7.
                it.forEachIndexed { index, topicSquareTopicBean ->
                    arrayList.add(TopicSquareItem(topic = topicSquareTopicBean))
                    // shift the ad slot by page so an ad keeps following every third topic
                    if (index % 3 == 2 - (page - 1) % 3) {
                        if (ads.size > 0) {
                            // Removing the ad from the queue shows each ad only once; once the
                            // queue is empty, topics get no more ads.
                            arrayList.add(TopicSquareItem(ad = ads.removeFirst()))
                        }
                    }
                }
            }
            topicSquareListLv.value = arrayList
        }
    }

    fun fetchTopicSquare() {
        viewModelScope.launch {
            // The two requests run one after the other.
            val response = DiscoveryRepo2.discoveryTopTopicPage("32", 1)
            val response2 = DiscoveryRepo2.discoveryTopTopicPage("30", 1)
            val arrayList = arrayListOf<TopicSquareItem>()
            // Only the second response sets the status.
            specialState.value = response2.getSpecialStatus()
            if (response.isSuccessful) {
                arrayList.add(TopicSquareItem(hotRecommendList = response.data?.topics?.data))
            }
            if (!response2.isSuccessful || !response2.hasContent()) {
                // On failure, only the hot block (if any) is published.
                topicSquareListLv.value = arrayList
                return@launch
            }

            arrayList.add(TopicSquareItem(label = "最新话题"))
            // Refilling the ad queue and resetting page make a refresh start over.
            ads.clear()
            ads.addAll(response2.data?.ads ?: emptyList())
            page = 1
            response2.data?.topics?.data?.takeIf { it.isNotEmpty() }?.let {
                it.forEachIndexed { index, topicSquareTopicBean ->
                    arrayList.add(TopicSquareItem(topic = topicSquareTopicBean))
                    // On the first page, ads go after indices 2, 5 and 8.
                    if (index % 3 == 2) {
                        if (ads.size > 0) {
                            arrayList.add(TopicSquareItem(ad = ads.removeFirst()))
                        }
                    }
                }
            }
            topicSquareListLv.value = arrayList
        }
    }
}
