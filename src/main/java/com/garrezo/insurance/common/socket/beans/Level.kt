/*
 * Describes a level's images, name and number from snake_case JSON keys, with empty strings and
 * zero as defaults.
 */
package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName

data class Level(
        @SerializedName("circle_image")
        val circleImage: String = "",
        @SerializedName("image")
        val image: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("num")
        val num: Int = 0
)
