/*
 * Holds one user comment parsed by Gson; the wx_name key maps to name, and score and c_time stay
 * raw strings.
 */
package com.garrezo.business.main.consult.beans

import com.google.gson.annotations.SerializedName

data class UserCommentsBean(
    @SerializedName("c_time")
    val cTime: String = "",
    @SerializedName("wx_name")
    val name: String = "",
    @SerializedName("remark")
    val remark: String = "",
    @SerializedName("score")
    val score: String = "",
    @SerializedName("wx_image")
    val wxImage: String = "",
)
