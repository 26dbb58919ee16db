package com.obsaro.app.qjbclient.run

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import org.eclipse.paho.android.service.MqttService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Host part: the system binds the manifest's Paho MqttService when the app asks; under Robolectric
 * the host creates the service and hands its binder to bindService calls, as the system would.
 */
object MqttHost {
    fun bind(app: Application) {
        val service = Robolectric.setupService(MqttService::class.java)
        val intent = Intent(app, MqttService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, MqttService::class.java), service.onBind(intent)
        )
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MqttService::class.java), service.onBind(intent))
    }
}
