/*
 * A single-line TextView that scrolls as a marquee once selected. isFocused reports the selection
 * state, so the marquee runs without the view taking real focus.
 */
package com.garrezo.insurance.video.live.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 单行跑马灯文字（公告）
 */
class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the scroll without limit.
        marqueeRepeatLimit = -1
    }

    /** 开始滚动 */
    fun startScroll() {
        isSelected = true
    }

    override fun isFocused(): Boolean = isSelected
}
