/*
 * A single shared object holds the indicator's sizes, colours and page state, so all its users see
 * the same values; the sizes come from dp2px at first access.
 */
package com.garrezo.insuarce.ui

import android.graphics.Color

/**
 * FacegooIndicator 的绘制参数与当前位置。
 */
object IndicatorOptions {
    var pageSize = 0
    var currentPosition = 0
    var slideProgress = 0f
    var normalSliderWidth = 4f.dp2px()
    var checkedSliderWidth = 12f.dp2px()
    var sliderHeight = 4f.dp2px()
    var sliderGap = 4f.dp2px()
    var normalSliderColor = Color.parseColor("#D8D8D8")
    var checkedSliderColor = Color.parseColor("#4F6BFF")
}
