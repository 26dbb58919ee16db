package com.obsaro.app.qjbclient.run

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.garrezo.insurance.common.socket.ConnectStatus
import com.garrezo.insurance.common.socket.OkSocketManager2
import org.eclipse.paho.android.service.MqttService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Host part: the system binds the manifest's Paho MqttService when the app asks; under Robolectric
 * the host creates the service and hands its binder to bindService calls, as the system would.
 */
object MqttHost {
    /**
     * The first call serves a bindService whose intent equals this one. The second serves any
     * other intent for the component.
     */
    fun bind(app: Application) {
        // Each call makes a new service instance, and the app is handed that instance's binder.
        val service = Robolectric.setupService(MqttService::class.java)
        val intent = Intent(app, MqttService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, MqttService::class.java), service.onBind(intent)
        )
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MqttService::class.java), service.onBind(intent))
    }

    /**
     * Before a test: a new process has no chat link. One an earlier test left (still being made on
     * another thread, or made through that test's service) is let settle with this app's service,
     * then closed, and the app-wide manager starts from its initial state.
     */
    fun reset(app: Application) {
        // Binding starts the service, which runs what the main looper holds: a client the old link
        // made before this point finds no service bound and fails, as it would in a process that
        // is gone; the next attempt binds.
        for (attempt in 0 until 5) if (runCatching { bind(app) }.isSuccess) break
        // Waits at most 10 s, checking every 20 ms, while the status level stays 0. The main
        // looper runs on each turn so the old link's callbacks can land.
        val end = System.currentTimeMillis() + 10_000
        while (OkSocketManager2.status.level == 0 && System.currentTimeMillis() < end) {
            // A queued task from an earlier test that throws must not stop the reset.
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            Thread.sleep(20)
        }
        // Closing may fail, for instance for a link that never came up. The fields are cleared
        // below either way.
        runCatching { OkSocketManager2.shutDown() }
        // About 200 ms of looper runs give the close's callbacks a chance to land before the
        // fields are reset.
        repeat(10) { runCatching { shadowOf(Looper.getMainLooper()).idle() }; Thread.sleep(20) }
        OkSocketManager2.mqttAndroidClient = null
        OkSocketManager2.status = ConnectStatus.Closed
    }
}
