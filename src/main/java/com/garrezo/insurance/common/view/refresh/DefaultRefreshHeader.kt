/*
 * A pull-to-refresh header for SmartRefreshLayout that stacks a status label above a looping
 * Lottie logo. The layout reports state changes to onStateChanged. That method sets the label for
 * pull, release and refreshing, and starts the logo if it is not already running. It then forwards
 * the same change to every listener registered through addStateChangedListener. topMarginX pushes
 * the label down and is added to the 70dp height applied on attach.
 */
package com.garrezo.insurance.common.view.refresh

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.lib.ext.dp
import com.garrezo.lib.utils.LogUtils

/**
 * topMarginX shares the unit of the .dp values it is added to. With 10.dp, the label moves down by
 * that amount and the header height becomes 70.dp + 10.dp.
 */
class DefaultRefreshHeader(
    context: Context,
    val topMarginX: Int = 0.dp) : LinearLayout(
    context),
    RefreshHeader {
    val REFRESH_HEADER_PULLDOWN = "下拉可以刷新"
    val REFRESH_HEADER_REFRESHING = "正在刷新中..."
    val REFRESH_HEADER_LOADING = "正在加载中…."
    val REFRESH_HEADER_RELEASE = "松开刷新"
    val REFRESH_HEADER_FINISH = "刷新完成"
    val REFRESH_HEADER_FAILED = "刷新失败"

    /**
     * Listeners are kept in registration order. addStateChangedListener skips one already present
     * by equals, so each listener gets one call per change.
     */
    private val stateListeners: MutableList<OnStateChangedListener> = mutableListOf()

    private lateinit var tvTitleText: TextView
    private lateinit var rotateProgress: LottieAnimationView

    private val TAG = "LcsClassicHeader"
    private var mFinishDuration = 500

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        tvTitleText = TextView(context)
        tvTitleText.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = this@DefaultRefreshHeader.topMarginX
        }
        tvTitleText.textSize = 12F
        tvTitleText.setTextColor(Color.parseColor("#FF5F6266"))

        rotateProgress = LottieAnimationView(context)
        rotateProgress.imageAssetsFolder = "images/"
        rotateProgress.setAnimation(R.raw.anim_refresh_logo)
        rotateProgress.repeatMode = LottieDrawable.RESTART
        // The animation loops forever with RESTART, so once playAnimation runs the logo keeps
        // cycling; nothing in this class stops it.
        rotateProgress.repeatCount = LottieDrawable.INFINITE
        rotateProgress.layoutParams = LayoutParams(dp2px(27.5f),
            dp2px(40f)).apply {
            setMargins(0, dp2px(5F), 0, 0)
        }

        addView(tvTitleText)
        addView(rotateProgress)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return mFinishDuration
    }

    public fun addStateChangedListener(listener: OnStateChangedListener) {
        if (stateListeners.contains(listener) == false) {
            stateListeners.add(listener)
        }
    }

    fun notifyStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState) {
        // This iterates the live list, so a listener must not register another listener from
        // inside its callback, or the iteration fails.
        for (listener in stateListeners) {
            listener.onStateChanged(refreshLayout, oldState, newState)
        }
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState) {
        // Any state not listed here keeps the previous label.
        when (newState) {
            RefreshState.None, RefreshState.PullDownToRefresh -> {
                tvTitleText?.text = REFRESH_HEADER_PULLDOWN
                // This guard stops repeated None or PullDownToRefresh reports from restarting the
                // loop at its first frame.
                if (!rotateProgress.isAnimating()) {
                    LogUtils.i("onStateChanged ${rotateProgress.isAnimating()}")
                    rotateProgress.playAnimation()
                }
            }
            RefreshState.Refreshing -> {
                tvTitleText?.text = REFRESH_HEADER_REFRESHING
            }
            RefreshState.ReleaseToRefresh -> {
                tvTitleText?.text = REFRESH_HEADER_RELEASE
            }
            else -> {
            }
        }
        // Listeners are told after the header has updated its own views, for every state,
        // including those the when ignores.
        notifyStateChanged(refreshLayout, oldState, newState)
    }

    /**
     * This expects layoutParams set by the parent before attach. With the default topMarginX of
     * 0.dp, the height is exactly 70.dp.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var lp = layoutParams
        lp.height = 70.dp + topMarginX
        layoutParams = lp
    }

    /**
     * Horizontal drag is off and the motion callbacks below are empty, so the header changes only
     * on state reports.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(
        percentX: Float,
        offsetX: Int,
        offsetMax: Int) {

    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int,
                          maxDragHeight: Int) {

    }

    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int) {

    }

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int) {

    }

    override fun setPrimaryColors(vararg colors: Int) {}

}
