/*
 * String keys naming consult section types; "planner" and "planners" differ.
 */
package com.garrezo.business.main.consult.vm

const val CONSULT_TYPE_QUESTION = "questions"
const val CONSULT_TYPE_BANNER = "top_banner"
const val CONSULT_TYPE_PLANNER = "planner"
const val CONSULT_TYPE_PLAN = "planners"
