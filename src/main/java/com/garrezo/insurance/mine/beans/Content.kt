/*
 * Gson model that groups Detail entries under a type and name, with an optional Route.
 */
package com.garrezo.insurance.mine.beans

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

data class Content(
    @SerializedName("details")
    val details: List<Detail> = listOf(),
    @SerializedName("type")
    val type: String = "",
    @SerializedName("name")
    val name: String = "",
    val route: Route? = null
)
