package com.obsaro.app.qjbclient.run

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Host part: a real process starts ARouter once; Robolectric keeps its static state from one test's
 * application to the next, so a test starts it again for the application it runs with.
 */
object Routes {
    fun restart(app: Application) {
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        ARouter.init(app)
    }
}
