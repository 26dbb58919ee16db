/*
 * Holds a counsellor profile that Gson parses from customerCounselor responses, with
 * SerializedName mapping the snake_case JSON keys. Parcelize generates the Parcelable code so the
 * profile can be passed between Android components.
 */
package com.garrezo.business.main.consult.beans

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

import kotlinx.parcelize.Parcelize

@Parcelize
data class CounsellorBean(
    @SerializedName(value = "image") val image: String = "",
    @SerializedName(value = "name") val name: String = "",
    @SerializedName(value = "salesman_no") val salesmanNo: String = "",
    @SerializedName(value = "service_time") val serviceTime: Int = 0,
    @SerializedName(value = "work_year") val workYear: Int = 0,
    @SerializedName(value = "card_router") val cardRouter: Route?,
    @SerializedName(value = "share_router") val shareRouter: Route?

) : Parcelable
