/*
 * Groups a named, typed list of Content entries; no field is nullable or renamed.
 */
package com.garrezo.business.main.discovery.beans

data class PlaybackBean(
    val details: List<Content>,
    val name: String,
    val type: String
)
