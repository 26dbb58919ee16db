/*
 * Gson-mapped equity card as listed inside EquityList, holding name, level, price, images, a login
 * requirement, jump identifiers and a Route; every field is nullable and defaults to null, so a
 * missing key leaves that field null.
 */
package com.garrezo.business.main.vip.beans

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

data class EquityCard(
    @SerializedName("detail_image")
    val detailImage: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("is_need_login")
    val isNeedLogin: String? = null,
    @SerializedName("jump_detail")
    val jumpDetail: String? = null,
    @SerializedName("jump_second_id")
    val jumpSecondId: String? = null,
    @SerializedName("jump_type_id")
    val jumpTypeId: String? = null,
    @SerializedName("level")
    val level: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("route")
    val route: Route? = null
)
