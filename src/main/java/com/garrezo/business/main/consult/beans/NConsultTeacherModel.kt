/*
 * Pairs a list of detail entries with a type string.
 */
package com.garrezo.business.main.consult.beans

import java.io.Serializable

data class NConsultTeacherModel(
    val details: List<NDetailModel>,
    val type: String
):Serializable
