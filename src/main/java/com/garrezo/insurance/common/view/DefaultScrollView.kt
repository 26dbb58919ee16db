/*
 * ScrollView that invokes a registered callback whenever a scroll change leaves its last child's
 * bottom edge exactly at the view's bottom.
 */
package com.garrezo.insurance.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class DefaultScrollView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(
    context,
    attrs,
    defStyleAttr
) {

    private var mBottomCallBack: (() -> Unit)? = null

    fun setBottomCallBack(bottomCallBack: () -> Unit) {
        mBottomCallBack = bottomCallBack
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val contentView = this.getChildAt(this.childCount - 1)
        // Example: content height 2000, view height 800 and scrollY 1200 give 0, which fires the
        // callback. Nothing runs if no callback is set.
        val deltaY = contentView.height - (this.height + this.scrollY)
        if (deltaY == 0) {
            mBottomCallBack?.invoke()
        }
    }
}
