package com.garrezo.insurance.common.base

import android.view.KeyEvent

/**
 * Default implementation of the callback for key events.
 */
open class KeyCallbackAdapter : KeyCallback {
    /**
     * Empty bodies let subclasses override only the key direction they care about.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?) {}
    override fun onKeyUp(keyCode: Int, event: KeyEvent?) {}
}
