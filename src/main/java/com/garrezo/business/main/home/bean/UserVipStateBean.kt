package com.garrezo.business.main.home.bean

import com.google.gson.annotations.SerializedName

/**
 *用户VIP状态响应参数
 */
data class UserVipStateBean(
    @SerializedName("point")
    val point: String = "",
    @SerializedName("point_status")
    val pointStatus: String = "",
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("vip_status")
    val vipStatus: String = "",
    @SerializedName("vip_time")
    val vipTime: String = ""
)
