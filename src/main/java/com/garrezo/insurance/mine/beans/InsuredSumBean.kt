/*
 * Pairs a title with a sum_insured amount parsed as a Double.
 */
package com.garrezo.insurance.mine.beans

import com.google.gson.annotations.SerializedName

data class InsuredSumBean(
    val title: String,
    @SerializedName("sum_insured")
    val sumInsured: Double
)
