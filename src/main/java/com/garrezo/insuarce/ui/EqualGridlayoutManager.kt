/*
 * Sizes a grid RecyclerView to its content: onMeasure measures every item through
 * measureScrapChild, combines items into rows of spanCount, stacks the rows, and fits the total to
 * the parent's specs. measureScrapChild measures one recycler view with margins and decoration
 * insets into the shared measuredSize array, then recycles it.
 */
package com.garrezo.insuarce.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 支持高度不同，宽度相同的[androidx.recyclerview.widget.RecyclerView]
 * 主要用于image item宽度一样的item
 */
class EqualGridlayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    /**
     * Scratch buffer reused for each item: index 0 is width, index 1 height, both with margins and
     * decoration insets added.
     */
    private val measuredSize = IntArray(2)
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        var width = 0
        var height = 0
        val spanCount = spanCount
        val itemCount = itemCount
        var rWidth = 0
        var rHeight = 0
        var j = 0
        while (j < itemCount) {
            measureScrapChild(recycler, j, View.MeasureSpec.makeMeasureSpec(j, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(j, View.MeasureSpec.UNSPECIFIED),
                    measuredSize)
            // Column within the row: 0 starts a new row, spanCount - 1 ends it.
            val sCount = j % spanCount
            if (sCount == 0) {
                rWidth = measuredSize[0]
                rHeight = measuredSize[1]
            } else {
                // Vertical grids place a row's items side by side, so widths add and the row takes
                // its tallest item; horizontal grids swap the roles.
                if (orientation == RecyclerView.VERTICAL) {
                    rWidth += measuredSize[0]
                    rHeight = Math.max(rHeight, measuredSize[1])
                } else {
                    rWidth = Math.max(rWidth, measuredSize[0])
                    rHeight += measuredSize[1]
                }
            }
            // The final item also closes a row, so a partial last row counts; example: 5 vertical
            // items of 100x50 with spanCount 2 give rows 200, 200 and 100 wide, totalling 200x150.
            if (sCount == spanCount - 1 || j == state.itemCount - 1) {
                if (orientation == RecyclerView.HORIZONTAL) {
                    width += rWidth
                    height = Math.max(height, rHeight)
                } else {
                    width = Math.max(width, rWidth)
                    height += rHeight
                }
            }
            j++
        }
        // EXACTLY takes the parent size, AT_MOST caps the content size at it, and any other mode
        // uses the content size.
        setMeasuredDimension(when(widthMode){
            View.MeasureSpec.EXACTLY -> widthSize
            View.MeasureSpec.AT_MOST -> Math.min(widthSize, width)
            else -> width
        },when(heightMode){
            View.MeasureSpec.EXACTLY -> heightSize
            View.MeasureSpec.AT_MOST -> Math.min(heightSize, height)
            else -> height
        })
    }

    private fun measureScrapChild(recycler: RecyclerView.Recycler, position: Int, widthSpec: Int, heightSpec: Int,
                                  measuredDimension: IntArray) {
        val view = recycler.getViewForPosition(position)
        if (view != null) {
            val p = view.layoutParams as RecyclerView.LayoutParams
            // Padding is removed from the available space before the child's layout width and
            // height are resolved.
            val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, p.width)
            val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, paddingTop + paddingBottom, p.height)
            view.measure(childWidthSpec, childHeightSpec)
            measuredDimension[0] = view.measuredWidth + p.leftMargin + p.rightMargin
            measuredDimension[1] = view.measuredHeight + p.bottomMargin + p.topMargin
            val decorInsets = Rect()
            calculateItemDecorationsForChild(view, decorInsets)
            measuredDimension[0] = measuredDimension[0] + decorInsets.left
            measuredDimension[0] = measuredDimension[0] + decorInsets.right
            measuredDimension[1] = measuredDimension[1] + decorInsets.top
            measuredDimension[1] = measuredDimension[1] + decorInsets.bottom
            recycler.recycleView(view)
        }
    }
}
