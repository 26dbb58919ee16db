/*
 * Holds one topic-square row; the view model sets only topic or only ad, leaving the other fields
 * null.
 */
package com.garrezo.business.main.discovery.ui3

import com.garrezo.business.main.discovery.beans.TopicSquareAdBean
import com.garrezo.business.main.discovery.beans.TopicSquareBean

data class TopicSquareItem(
    val hotRecommendList: List<TopicSquareBean>? = null,
    val label: String? = null,
    var topic: TopicSquareBean? = null,
    var ad: TopicSquareAdBean? = null
)
