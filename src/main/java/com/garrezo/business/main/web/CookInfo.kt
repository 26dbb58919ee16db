/*
 * Gson-mapped holder of a ret object and integer token, both defaulted.
 */
package com.garrezo.business.main.web

import com.google.gson.annotations.SerializedName

data class CookInfo(
        @SerializedName("ret")
        val ret: Ret = Ret(),
        @SerializedName("token")
        val token: Int = 0
)
