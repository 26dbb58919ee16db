/*
 * Gson-mapped detail entry holding integral bounds, an image, a level, a title, display frequency
 * and count, and a Route; every field is nullable and defaults to null, so absent JSON keys leave
 * it null.
 */
package com.garrezo.business.main.vip.beans

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

data class Detail(
    @SerializedName("high_integral")
    val highIntegral: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("level")
    val level: String? = null,
    @SerializedName("low_integral")
    val lowIntegral: String? = null,
    @SerializedName("route")
    val route: Route? = null,
    @SerializedName("show_frequency")
    val showFrequency: String? = null,
    @SerializedName("show_num")
    val showNum: String? = null,
    @SerializedName("title")
    val title: String? = null
)
