package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName

/**
 * @description: 人气数
 */
data class PopularInfo(
    @SerializedName("polularity")
    val popular: String = ""
)
