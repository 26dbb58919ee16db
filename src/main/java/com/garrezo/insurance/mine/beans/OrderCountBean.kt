/*
 * Carries an order count, kept as a string under JSON key count.
 */
package com.garrezo.insurance.mine.beans

import com.google.gson.annotations.SerializedName

data class OrderCountBean(
    @SerializedName("count") val count: String
)
