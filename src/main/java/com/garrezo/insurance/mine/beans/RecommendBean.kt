/*
 * Pairs an image with the Route that it leads to.
 */
package com.garrezo.insurance.mine.beans

import com.garrezo.insurance.common.router.Route

data class RecommendBean(
    val img: String,
    val route: Route
)
