/*
 * Data class holding one selection entry's title, id, image and optional Route.
 */
package com.garrezo.business.main.discovery.beans

import com.garrezo.insurance.common.router.Route

data class BestSectionDetail(
    val title: String,
    val id: String,
    val image:String,
    val route: Route?
)
