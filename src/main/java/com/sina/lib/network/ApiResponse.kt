/*
 * Gson-mapped reply envelope: status code, message, optional payload, plus login flag and timing
 * fields read from snake_case keys.
 */
package com.sina.lib.network

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(

        val code: Int,
        val msg: String,
        val data: T?,
        @SerializedName(value = "is_login")
        val isLogin: Int?,
        @SerializedName("run_time")
        val runTime: Double? = null,
        @SerializedName("sys_time")
        val sysTime: String? = null
)
