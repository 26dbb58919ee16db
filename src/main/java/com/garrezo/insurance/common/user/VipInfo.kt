/*
 * Holds a user's VIP standing as parsed from JSON by Gson: the current level and sum insured, what
 * the next level requires and offers, and the progress toward it.
 */
package com.garrezo.insurance.common.user

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default of empty text or zero. Only the sum-insured progress is numeric; the
 * amounts and the level stay strings.
 */
data class VipInfo(
    @SerializedName("current_level_title") val currentLevelTitle: String = "",
    @SerializedName("current_sum_insured") val currentSumInsured: String = "",
    @SerializedName("current_sum_insured_title") val currentSumInsuredTitle: String = "",
    @SerializedName("level") val level: String = "",
    @SerializedName("next_level_integral") val nextLevelIntegral: String = "",
    @SerializedName("next_level_text") val nextLevelText: String = "",
    @SerializedName("next_level_title") val nextLevelTitle: String = "",
    @SerializedName("next_sum_insured") val nextSumInsured: String = "",
    @SerializedName("next_sum_insured_title") val nextSumInsuredTitle: String = "",
    @SerializedName("percent_sum_insured") val percentSumInsured: Float = 0f,
)
