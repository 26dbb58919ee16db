/*
 * Groups a named, typed section with its list of Detail entries.
 */
package com.garrezo.business.main.discovery.beans

data class Data(
    val details: List<Detail>,
    val name: String,
    val type: String
)
