/*
 * Extensions that add or remove a KeyCallback on a BaseActivity's list; each returns true only
 * when the list changed, and false for duplicates, absent callbacks, or any other Activity.
 */
@file:JvmName("BaseActivityKt")

package com.garrezo.insurance.common.base

import android.app.Activity

fun Activity.registerKeyCallback(callback: KeyCallback): Boolean {
    return if (this is BaseActivity) {
        if (!keyCallbacks.contains(callback)) {
            keyCallbacks.add(callback)
            true
        } else {
            false
        }
    } else {
        false
    }
}

fun Activity.unregisterKeyCallback(callback: KeyCallback): Boolean {
    return if (this is BaseActivity) {
        if (keyCallbacks.contains(callback)) {
            keyCallbacks.remove(callback)
            true
        } else {
            false
        }
    } else {
        false
    }
}
