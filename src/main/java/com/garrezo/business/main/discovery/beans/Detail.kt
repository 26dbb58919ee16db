/*
 * Holds one detail entry with its Content items and a nullable Route.
 */
package com.garrezo.business.main.discovery.beans

import com.garrezo.insurance.common.router.Route

data class Detail(
    val contents: List<Content>,
    val id: String,
    val image: String,
    val level: String,
    val name: String,
    val route: Route?
)
