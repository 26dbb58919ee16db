/*
 * Holds an event window's Gson-mapped start and end times, compared as epoch seconds.
 */
package com.garrezo.insurance.common.pop

import com.google.gson.annotations.SerializedName

data class EventTime(
    @SerializedName("start_time")
    val startTime: Long,
    @SerializedName("end_time")
    val endTime: Long
)
