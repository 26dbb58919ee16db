/*
 * Gson-mapped page of socket message history, with paging counters that default to zero.
 */
package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName

/**
 * history is null, not empty, when "data" is absent.
 */
data class SocketHistoryMSG (
    @SerializedName("data")
    val history: List<SocketMsgModel>? = null,
    @SerializedName("num")
    val num: Int = 0,
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("pages")
    val pages: Int = 0,
    @SerializedName("total")
    val total: Int = 0
)
