/*
 * Gson model of one order in the paged list from fetchOrders, with order number, status, paid
 * points, logistics number and item fields. Time, status and points stay strings. Unlike the
 * detail bean, this one is not Parcelable.
 */
package com.garrezo.business.main.commodiity.beans

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

/**
 * Route is the only nullable field and stays null when absent; every other field defaults to an
 * empty string.
 */
data class CommodityOrderBean(
    @SerializedName("c_time")
    val cTime: String = "",
    @SerializedName("goods_id")
    val goodsId: String = "",
    @SerializedName("goods_img")
    val goodsImg: String = "",
    @SerializedName("goods_intro")
    val goodsIntro: String = "",
    @SerializedName("goods_name")
    val goodsName: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("logistics_number")
    val logisticsNumber: String = "",
    @SerializedName("order_no")
    val orderNo: String = "",
    @SerializedName("order_status")
    val orderStatus: String = "",
    @SerializedName("payment_point")
    val paymentPoint: String = "",
    @SerializedName("route")
    val route: Route? = null
)
