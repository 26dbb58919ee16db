/*
 * Adds the status-bar height to the top padding of a FrameLayout, so its children are laid out
 * below the status bar. Before Android R, the height from getStatusBarHeight(context) is added at
 * once. Otherwise a stored height is used, and when that value is negative it is read from the
 * first window insets the view receives.
 */
package com.garrezo.insuarce.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.view.WindowInsetsCompat

@RequiresApi(Build.VERSION_CODES.R)
class SafeArea @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val safeTop = getStatusBarHeight(context)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            setPadding(paddingLeft, paddingTop + safeTop, paddingRight, paddingBottom)
        } else {
            if (getStatusBarHeight() < 0) {
                // The listener removes itself after its first call so later inset dispatches don't
                // add the height to paddingTop again; the insets are passed on unchanged.
                setOnApplyWindowInsetsListener { v, insets ->
                    val compatInset = WindowInsetsCompat.toWindowInsetsCompat(insets)
                    val statusInset = compatInset.getInsets(WindowInsetsCompat.Type.statusBars())
                    setStatusBarHeight(statusInset.toPlatformInsets().top)
                    setOnApplyWindowInsetsListener(null)

                    setPadding(paddingLeft, paddingTop + getStatusBarHeight(), paddingRight, paddingBottom)
                    insets
                }
            } else {
                setPadding(paddingLeft, paddingTop + getStatusBarHeight(), paddingRight, paddingBottom)
            }
        }
    }
}
