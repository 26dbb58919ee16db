/*
 * Maps gravity-sensor readings to requested screen orientations for one activity, and lets a
 * manual toggle switch off sensor handling for a while. A lifecycle observer added at construction
 * looks up the sensor on create and registers the listener on start. It sets the paused flag on
 * resume and pause, and unregisters on destroy. onSensorChanged, the lifecycle callbacks and
 * toggleRotate's coroutine all share paused.
 */
package com.garrezo.lib.ext

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.atan2
import kotlin.math.roundToInt

class OrientationObservable(private val activity: AppCompatActivity) : SensorEventListener {
    //是否支持旋转
    var enable: Boolean = true
    //是否支持反方向旋转
    var enableReverse: Boolean = true
    /**
     * While true, onSensorChanged drops every reading. It is written by onResume, onPause and the
     * toggleRotate timer.
     */
    private var paused: Boolean = false
    private lateinit var sm: SensorManager
    private lateinit var sensor: Sensor
    private var delayPauseJob: Job? = null

    init {
        // addObserver replays lifecycle events the activity has already passed, so sm and sensor
        // are set before onStart uses them.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                sm = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                sensor = sm.getDefaultSensor(Sensor.TYPE_GRAVITY)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                sm.registerListener(this@OrientationObservable, sensor, SensorManager.SENSOR_DELAY_UI)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                paused = false
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onStop(owner)
                paused = true
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                sm.unregisterListener(this@OrientationObservable)
            }
        })
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        if (!enable) return
        // Readings are dropped when enable is false, when accelerometerRotationEnabled() returns
        // false, or while paused.
        if (!activity.accelerometerRotationEnabled()) return
        if (paused) {
            return
        }

        var orientation = ORIENTATION_UNKNOWN
        val X = -event.values[0]
        val Y = -event.values[1]
        val Z = -event.values[2]
        // The angle is trusted only when the in-plane magnitude is at least half of |Z|. A device
        // lying nearly flat keeps ORIENTATION_UNKNOWN.
        val magnitude = X * X + Y * Y
        // Don't trust the angle if the magnitude is small compared to the z value
        if (magnitude * 4 >= Z * Z) {
            val oneEightyOverPi = OneEightyOverPi
            val angle = atan2(-Y, X) * oneEightyOverPi
            // Example: values[0]=9.8 and values[1]=0 give X=-9.8 and Y=0. atan2 then yields 180°,
            // so 90-180=-90, which normalizes to 270 and selects LANDSCAPE.
            orientation = (90 - angle.roundToInt())
            // normalize to 0 - 359 range
            while (orientation >= 360) {
                orientation -= 360
            }
            while (orientation < 0) {
                orientation += 360
            }
        }

        // The values 0, 45, 135, 225, 315 and ORIENTATION_UNKNOWN match no range and leave the
        // orientation unchanged. The reverse ranges apply only when enableReverse is true.
        when (orientation) {
            in 46..134 -> {
                if (enableReverse) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            }
            in 136..224 -> {
                if (enableReverse) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                }
            }
            in 226..314 -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            in 316..359 -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            in 1..44 -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            else -> {
            }
        }
    }

    //手动改变旋转方向
    private fun changeOrientation() {
        // Picks portrait or landscape from isFullScreen() alone, without reading the sensor.
        val isFullScreen = activity.isFullScreen()
        if (isFullScreen) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    //旋转
    fun toggleRotate() {
        if (!enable) {
            changeOrientation()
            return
        }
        if (!activity.accelerometerRotationEnabled()) {
            changeOrientation()
        } else {
            // With auto-rotation on, sensor handling is paused for 10 seconds so the next reading
            // cannot undo the manual change. Any earlier timer is cancelled first, so its
            // paused=false cannot end the new window early.
            delayPauseJob?.run {
                cancel()
                delayPauseJob = null
            }
            delayPauseJob = activity.lifecycleScope.launch {
                paused = true
                changeOrientation()
                delay(10000L)
                paused = false
                delayPauseJob = null
            }
        }
    }
}
