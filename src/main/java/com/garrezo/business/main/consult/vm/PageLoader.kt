/*
 * Counts pages from 1 for call: refresh restarts at 1, loadMore advances the counter, and check
 * judges the returned list.
 */
package com.garrezo.business.main.consult.vm

class PageLoader(val call: (Int) -> Unit) {
    var noMore = false
    var isFirstPage = true
    private var page = 1

    fun refresh() {
        isFirstPage = true
        page = 1
        call(page)
    }

    fun loadMore() {
        isFirstPage = false
        page++
        call(page)
    }

    fun check(data: List<*>) {
        // A page with fewer than 10 items, such as 7, ends paging.
        noMore = data.isEmpty() || data.size < 10
    }
}
