package com.garrezo.insurance.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 毫秒时间戳按 pattern 格式化，如 toFormatTime("yyyyMMdd")。
 */
fun Long.toFormatTime(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
