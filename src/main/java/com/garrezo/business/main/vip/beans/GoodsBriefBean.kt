/*
 * Gson-mapped summary of one goods item, binding snake_case JSON keys to Kotlin properties.
 */
package com.garrezo.business.main.vip.beans

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

/**
 * Strings default to empty and route to null; price and stock stay strings, not numbers.
 */
data class GoodsBriefBean(
    @SerializedName("goods_id") val goodsId: String = "",
    @SerializedName("goods_img") val goodsImg: String = "",
    @SerializedName("goods_name") val goodsName: String = "",
    @SerializedName("goods_price") val goodsPrice: String = "",
    @SerializedName("goods_store") val goodsStore: String = "",
    @SerializedName("route") val route: Route? = null
)
