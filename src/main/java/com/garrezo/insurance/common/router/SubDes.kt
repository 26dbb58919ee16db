/*
 * Immutable holder of a path, an image URL and two string flags.
 */
package com.garrezo.insurance.common.router

data class SubDes(
    val path: String?,
    val hdImageUrl: String?,
    val withShareTicket: String,
    val disableForward: String
)
