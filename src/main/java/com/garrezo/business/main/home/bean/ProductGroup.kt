package com.garrezo.business.main.home.bean

import com.google.gson.annotations.SerializedName

/**
 * 产品分组（全部产品页的 tab）
 */
data class ProductGroup(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = ""
)
