/*
 * Holds one page of live history records from a paged JSON response: the list sits under key data,
 * with paging counts beside it.
 */
package com.garrezo.insurance.video.live.beans

import com.google.gson.annotations.SerializedName

data class LiveHistory(
    @SerializedName("data")
    val histories: List<History>? = null,
    @SerializedName("num")
    val num: Int = 0,
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("pages")
    val pages: Int = 0,
    @SerializedName("total")
    val total: Int = 0
)
