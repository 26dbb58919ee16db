/*
 * Status bar height: setStatusBarHeight fills a cache, and while the cache is still negative the
 * system "status_bar_height" dimension is read instead, or 0 if it is absent.
 */
package com.garrezo.insuarce.ui

import android.content.Context

/**
 * 状态栏高度缓存，负数表示还不知道（SafeArea 从第一次 WindowInsets 读到后写入）。
 */
private var cachedStatusBarHeight = -1

/**
 * Returns the raw cache, so -1 until setStatusBarHeight has been called.
 */
fun getStatusBarHeight(): Int = cachedStatusBarHeight

fun setStatusBarHeight(height: Int) {
    cachedStatusBarHeight = height
}

fun getStatusBarHeight(context: Context): Int {
    if (cachedStatusBarHeight >= 0) return cachedStatusBarHeight
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
}

@JvmName("statusBarHeightOf")
fun Context.getStatusBarHeight(): Int = getStatusBarHeight(this)
