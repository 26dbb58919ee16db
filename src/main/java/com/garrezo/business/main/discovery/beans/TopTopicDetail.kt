/*
 * Holds a topic's id and image, with an optional route and title.
 */
package com.garrezo.business.main.discovery.beans

import com.garrezo.insurance.common.router.Route

data class TopTopicDetail(
    val id: String,
    val image: String,
    val route: Route?,
    val title: String?
)
