/*
 * Serializable holder for one page of consult messages, with its page number, page size and
 * planner.
 */
package com.garrezo.business.main.consult.beans

import java.io.Serializable

data class NNoticeModel(
    val page: Int,
    val pagesize: Int,
    val data: MutableList<NConsultMessage>,
    val planner: NConsultPlanner
): Serializable
