/*
 * Describes one topic-square ad; route is a var, so it can be replaced after construction.
 */
package com.garrezo.business.main.discovery.beans

import com.garrezo.insurance.common.router.Route

data class TopicSquareAdBean(
    val id: String,
    val image: String,
    val show_frequency: String,
    val show_num: String,
    val title: String,
    var route: Route?
)
