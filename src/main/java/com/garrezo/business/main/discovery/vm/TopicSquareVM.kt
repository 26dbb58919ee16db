/*
 * Loads pages of topics for a tag into one list, placing ads from the page-1 response between
 * topics. refresh and loadMore both call loadData, which sets specialState from each response,
 * drops a repeated page, then replaces the list on page 1 or appends to it.
 */
package com.garrezo.business.main.discovery.vm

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

/**
 * 话题广场ViewModel
 */
class TopicSquareVM : ViewModel() {

    /**
     * Last page applied to the list; it stays unchanged after a failed, empty or repeated
     * response, so loadMore asks for the same page again.
     */
    var page = 0

    val specialState =
        MutableLiveData<SpecialStatus>().apply { value = SpecialStatus.LOADING }
    val topicListLv = MutableLiveData<List<TopicComposeBean>>()

    fun refresh(tag: String) {
        loadData(tag, 1)
    }

    fun loadMore(tag: String) {
        loadData(tag, page + 1)
    }

    private fun loadData(tag: String, page: Int) {
        viewModelScope.launch {
            val response = DiscoveryRepo2.discoveryTopTopicPage(tag, page)
            if (page == 1) {
                // An empty first page shows as no content even when the request succeeded.
                specialState.value = if (response.data?.topics?.data?.isEmpty() == true) {
                    SpecialStatus.NO_CONTENT
                } else {
                    getSpecialStatus(response)
                }
            } else {
                specialState.value = getSpecialStatus(response)
            }
            if (response.isSuccessful && response.hasContent) {
                // 与当前页相同的返回视为重复数据
                if (page > 1 && response.data?.topics?.page == this@TopicSquareVM.page) {
                    return@launch
                }
                this@TopicSquareVM.page = page
                if (page == 1) { // 下拉刷新
                    ads.clear()
                    ads.addAll(response.data?.ads ?: listOf())
                }
                val topics = response.data?.topics?.data
                val incomingList = mutableListOf<TopicComposeBean>()
                if (!topics.isNullOrEmpty()) {
                    topics.forEachIndexed { index, topic ->
                        incomingList.add(TopicComposeBean(topic, null))
                        // 每三个话题插入一个广告，位置按页码错开
                        if (index % 3 == 2 - (page - 1) % 3 && ads.size > 0) {
                            incomingList.add(TopicComposeBean(null, ads.removeFirst()))
                        }
                    }
                }

                val target = mutableListOf<TopicComposeBean>()
                // Page 1 starts from an empty list, so a refresh replaces old items.
                if (!topicListLv.value.isNullOrEmpty() && page > 1) {
                    target.addAll(topicListLv.value!!)
                }
                target.addAll(incomingList)
                topicListLv.value = target // 更新话题广场列表
            }
        }
    }

    /**
     * Refilled only on page 1; each placed ad is removed, so later pages get ads only while some
     * remain.
     */
    private val ads = mutableListOf<TopicSquareAdBean>()

}
