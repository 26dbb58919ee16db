/*
 * Planner profile with contact fields and a Route; Serializable so it can be put in a Bundle.
 */
package com.garrezo.business.main.consult.beans

import com.garrezo.insurance.common.router.Route

import java.io.Serializable

data class NConsultPlanner(
    val image: String,
    val name: String,
    val salesman_no: String,
    val summary: String,
    val wechat_id: String,
    val route: Route
) : Serializable
