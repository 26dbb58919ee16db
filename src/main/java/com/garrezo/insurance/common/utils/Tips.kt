/*
 * Short toasts on Injector's application context, so no Activity is needed; getToast returns one
 * not yet shown, for callers to change first.
 */
package com.garrezo.insurance.common.utils

import android.widget.Toast
import com.garrezo.insurance.common.injector.Injector

/**
 * 统一的 toast：应用级 Context，短时显示。
 */
object Tips {

    fun getToast(message: String): Toast =
        Toast.makeText(Injector.applicationContext, message, Toast.LENGTH_SHORT)

    fun show(message: String) {
        getToast(message).show()
    }
}
