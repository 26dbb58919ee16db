/*
 * Paged body returned by getEquityCardList, holding the card list with total, pages, num and page
 * counters; these default to an empty list and zeros.
 */
package com.garrezo.business.main.vip.beans

import com.google.gson.annotations.SerializedName

data class EquityList(
    @SerializedName("data")
    val data: List<EquityCard> = listOf(),
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("pages")
    val pages: Int= 0,
    @SerializedName("num")
    val num: Int= 0,
    @SerializedName("page")
    val page: Int = 0
)
