/*
 * Gson model for a list item with an image, title, optional route and two time strings; defaults
 * give it a no-arg constructor, so absent keys keep them.
 */
package com.garrezo.business.main.home.bean

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

data class ClassItem(
        @SerializedName("c_time")
        val cTime: String = "",
        @SerializedName("image")
        val image: String = "",
        @SerializedName("route")
        val route: Route? = null,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("u_time")
        val uTime: String = ""
)
