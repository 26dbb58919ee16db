/*
 * Holds what one tab needs: how it is shown, which fragment it opens, how the status bar looks,
 * and what to report when it is clicked.
 */
package com.garrezo.business.main

import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

data class TabItem(
    val label: String,
    @DrawableRes
    val icon: Int,
    val fragment: Fragment,
    val statusBarColor: Int,
    val statusBarLight: Boolean = true,
    val clickReportText: String,
    val selectedTextColor: Int = Color.parseColor("#FF1F80FF"),   //文字被选中时的颜色
)
