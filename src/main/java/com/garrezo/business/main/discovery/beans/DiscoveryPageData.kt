/*
 * Holds the top-level discovery page payload. SerializedName binds each JSON section key to a
 * typed item, and only best_selection is declared nullable.
 */
package com.garrezo.business.main.discovery.beans

import com.google.gson.annotations.SerializedName

data class DiscoveryPageData(
    @SerializedName("best_selection")
    val bestSelectionItem: BestSelectionItem?,
    @SerializedName("find_banner01")
    val findBannerItem: FindBannerItem,
    @SerializedName("hot_topic")
    val topTopicItem: TopTopicItem,
    @SerializedName("insure_class_group")
    val insureClassItem: InsureClassItem
)
