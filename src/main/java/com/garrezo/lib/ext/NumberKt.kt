/*
 * Converts between display units and scales time and size values: dp and sp round the scaled value
 * by adding 0.5 and truncating, so with density 2.0, 10.dp gives 20; second and minute give
 * milliseconds; kb and mb give bytes.
 */
package com.garrezo.lib.ext

import android.content.res.Resources

val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

val Int.sp: Int
    get() = (Resources.getSystem().displayMetrics.scaledDensity * this + 0.5f).toInt()

val Int.px: Int
    get() = this

val Long.second get() = 1000L * this

val Long.minute get() = 1000 * 60L * this

val Long.kb get() = 1024L * this

val Long.mb get() = 1024 * 1024L * this

@JvmName("intDp")
fun Int.getDp(): Int = dp

@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp
