/*
 * A floating video window added straight to the WindowManager as an overlay. mParams starts at
 * half the screen width with a 16:9 height, aligned right at mid-screen. setScale recomputes the
 * size from the video's aspect ratio. addToWindow and removeFromWindow track mAdded, so each acts
 * only from the opposite state.
 */
package com.garrezo.insurance.video.pip

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * 悬浮窗：宽为屏幕宽度的一半，高按视频的高宽比，贴在屏幕右侧，加到系统窗口上
 */
class PipFloatView(context: Context, private val screenWidth: Int, private val screenHeight: Int) :
    FrameLayout(context) {

    private val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val mParams = WindowManager.LayoutParams().apply {
        // TYPE_APPLICATION_OVERLAY is required from Android 8.0; older versions use TYPE_PHONE.
        // Both need the draw-over-other-apps permission.
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        format = PixelFormat.TRANSLUCENT
        // NOT_FOCUSABLE sends key input to the window behind, and LAYOUT_NO_LIMITS lets the window
        // extend past the screen edges.
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        gravity = Gravity.START or Gravity.TOP
        width = screenWidth / 2
        height = width * 9 / 16
        // x puts the window's right edge on the screen's right edge. On a 1080 px screen the
        // window is 540 x 303 at x 540.
        x = screenWidth - width
        y = screenHeight / 2
    }

    init {
        setBackgroundColor(Color.BLACK)
    }

    /** scaleHW：视频高除以宽 */
    fun setScale(scaleHW: Float) {
        // Portrait video (scaleHW above 1) gets a third of the screen width. For example, 1080 px
        // and scaleHW 1.78 give 360 x 640.
        mParams.width = if (scaleHW > 1) screenWidth / 3 else screenWidth / 2
        mParams.height = (mParams.width * scaleHW).toInt()
        mParams.x = screenWidth - mParams.width
    }

    private var mAdded = false

    fun addToWindow(): Boolean {
        // Returns false without adding when already added, so the view is never added twice.
        if (mAdded) return false
        mWindowManager.addView(this, mParams)
        mAdded = true
        return true
    }

    fun removeFromWindow(): Boolean {
        if (!mAdded) return false
        // removeViewImmediate detaches synchronously, before this method returns.
        mWindowManager.removeViewImmediate(this)
        mAdded = false
        return true
    }
}
