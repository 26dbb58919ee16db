/*
 * One sysPush notice: its text, images, time, title and the Route followed on tap.
 */
package com.garrezo.business.main.notice.bean

import com.garrezo.insurance.common.router.Route

data class NoticeMessage(
    val content: String,
    val planner_image: String,
    val image: String,
    val time: String,
    val title: String,
    val route: Route
)
