/*
 * Carries the nullable p_name, p_image and p_uid keys, which LiveDetail also maps.
 */
package com.garrezo.business.main.discovery.beans

import com.google.gson.annotations.SerializedName

data class PlannerInfo(
    @SerializedName("p_name") val pName: String?,
    @SerializedName("p_image") val pImage: String?,
    @SerializedName("p_uid") val pUid: String?
)
