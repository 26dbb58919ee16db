/*
 * Activity and Context helpers for screen orientation, full-screen state, finding the host
 * Activity and connectivity. The @JvmName functions give Java callers plain static versions of the
 * extensions.
 */
package com.garrezo.lib.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.provider.Settings

/**
 * 系统设置里是否打开了“自动旋转屏幕”。
 */
fun Activity.accelerometerRotationEnabled(): Boolean =
    Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

/**
 * 横屏即视为全屏播放。
 */
fun Activity.isFullScreen(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

@JvmName("isFullScreenOf")
fun isFullScreen(activity: Activity): Boolean = activity.isFullScreen()

/**
 * 横竖屏互切。
 */
fun Activity?.switchScreenOrientation() {
    this ?: return
    // The toggle reads the current configuration. Landscape requests portrait, and any other
    // orientation requests landscape.
    requestedOrientation = if (isFullScreen()) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}

@JvmName("switchScreenOrientationOf")
fun switchScreenOrientation(activity: Activity?) = activity.switchScreenOrientation()

/**
 * 由 Context 找到它所在的 Activity（可能被 ContextWrapper 包装）。
 */
val Context.activity: Activity
    @JvmName("activityOf") get() {
        var context: Context? = this
        // Unwraps baseContext through ContextWrapper layers until an Activity appears. An
        // application context ends the loop and throws IllegalStateException.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        error("$this is not inside an Activity")
    }

fun Context.getActivity(): Activity = activity

fun isNetworkAvailable(context: Context): Boolean {
    // activeNetworkInfo is null when no network is active, which gives false.
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return manager?.activeNetworkInfo?.isConnected == true
}
