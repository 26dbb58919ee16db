/*
 * Holds one order record as Gson decodes it. Properties marked with @SerializedName read the
 * snake_case JSON key named there. The others, such as goods_id, c_time or province, must match
 * their JSON keys exactly.
 */
package com.garrezo.business.main.commodiity.beans

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String with no default, so Kotlin code that builds an order must
 * supply each one.
 */
data class OrderInfo(
    val address: String,
    val c_time: String,
    val city: String,
    val county: String,
    val goods_id: String,
    @SerializedName("goods_img")
    val goodsImg: String,
    @SerializedName("goods_intro")
    val intro: String,
    @SerializedName("goods_name")
    val goodsName: String,
    val goods_point: String,
    val id: String,
    @SerializedName("logistics_company")
    val logisticsCompany: String,
    @SerializedName("logistics_number")
    val logisticsNumber: String,
    @SerializedName("order_no")
    val orderNo: String,
    @SerializedName("order_status")
    val status: String,
    @SerializedName("payment_point")
    val paymentPoint: String,
    val province: String,
    @SerializedName("receive_name")
    val receiveName: String,
    @SerializedName("receive_phone")
    val receivePhone: String,
    @SerializedName("received_time")
    val receivedTime: String
)
