/*
 * Data for one popup: the image shown, the route opened on tap, and the id and title reported.
 */
package com.garrezo.insurance.common.pop

import com.garrezo.insurance.common.router.Route

data class SuperInfo(
    val id: String,
    val image: String,
    val route: Route,
    val show_frequency: String,
    val show_num: String,
    val title: String
)
