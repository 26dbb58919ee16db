package com.garrezo.insurance.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A frame around a horizontal pager inside a vertical scroller: while a touch starts in it, the
 * parents leave the gesture to it, so a sideways swipe turns the pager instead of scrolling the page.
 */
class DefaultHorizontalFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // The request reaches every ancestor and lasts until the gesture ends, so even
            // vertical drags starting here stay with this view.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }
}
