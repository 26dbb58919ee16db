package com.garrezo.insurance.common.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells a list's vertical scrolling apart: reaching the top or the end comes before the plain up or
 * down move.
 */
open class OnVerticalScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when {
            // At most one callback fires per event. A list too short to scroll always reports top,
            // never end or a direction.
            !recyclerView.canScrollVertically(-1) -> onScrolledToTop()
            !recyclerView.canScrollVertically(1) -> onScrolledToEnd()
            dy < 0 -> onScrolledUp()
            dy > 0 -> onScrolledDown()
        }
    }

    open fun onScrolledUp() {}

    open fun onScrolledDown() {}

    open fun onScrolledToTop() {}

    open fun onScrolledToEnd() {}
}
