/*
 * Gson-serialized message payload pairing a circle id with its message text.
 */
package com.garrezo.insurance.common.socket.test

import com.google.gson.annotations.SerializedName

data class MSGSendModel(
    @SerializedName("circle_id")
    val circleId: String = "",
    @SerializedName("msg")
    val msg: String = ""
)
