package com.obsaro.app.qjbclient.run

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.DegradeService
import org.robolectric.Shadows.shadowOf

/**
 * Host part: what the app asked ARouter to open. A screen in this build is started (Robolectric
 * records the start); a path whose screen is not in this build is handed to ARouter's
 * DegradeService, which [install] registers (call after [Routes.restart]) to record it.
 */
object Navigations {
    /**
     * Postcards handed to the degrade service, oldest first. Only install empties the list.
     */
    private val lost = mutableListOf<Postcard>()

    class Recorder : DegradeService {
        override fun init(context: Context?) {}
        override fun onLost(context: Context?, postcard: Postcard) {
            lost += postcard
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun install() {
        lost.clear()
        // Registered by interface name in providersIndex, where ARouter looks a provider up by
        // type, and by path in routes. Routes.restart clears the Warehouse, so install must come
        // after it.
        val meta = RouteMeta.build(RouteType.PROVIDER, Recorder::class.java, "/host/degrade", "host", null, -1, Int.MIN_VALUE)
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        fun map(name: String) = warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        map("providersIndex")[DegradeService::class.java.name] = meta
        map("routes")["/host/degrade"] = meta
    }

    /** The next activity the app started; ARouter starts it from its interceptor thread, so this waits. */
    fun started(app: Application): Intent = poll { shadowOf(app).nextStartedActivity }

    /** The extras of the next request: an activity started or a path not in this build. */
    fun next(app: Application): Bundle =
        poll { shadowOf(app).nextStartedActivity?.let { it.extras ?: Bundle() } ?: lost.removeFirstOrNull()?.extras }

    /**
     * Gives up after 250 tries about 20 ms apart, roughly 5 s plus looper time. The looper runs
     * before each look so work posted to it counts.
     */
    private fun <T> poll(next: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            // repeat is inline, so this returns from poll itself.
            next()?.let { return it }
            Thread.sleep(20)
        }
        error("the app asked for no navigation")
    }
}
