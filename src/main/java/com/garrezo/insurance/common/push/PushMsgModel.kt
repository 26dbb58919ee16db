/*
 * Push payload mapped by Gson; every field is nullable because an explicit JSON null overrides the
 * defaults.
 */
package com.garrezo.insurance.common.push

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route
import java.io.Serializable

data class PushMsgModel(
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("route")
    val route: Route? = null,
    @SerializedName("title")
    val title: String? = ""
) : Serializable
