package com.garrezo.business.main.home.bean

import com.google.gson.annotations.SerializedName

/**
 * 险种数据模型
 */
data class InsureProduct(
    @SerializedName("data")
    val data: List<Product> = emptyList(),   // 赋予默认值 emptyList()
    @SerializedName("groups")
    val productGroups: List<ProductGroup> = emptyList(), // 赋予默认值 emptyList()
    @SerializedName("num")
    val num: Int = 0, // 赋予默认值 0
    @SerializedName("page")
    val page: Int = 0 // 赋予默认值 0
)
