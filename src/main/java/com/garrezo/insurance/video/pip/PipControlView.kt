/*
 * A control layer for the floating player that reports taps through the Click set by
 * setOnClickListener. The close label in the top-end corner reports "close", and a tap anywhere
 * else on the layer reports "enter". attach only stores the wrapper. The other IControlComponent
 * callbacks are empty, so the layer ignores player state and progress.
 */
package com.garrezo.insurance.video.pip

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.videoplayer.controller.ControlWrapper
import com.garrezo.videoplayer.controller.IControlComponent

/**
 * 悬浮窗上的控制：点画面回到直播间（"enter"），点"关闭"关掉悬浮窗（"close"）
 */
class PipControlView(context: Context) : FrameLayout(context), IControlComponent {

    private var mControlWrapper: ControlWrapper? = null
    private var mClick: Click? = null
    /**
     * The label handles its own clicks, so a tap on it reports only "close", never also "enter".
     */
    private val mClose = TextView(context).apply {
        text = "关闭"
        setTextColor(Color.WHITE)
        // 0x66000000 is black at about 40% opacity.
        setBackgroundColor(0x66000000)
        val padding = dp2px(4)
        setPadding(padding, padding, padding, padding)
        setOnClickListener { mClick?.onClick("close") }
    }

    init {
        addView(mClose, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        setOnClickListener { mClick?.onClick("enter") }
    }

    /**
     * A Click-typed overload. Taps before it is called are ignored because mClick is still null.
     */
    fun setOnClickListener(click: Click) {
        mClick = click
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun onPlayStateChanged(playState: Int) {
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
