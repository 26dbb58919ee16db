package com.obsaro.app.qjbclient.run

import android.app.Application
import android.content.BroadcastReceiver
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.UtilsFileProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.garrezo.lib.event.LocalEventBus
import org.robolectric.Robolectric

/**
 * Host part: a real process starts ARouter once; Robolectric keeps its static state from one test's
 * application to the next, so a test starts it again for the application it runs with. So too the
 * one LocalBroadcastManager behind LocalEventBus, which would keep every receiver earlier tests'
 * activities registered, and the chat link ([MqttHost.reset]). A process start also creates the
 * manifest's utilcode provider, which hands utilcode this application (Robolectric creates it only
 * when it is first asked for), with FileProvider's path cache still empty.
 */
object Routes {
    fun restart(app: Application) {
        // Runs before the broadcast manager is replaced, so anything the old link's close queues
        // is dropped with the old manager below.
        MqttHost.reset(app)
        // ARouter.init does nothing while hasInit is true, so the flag is cleared first.
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        // Empties the last init's tables, including the Recorder that Navigations.install put
        // there.
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        ARouter.init(app)
        // Nothing of the earlier process receives any more: a broadcast it still has queued (such as
        // its chat link's connection loss) is dropped, not handed to a receiver of that process.
        val old = LocalBroadcastManager.getInstance(app)
        // The keys are copied under the manager's own lock because unregisterReceiver changes this
        // map. The receivers are then removed outside the lock.
        val receivers = LocalBroadcastManager::class.java.getDeclaredField("mReceivers").apply { isAccessible = true }.get(old) as Map<*, *>
        synchronized(receivers) { receivers.keys.toList() }.forEach { old.unregisterReceiver(it as BroadcastReceiver) }
        // With the singleton cleared, getInstance in LocalEventBus.init builds a new manager for
        // this application.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        LocalEventBus.init(app)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // GET_META_DATA includes the provider's meta-data, which FileProvider reads for its paths.
        // !! fails at once if the manifest declares no such provider.
        val provider = app.packageManager.resolveContentProvider("${app.packageName}.utilcode.fileprovider", PackageManager.GET_META_DATA)!!
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create(provider)
    }
}
