/*
 * The information layer on each short-video page. It inflates common_view_component into itself,
 * keeps its TagFlowLayout and fills it through addTags. As an IControlComponent it only stores the
 * wrapper and returns itself; every player callback is empty.
 */
package com.garrezo.insurance.video.swipe.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.flowlayout.TagFlowLayout
import com.garrezo.videoplayer.controller.ControlWrapper
import com.garrezo.videoplayer.controller.IControlComponent

/**
 * 短视频页面底部的信息：标题、标签、喜欢
 */
class CommonVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IControlComponent {

    private var mControlWrapper: ControlWrapper? = null
    private val tfl: TagFlowLayout

    init {
        // attachToRoot true makes the inflated views children of this FrameLayout, so findViewById
        // finds tfl right after.
        LayoutInflater.from(context).inflate(R.layout.common_view_component, this, true)
        tfl = findViewById(R.id.tfl)
    }

    /** 每个标签显示为 "#标签" */
    fun addTags(tags: List<String>?) {
        // Existing tags are removed first, so each call replaces the tags rather than appending. A
        // null list just clears them.
        tfl.removeAllViews()
        tags.orEmpty().forEach { tag ->
            tfl.addView(TextView(context).apply {
                text = "#$tag"
                setTextColor(Color.WHITE)
                // Right and bottom padding spaces the tags 8dp apart across and 4dp down.
                setPadding(0, 0, dp2px(8), dp2px(4))
            })
        }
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
