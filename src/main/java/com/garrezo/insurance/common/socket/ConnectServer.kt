/*
 * One socket server; Gson fills its address from the addrs field.
 */
package com.garrezo.insurance.common.socket

import com.google.gson.annotations.SerializedName

data class ConnectServer(
    // 服务地址
    @SerializedName("addrs")
    var socketUrl: String,
)
