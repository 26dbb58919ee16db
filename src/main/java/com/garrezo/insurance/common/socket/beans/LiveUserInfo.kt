/*
 * Holds a live user's id and the wx_image, wx_name and wx_openid strings, each empty when missing
 * from JSON.
 */
package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName

data class LiveUserInfo(
        @SerializedName("user_id")
        val userId: String = "",
        @SerializedName("wx_image")
        val wxImage: String = "",
        @SerializedName("wx_name")
        val wxName: String = "",
        @SerializedName("wx_openid")
        val wxOpenid: String = ""
)
