package com.obsaro.app.qjbclient.run

import android.app.Application
import android.app.Service
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Host part: Robolectric only records the services the app (or an SDK in it) asks to start; this
 * runs them as the system would, creating the service and handing it each start intent.
 */
object StartedServices {
    fun run(app: Application) {
        while (true) {
            // Loops until the queue is empty, so services started from another service's
            // onStartCommand run too.
            val intent = shadowOf(app).nextStartedService ?: return
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Service>
            // Builds a new instance for every intent, with flags 0 and start id 1, even when the
            // same service was started before.
            Robolectric.buildService(type, intent).create().startCommand(0, 1)
        }
    }
}
