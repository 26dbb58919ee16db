package com.garrezo.lib.ext

import android.app.Activity

/**
 * The sentinel orientation used when the gravity angle is not trusted. It falls outside every
 * range.
 */
const val ORIENTATION_UNKNOWN: Int = -1
const val OneEightyOverPi = 57.29577957855f

/**
 * Null unless the activity implements OrientationObserver.
 */
val Activity.orientationObservable: OrientationObservable?
    get() = (this as? OrientationObserver)?.orientationObservable
