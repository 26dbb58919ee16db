/*
 * Gson-mapped detail of one points-mall item, as returned by getPointGoodsInfo. Price and stock
 * are kept as strings, and every field has an empty default.
 */
package com.garrezo.business.main.commodiity.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommodityDetailBean(
    @SerializedName("goods_id")
    val goodsId: String = "",
    @SerializedName("goods_img")
    val goodsImg: String = "",
    @SerializedName("goods_name")
    val goodsName: String = "",
    @SerializedName("goods_price")
    val goodsPrice: String = "",
    @SerializedName("goods_store")
    val goodsStore: String = "",
    @SerializedName("img_detail")
    val imgDetail: List<String> = listOf(),
    @SerializedName("intro")
    val intro: String = ""
) : Parcelable
