/*
 * String keys naming consult section types.
 */
package com.garrezo.business.main.consult.vm

const val CONSULT_TYPE_PLANNER = "planner"

const val CONSULT_TYPE_BANNER = "top_banner"

const val CONSULT_TYPE_PLAN = "planners"

const val CONSULT_TYPE_QUESTION = "questions"
