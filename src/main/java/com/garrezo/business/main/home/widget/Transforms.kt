/*
 * Holds file-private minimum scale and alpha values, both 0.85.
 */
package com.garrezo.business.main.home.widget

/**
 * 滑动轮播切换效果
 */

private const val MIN_SCALE = 0.85f
private const val MIN_ALPHA = 0.85f
