/*
 * Maps one live-stream product from snake_case JSON, including an optional Route. Most text fields
 * are nullable, while id and productImage are not.
 */
package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

/**
 * Every parameter has a default, so a missing key leaves route null, showTime 0 and the strings
 * empty.
 */
data class LiveProductModel(
        @SerializedName("description")
        val description: String? = "",
        @SerializedName("id")
        val id: String = "",
        @SerializedName("intro")
        val intro: String? = "",
        @SerializedName("route")
        val route: Route? = null,
        @SerializedName("product_image")
        val productImage: String = "",
        @SerializedName("product_name")
        val productName: String? = "",
        @SerializedName("show_price")
        val showPrice: String? = "",
        @SerializedName("start_status")
        val startStatus: String? = "",
        @SerializedName("show_time")
        val showTime: Long = 0,
        @SerializedName("category")
        val category: String? = ""
)
