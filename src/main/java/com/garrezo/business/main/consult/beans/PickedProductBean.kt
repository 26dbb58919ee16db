/*
 * Holds one picked product read from JSON by Gson, with each property bound to its snake_case key
 * through @SerializedName, while showPrice and status stay raw strings.
 */
package com.garrezo.business.main.consult.beans

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use;
 * keys missing from the JSON then keep these defaults: empty strings for text, and null for
 * brightSpot and route.
 */
data class PickedProductBean(
    @SerializedName("agreement") val agreement: String = "",
    @SerializedName("bright_spot") val brightSpot: List<String>? = null,
    @SerializedName("cover_image") val coverImage: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("docking_client") val dockingClient: String = "",
    @SerializedName("insure_url") val insureUrl: String = "",
    @SerializedName("insurer_id") val insurerId: String = "",
    @SerializedName("insurer_name") val insurerName: String = "",
    @SerializedName("insurer_short_name") val insurerShortName: String = "",
    @SerializedName("intro") val intro: String = "",
    @SerializedName("route") val route: Route? = null,
    @SerializedName("product_name") val productName: String = "",
    @SerializedName("show_price") val showPrice: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("types") val types: String = ""
)
