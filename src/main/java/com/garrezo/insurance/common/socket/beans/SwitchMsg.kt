package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName

//切换直播间
data class SwitchMsg(
    @SerializedName("p_uid")
    val pUid: Long = 0,
    @SerializedName("relation_id")
    val relationId: String = "",
    @SerializedName("type")
    val type: Int = 0
)
