/*
 * onMeasure and onLayout apply the same wrapping rule: children go left to right and start a new
 * row when the next one would pass the right padding edge, and each row is as tall as its tallest
 * child. Gone children take no space, and margins are not counted in either pass.
 */
package com.garrezo.insurance.video.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * 标签流式布局：子视图从左到右排列，放不下时换行
 */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With an UNSPECIFIED width there is no limit, so measuring puts every child on one row.
        val limited = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
        var lineWidth = 0
        var lineHeight = 0
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // lineWidth > 0 keeps a child wider than the row on a row of its own, with no empty
            // row before it; e.g. with a limit of 100, widths 60 then 50 give 110, so the 50
            // starts row two.
            if (limited && lineWidth > 0 && lineWidth + child.measuredWidth > maxWidth) {
                width = maxOf(width, lineWidth)
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        // Adds the last row, which the loop never closes; e.g. rows 30 and 20 high give 50 plus
        // vertical padding.
        width = maxOf(width, lineWidth) + paddingLeft + paddingRight
        height += lineHeight + paddingTop + paddingBottom
        // resolveSize caps the size at an AT_MOST limit and takes an EXACTLY size as given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Child positions are relative to this view, so the right edge is the width minus the
        // right padding.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Uses the same first-in-row test as onMeasure, so rows break at the same children
            // when the laid-out width equals the measured limit.
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
