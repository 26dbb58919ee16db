/*
 * Holds the Gson-mapped bind_phone and login rule flags, each defaulting to 0.
 */
package com.garrezo.insurance.video.live.beans

import com.google.gson.annotations.SerializedName

data class LiveRuleBean(
    @SerializedName("bind_phone")
    val bindPhone:Int=0,
    @SerializedName("login")
    val login:Int=0
)
