/*
 * Callback that reports which named control the user tapped.
 */
package com.garrezo.insurance.video.pip

interface Click {

    fun onClick(name: String)

}
