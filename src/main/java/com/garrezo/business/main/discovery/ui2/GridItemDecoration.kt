package com.garrezo.business.main.discovery.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of [spanCount] columns: [hSpacePx] between two columns (none at the outer
 * edges, shared so every column keeps the same width) and [vSpacePx] above every row but the first.
 */
class GridItemDecoration(
    private val hSpacePx: Int,
    private val vSpacePx: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // The manager's own spanIndex is preferred. position % spanCount is only a fallback for
        // other layout params.
        val column = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: (position % spanCount)
        // With hSpacePx 30 and spanCount 3, left is 0, 10 and 20 and right is 20, 10 and 0, so
        // each column gives up 20.
        outRect.left = column * hSpacePx / spanCount
        outRect.right = hSpacePx - (column + 1) * hSpacePx / spanCount
        // This treats the first spanCount positions as the first row, which holds only while every
        // item spans one column.
        outRect.top = if (position >= spanCount) vSpacePx else 0
    }
}
