package com.garrezo.insurance.common.view.refresh

/**
 * Paging state of a list: the page to request next (counting from 1) and the page size.
 */
class PageInfo(val pageSize: Int = 10) {
    /**
     * Only reset and nextPage change it, and there is no upper bound or pageSize check.
     */
    var page = FIRST_PAGE
        private set

    val isFirstPage: Boolean
        get() = page == FIRST_PAGE

    fun reset() {
        page = FIRST_PAGE
    }

    fun nextPage() {
        page++
    }

    companion object {
        private const val FIRST_PAGE = 1
    }
}
