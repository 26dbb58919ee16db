package com.garrezo.insurance.common.view

import com.garrezo.insurance.common.router.Route

/**
 * One page of a CommonBannerFragment: its image, where a tap on it goes, and its title.
 */
data class BannerModel(
    val image: String,
    val route: Route?,
    val title: String
)
