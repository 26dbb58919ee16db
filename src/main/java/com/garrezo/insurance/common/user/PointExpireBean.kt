/*
 * Gson-mapped point balance and soon-expiring points, every field a string defaulting to empty.
 */
package com.garrezo.insurance.common.user

import com.google.gson.annotations.SerializedName

data class PointExpireBean(
    @SerializedName("expire_date")
    val expireDate: String = "",
    @SerializedName("point")
    val point: String = "",
    @SerializedName("point_status")
    val pointStatus: String = "",
    @SerializedName("will_expire_point")
    val willExpirePoint: String = ""
)
