/*
 * Paged payload; hasContent checks only data, ignoring total and pages.
 */
package com.sina.lib.network

data class PageBean<T>(
        val total: Int,
        val page: Int,
        val num: Int,
        val pages: Int,
        val data: List<T>,
        val avg_score: String?
)
