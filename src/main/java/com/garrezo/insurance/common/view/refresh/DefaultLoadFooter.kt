/*
 * A load-more footer for SmartRefreshLayout, built in code as a horizontal row with a Lottie
 * animation to the left of a text label. The layout drives it through onStateChanged, which hides
 * the label while pulling and starts the animation when loading begins. It also calls
 * setNoMoreData, which swaps the animation for an end-of-list label. The height is forced to 50dp
 * on attach, and the finish delay is a fixed 500.
 */
package com.garrezo.insurance.common.view.refresh

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible

class DefaultLoadFooter : LinearLayout, RefreshFooter {

    private lateinit var tvTitleText: TextView
    private lateinit var rotateProgress: LottieAnimationView
    private var mFinishDuration = 500
    /**
     * This is the label shown in place of the animation once setNoMoreData(true) is called.
     */
    val REFRESH_FOOTER_NOTHING: String = "已全部加载"

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return mFinishDuration
    }

    /**
     * Only true changes the views; false leaves the label and animation as they are. A later None
     * or PullUpToLoad state hides the label and shows the animation again. The method returns
     * false in both cases.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (noMoreData) {
            tvTitleText?.text = REFRESH_FOOTER_NOTHING
            tvTitleText?.setTextColor(Color.parseColor("#525B66"))
            rotateProgress.gone()
            tvTitleText?.visible()
        }
        return false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState, newState: RefreshState) {
        // The pull and release states look the same. Only Loading starts playback, and no repeat
        // count is set, so the animation uses Lottie's default count. All other states leave the
        // views untouched.
        when (newState) {
            RefreshState.None, RefreshState.PullUpToLoad -> {
                tvTitleText?.gone()
                rotateProgress.visible()
            }
            RefreshState.ReleaseToLoad -> {
                tvTitleText?.gone()
                rotateProgress.visible()
            }
            RefreshState.Loading -> {
                tvTitleText?.gone()
                rotateProgress.playAnimation()
            }
            else -> {
            }
        }
    }

    /**
     * This assumes the parent has already set layoutParams, which holds once the view is attached.
     * The 50dp height overrides whatever the layout assigned.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var lp = layoutParams
        lp.height = dp2px(50F)
        layoutParams = lp
    }

    /**
     * Only a Context constructor exists, so the footer is created in code rather than inflated
     * from XML.
     */
    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        tvTitleText = TextView(context)
        tvTitleText.textSize = 13F
        tvTitleText.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT)
        // No vertical padding; the footer's centre gravity centres the end-of-list text inside the
        // 50dp footer.
        tvTitleText.setPadding(0, 0, 0, 0)
        tvTitleText.setTextColor(Color.parseColor("#FF999999"))

        rotateProgress = LottieAnimationView(context)
        rotateProgress.imageAssetsFolder = "images/"
        rotateProgress.setAnimation(R.raw.anim_load_more)
        rotateProgress.repeatMode = LottieDrawable.RESTART

        // The animation has a fixed 50x35dp size and a 2.5dp gap before the label. The label is
        // added after it, so it sits to the right.
        rotateProgress.layoutParams = LayoutParams(dp2px(50F),
            dp2px(35F)).apply {
            setMargins(0, 0, dp2px(2.5F), 0)
        }
        addView(rotateProgress)
        addView(tvTitleText)
    }

    override fun getView(): DefaultLoadFooter {
        return this
    }

    /**
     * Horizontal drag is off and the drag, move, release and animator callbacks below are empty.
     * The footer therefore reacts only to state changes and setNoMoreData.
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
