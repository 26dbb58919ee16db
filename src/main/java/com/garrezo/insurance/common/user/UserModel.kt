/*
 * Pairs the access token with the profile; UserSystem stores the whole object as one JSON string.
 */
package com.garrezo.insurance.common.user

import com.google.gson.annotations.SerializedName

data class UserModel(
    @SerializedName("access_token")
    var accessToken: String = "",
    @SerializedName("user_info")
    val userInfo: UserInfo? = null,
    var cookieInfo: String? = null,
)
