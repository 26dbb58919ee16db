/*
 * Consultation message with text, images, time and a Route target; Serializable so it fits in a
 * Bundle.
 */
package com.garrezo.business.main.consult.beans

import com.garrezo.insurance.common.router.Route

import java.io.Serializable

data class NConsultMessage(
    val content: String,
    val planner_image: String,
    val image: String,
    val time: String,
    val title: String,
    val route: Route
): Serializable
