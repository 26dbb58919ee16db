/*
 * Click listener base that forwards a click to onSingleClick only when isFastClick() returns true.
 */
package com.garrezo.insurance.common.utils

import android.view.View

/**
 * 防连点的点击监听：距上次点击不足 600 ms 的点击被忽略（见 isFastClick）。
 */
abstract class OnSingleClickListener : View.OnClickListener {

    abstract fun onSingleClick(view: View)

    override fun onClick(v: View) {
        if (isFastClick()) {
            onSingleClick(v)
        }
    }
}
