/*
 * A thin wrapper over android.util.Log that writes every level under one tag and formats only when
 * arguments are given.
 */
package com.garrezo.lib.utils

import android.util.Log

/**
 * Log 包装：一个固定 tag；带参数时按 String.format 格式化（如 e("%s", msg)）。
 */
object LogUtils {

    private const val TAG = "Insurance"

    fun d(msg: String?, vararg args: Any?) {
        Log.d(TAG, format(msg, args))
    }

    fun i(msg: String?, vararg args: Any?) {
        Log.i(TAG, format(msg, args))
    }

    fun w(msg: String?, vararg args: Any?) {
        Log.w(TAG, format(msg, args))
    }

    fun e(msg: String?, vararg args: Any?) {
        Log.e(TAG, format(msg, args))
    }

    /**
     * With no args the message is logged as is, so a literal % is not read as a format specifier.
     * A null message logs as the text null.
     */
    private fun format(msg: String?, args: Array<out Any?>): String =
        if (args.isEmpty()) msg.toString() else String.format(msg.toString(), *args)
}
