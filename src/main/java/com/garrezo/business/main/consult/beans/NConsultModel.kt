/*
 * Response of getConsultPage; list may be null, not only empty.
 */
package com.garrezo.business.main.consult.beans

import java.io.Serializable

data class NConsultModel(
    val list: List<NConsultTeacherModel>?
) : Serializable {
}
