/*
 * Gson model of one entry in a Content list, holding a level with integral bounds, plus display
 * data: image, title, route and show settings.
 */
package com.garrezo.insurance.mine.beans

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

/**
 * Every property has a default, so Kotlin generates a no-argument constructor, and keys missing
 * from the JSON keep these values. The integral bounds, show_num and show_frequency are Strings
 * and must be parsed before they can be compared as numbers.
 */
data class Detail(
    @SerializedName("high_integral")
    val highIntegral: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("level")
    val level: String = "",
    @SerializedName("low_integral")
    val lowIntegral: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("route")
    val route: Route? = null,
    @SerializedName("show_frequency")
    val showFrequency: String = "",
    @SerializedName("show_num")
    val showNum: String = "",
    @SerializedName("title")
    val title: String = ""
)
