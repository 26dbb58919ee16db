/*
 * Holds the order number that Gson reads from the JSON key order_no.
 */
package com.garrezo.business.main.commodiity.beans

import com.google.gson.annotations.SerializedName

data class OrderResponseBean(
    @SerializedName("order_no")
    val orderNo: String=""
)
