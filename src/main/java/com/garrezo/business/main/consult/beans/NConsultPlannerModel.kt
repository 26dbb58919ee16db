/*
 * Bundles one page of consult messages and question details with its paging numbers and planner.
 */
package com.garrezo.business.main.consult.beans

import java.io.Serializable

data class NConsultPlannerModel(
    val page: Int,
    val pagesize: Int,
    val messages: List<NConsultMessage>,
    val questions: List<NDetailModel>,
    val planner: NConsultPlanner
) : Serializable
