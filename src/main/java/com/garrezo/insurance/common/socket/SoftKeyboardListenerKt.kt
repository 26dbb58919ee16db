/*
 * Reports keyboard height changes for an activity and works out how tall the navigation bar is.
 * registerKeyboardListener measures the content root once, then on each global layout turns the
 * hidden part of the window into a height, treats anything short of the status bar height above
 * the navigation bar as no keyboard, and calls back only when that height changes. A lifecycle
 * observer sets the soft input mode on each start and removes the layout listener on destroy. The
 * navigation bar counts as zero when a brand-specific gesture setting is on or its background view
 * is missing or hidden.
 */
@file:JvmName("SoftKeyboardListenerKt")

package com.garrezo.insurance.common.socket

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.garrezo.insurance.common.utils.getStatusBarHeight
import com.garrezo.lib.utils.LogUtils

import kotlin.math.abs

fun registerKeyboardListener(
    window: Window?,
    activity: Activity,
    lifecycle: Lifecycle,
    callBack: (Int) -> Unit
) {

    val rootView = activity
        .findViewById<FrameLayout>(android.R.id.content).getChildAt(0)

    val navigationBarHeightIfRoom = activity.getNavigationBarHeightIfRoom()
    // Measured once at registration, so later changes to the root's size do not move this limit.
    val bottomLimit = rootView.bottom - getStatusBarHeight()
    /*
    * 初始值为导航栏高度
    * */
    var decorViewInvisibleHeightPre: Int = navigationBarHeightIfRoom

    val glListener = ViewTreeObserver.OnGlobalLayoutListener {

        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val displayHeight = rect.height()
        val invisibleHeight = abs(bottomLimit - displayHeight)
        var decorViewInvisibleHeightInit = invisibleHeight
        // Example: limit 2000 and display 1200 give 800; with navigation bar 120 and status bar
        // 80, 680 is at least 80 so 800 is kept, while display 1950 gives 50, which falls short
        // and snaps back to 120.
        if (decorViewInvisibleHeightInit - navigationBarHeightIfRoom >= getStatusBarHeight()) {
            //软键盘真实显示了
        } else {
            decorViewInvisibleHeightInit = navigationBarHeightIfRoom
        }
        LogUtils.i(
            "registerKeyboardListener==\n===$bottomLimit===\n====" +
                    " $displayHeight ==\n===${invisibleHeight}===\n=== " +
                    "$decorViewInvisibleHeightInit===\n===$decorViewInvisibleHeightPre"
        )
        // Because the previous value starts at the navigation bar height, no callback fires until
        // a keyboard first appears.
        if (decorViewInvisibleHeightPre != decorViewInvisibleHeightInit) {
            LogUtils.i("decorViewInvisibleHeightPre " + decorViewInvisibleHeightInit)
            callBack(decorViewInvisibleHeightInit)
            decorViewInvisibleHeightPre = decorViewInvisibleHeightInit
        }
    }
    rootView.viewTreeObserver.addOnGlobalLayoutListener(glListener)

    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            rootView.viewTreeObserver?.removeOnGlobalLayoutListener(glListener)
        }
    })

}

/**
 * 获取手机屏幕内部可用的NavigationBarHeightIfRoom。
 */
fun Context.getNavigationBarHeightIfRoom(): Int {
    return if (this.navigationGestureEnabled()) { //手势导航
        0
    } else {
        // Requires the Context to be an Activity; any other context fails this cast.
        getCurrentNavigationBarHeight(this as Activity) //虚拟导航键
    }
}

fun Context.navigationGestureEnabled(): Boolean {
    // The setting key depends on the device brand; a missing setting reads as 0, meaning gesture
    // navigation is off.
    val `val` = Settings.Global.getInt(contentResolver, getDeviceInfo(), 0)
    return `val` != 0
}

fun getDeviceInfo(): String {
    val brand = Build.BRAND
    if (TextUtils.isEmpty(brand)) return "navigationbar_is_min"
    return if (brand.equals("HUAWEI", ignoreCase = true)) {
        "navigationbar_is_min"
    } else if (brand.equals("XIAOMI", ignoreCase = true)) {
        "force_fsg_nav_bar"
    } else if (brand.equals("VIVO", ignoreCase = true) ||
        brand.equals("OPPO", ignoreCase = true)
    ) {
        "navigation_gesture_on"
    } else {
        "navigationbar_is_min"
    }
}

fun getCurrentNavigationBarHeight(activity: Activity) =
    if (isNavigationBarShown(activity)) {
        getNavigationBarHeight(activity)
    } else {
        0
    }

fun isNavigationBarShown(activity: Activity): Boolean {
    //虚拟键的view，为空或者不可见时是隐藏状态
    val view = activity.findViewById<View>(android.R.id.navigationBarBackground)
    if (view == null) {
        return false
    }

    val visible = view.visibility
    // Both GONE and INVISIBLE count as a hidden navigation bar, as does a missing view.
    return !(visible == View.GONE || visible == View.INVISIBLE)
}

// 获取NavigationBar高度值
fun getNavigationBarHeight(context: Context): Int {
    var navigationBarHeight = 0
    val rs = context.resources
    // getIdentifier returns 0 when the system dimen is not found, so the height then stays 0.
    val id = rs.getIdentifier("navigation_bar_height", "dimen", "android")
    if (id > 0) {
        navigationBarHeight = rs.getDimensionPixelSize(id)
    }
    return navigationBarHeight
}
