package com.garrezo.insurance.common.pop

data class NBaseInfoModel<T>(
    val info: T
)

/**
 *  Whether the current time (in seconds) lies strictly between start and end time
 */
val EventTime.specialTime: Boolean
    get() {
        // Divided by 1000 so milliseconds compare against second-based bounds; both ends are
        // exclusive.
        val time = System.currentTimeMillis() / 1000
        return time > this.startTime && time < this.endTime
    }
