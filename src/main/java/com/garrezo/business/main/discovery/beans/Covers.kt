/*
 * Pairs the two image strings, across and stand, in one data holder.
 */
package com.garrezo.business.main.discovery.beans

data class Covers(
    val across: String,
    val stand: String
)
