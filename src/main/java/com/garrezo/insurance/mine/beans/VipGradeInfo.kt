/*
 * Holds a single vip value, kept as a plain string.
 */
package com.garrezo.insurance.mine.beans

data class VipGradeInfo(
    val vip: String
)
