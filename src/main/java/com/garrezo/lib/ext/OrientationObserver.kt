package com.garrezo.lib.ext

/**
 * Implemented by an activity to expose its OrientationObservable.
 */
interface OrientationObserver {
    val orientationObservable: OrientationObservable
}
