/*
 * Gson-mapped layout hints, with position, right and top all kept as strings that default to
 * empty.
 */
package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName

data class Style(
    @SerializedName("position")
    val position: String = "",
    @SerializedName("right")
    val right: String = "",
    @SerializedName("top")
    val top: String = ""
)
