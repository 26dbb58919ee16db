/*
 * Gson-mapped family member; the appl_rel_name and appl_rel keys fill relation and relationType,
 * and only img is reassignable.
 */
package com.garrezo.insurance.mine.beans

import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName("appl_rel_name")
    val relation: String,
    @SerializedName("appl_rel")
    val relationType: String,
    val id: String,
    val name: String,
    val sex: String,
    val uid: String,
    var img: String,
)
