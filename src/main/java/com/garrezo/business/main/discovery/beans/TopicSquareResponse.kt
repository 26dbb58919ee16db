/*
 * Pairs a paged topic list, which Gson reads from the JSON key "list", with an unpaged ad list.
 */
package com.garrezo.business.main.discovery.beans

import com.google.gson.annotations.SerializedName
import com.sina.lib.network.PageBean

data class TopicSquareResponse(
    @field:SerializedName("list")
    val topics: PageBean<TopicSquareBean>,
    val ads: List<TopicSquareAdBean>
)
