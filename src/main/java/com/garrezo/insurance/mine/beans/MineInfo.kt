/*
 * Gson-mapped list of Content entries, empty by default when built directly.
 */
package com.garrezo.insurance.mine.beans

import com.google.gson.annotations.SerializedName

data class MineInfo(
    @SerializedName("list") val list:List<Content> = listOf()
)
