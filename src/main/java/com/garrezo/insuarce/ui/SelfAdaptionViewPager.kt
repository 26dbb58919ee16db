/*
 * Makes the pager as tall as its tallest child instead of following the height it is given by its
 * parent.
 */
package com.garrezo.insuarce.ui

import android.content.Context
import android.util.AttributeSet
import kotlin.math.max

class SelfAdaptionViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?): AutoScrollViewPager(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        var height = 0
        if (childCount > 0) {
            for (i in 0 until childCount) {
                // Each child is measured with unbounded height so it reports its natural size.
                // With no children the height stays 0. super.onMeasure then gets the tallest
                // height as an exact spec.
                getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                height = max(height, getChildAt(i).measuredHeight)
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

}
