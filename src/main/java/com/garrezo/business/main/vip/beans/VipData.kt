/*
 * Gson-mapped VIP entry: a type string, an optional name and a list of Detail items.
 */
package com.garrezo.business.main.vip.beans

import com.google.gson.annotations.SerializedName

data class VipData(
    @SerializedName("details") val details: List<Detail> = listOf(),
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String = "",
)
