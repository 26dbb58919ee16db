/*
 * Describes one consult entry: question and answer text, planner details, images, jump targets and
 * a Route. It implements Serializable, so Route and every other field type must also be
 * serializable for Java serialization to succeed.
 */
package com.garrezo.business.main.consult.beans

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route
import java.io.Serializable

data class NDetailModel(
    val id: String,
    val answer: String,
    val customer: String,
    val employ_year: String,
    val evaluation: String,
    val image: String,
    val planner_image: String,
    val jump_detail: String,
    val jump_second_id: String,
    val jump_type_id: String,
    val name: String,
    val question: String,
    val route: Route,
    val salesman_no: String,
    val show_frequency: String,
    val show_num: String,
    val summary: String,
    val title: String,
    val wx_app_name: String,
    @SerializedName("vocation_number")val vocationNumber: String? = null
):Serializable
