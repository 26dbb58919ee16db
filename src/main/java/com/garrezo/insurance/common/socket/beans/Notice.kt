/*
 * Gson-mapped notice content nested in LotteryModel; show defaults to false, so a payload without
 * it reads as not shown.
 */
package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName

data class Notice(
    @SerializedName("img")
    val img: String = "",
    @SerializedName("jumpPageType")
    val jumpPageType: String = "",
    @SerializedName("link")
    val link: String = "",
    @SerializedName("show")
    val show: Boolean = false,
    @SerializedName("style")
    val style: Style = Style(),
    @SerializedName("word")
    val word: String = ""
)
