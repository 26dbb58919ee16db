/*
 * Text view that turns bold at construction, keeping the typeface family from XML or the style; a
 * later setTypeface call can replace it.
 */
package com.garrezo.insurance.common.view.div

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 数字文本（顾问卡片的服务人数、评价数、从业年限），数字加粗显示。
 */
class NumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTypeface(typeface, Typeface.BOLD)
    }
}
