/*
 * Describes one topic-square entry; only image and route are nullable, and every other field is a
 * non-null String.
 */
package com.garrezo.business.main.discovery.beans

import com.garrezo.insurance.common.router.Route

data class TopicSquareBean(
    val c_time: String,
    val creator: String,
    val id: String,
    val image: String?,
    val min_version: String,
    val system_id: String,
    val title: String,
    val route: Route?
)
