/*
 * Describes the room nested in LiveDetail; only covers is nullable.
 */
package com.garrezo.business.main.discovery.beans

data class RoomInfo(
    val covers: Covers?,
    val title: String,
    val type: String
)
