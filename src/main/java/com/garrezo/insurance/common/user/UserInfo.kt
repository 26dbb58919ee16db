/*
 * Carries one user's profile as Gson reads it from JSON, mapping the server's snake_case keys onto
 * Kotlin properties.
 */
package com.garrezo.insurance.common.user

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these values, such as id "0".
 */
data class UserInfo(
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("id")
    val id: String = "0",
    @SerializedName("lcs_uid")
    val uid: String? = null,
    @SerializedName("image")
    val image: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("wx_openid")
    val wxOpenid: String = "",
    @SerializedName("wx_unionid")
    val wxUnionid: String = "",
    @SerializedName("integral")
    val integral: String = "",
    @SerializedName("vip_info")
    val vipInfo: VipInfo? = null,
    @SerializedName("is_identity_authentication")
    val authentication: Int = 0,
)
