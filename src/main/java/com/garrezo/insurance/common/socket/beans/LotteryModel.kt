/*
 * Gson-mapped socket payload with an id, a type and a nested Notice; absent fields keep empty
 * defaults.
 */
package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName

data class LotteryModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("notice")
    val notice: Notice = Notice(),
    @SerializedName("type")
    val type: String = ""
)
