/*
 * A CoordinatorLayout that calls an optional callback every time the framework asks it whether to
 * intercept a touch event. It then returns the stock CoordinatorLayout decision unchanged.
 */
package com.garrezo.insurance.common.view.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.coordinatorlayout.widget.CoordinatorLayout

class CustomCoordinatorLayout : CoordinatorLayout {


    private var mListener: OnInterceptTouchListener? = null

    fun setOnInterceptTouchListener(listener: OnInterceptTouchListener?) {
        mListener = listener
    }

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The callback receives no event and cannot change the result. A null listener simply
        // skips it.
        mListener?.onIntercept()
        return super.onInterceptTouchEvent(ev)
    }

    interface OnInterceptTouchListener {
        fun onIntercept()
    }
}
