/*
 * A SmartRefreshLayout subclass that stores its construction Context in mContext and passes touch
 * interception straight to the parent. Its two constructors cover creation in code and inflation
 * from XML with attributes.
 */
package com.garrezo.insurance.common.view.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class DefaultRefreshLayout : SmartRefreshLayout {

    private lateinit var mContext: Context
    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

}
