/*
 * Shows a short toast, or nothing when the context is null. The application context is used, so
 * the toast does not hold on to an activity.
 */
package com.sina.lib.share.utils

import android.content.Context
import android.widget.Toast

/**
 * 分享结果提示。
 */
object ToastShare {

    fun showMessage(context: Context?, message: String) {
        context ?: return
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
