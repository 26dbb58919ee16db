/*
 * Ends a load-more and marks no more data when size falls below pageSize; for example, 20
 * requested and 12 returned.
 */
@file:JvmName("DefaultRefreshLayoutKt")

package com.garrezo.insurance.common.view.refresh

fun DefaultRefreshLayout.finishLoadMost(pageSize: Int, size: Int) {
    if (size < pageSize) {
        this.finishLoadMoreWithNoMoreData()
    } else {
        this.finishLoadMore()
    }

}
