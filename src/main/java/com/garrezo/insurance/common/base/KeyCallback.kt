package com.garrezo.insurance.common.base

import android.view.KeyEvent

/**
 * Both methods are notifications only; unlike View key handling, they return nothing, so they
 * cannot consume the event.
 */
interface KeyCallback {

    /**
     * @param keyCode The value in event.getKeyCode().
     * @param event   Description of the key event.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?)

    /**
     * @param keyCode The value in event.getKeyCode().
     * @param event   Description of the key event.
     */
    fun onKeyUp(keyCode: Int, event: KeyEvent?)
}
