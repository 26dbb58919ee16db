/*
 * Checks that the app's own network code reaches the backend through two fetches: the config read
 * and the splash info cached in SPUtils. Both poll, because the answers arrive on other threads.
 */
package com.garrezo.insurance

import android.os.Looper
import com.garrezo.insurance.common.pop.QJConfig
import com.garrezo.insurance.common.user.ConfigUtil
import com.garrezo.insurance.splash.vm.SplashVM
import com.garrezo.lib.utils.SPUtils
import com.google.gson.Gson
import com.obsaro.app.qjbclient.run.Backend
import com.obsaro.app.qjbclient.run.Routes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's own network code reaches the backend stand-in (https, through the proxy setting). */
@RunWith(RobolectricTestRunner::class)
class BackendTest {

    @Before
    fun backend() {
        Backend.start()
        Routes.restart(RuntimeEnvironment.getApplication())
    }

    /**
     * Tries up to 200 times with 50 ms sleeps, about ten seconds, idling the main looper each time
     * so posted callbacks can store their result; an empty string counts as not yet stored.
     */
    private fun waitFor(key: String): String {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            SPUtils[key, ""].takeIf { it.isNotEmpty() }?.let { return it }
            Thread.sleep(50)
        }
        error("$key never stored")
    }

    @Test
    fun configIsFetchedFromTheServer() {
        var config: QJConfig? = null
        repeat(200) {
            // Keeps the first non-null config and stops asking once it has one; the loop still
            // runs all 200 rounds but sleeps only while config is null.
            config = config ?: ConfigUtil.getQJConfig()
            if (config == null) Thread.sleep(50)
        }
        assertTrue(config!!.setting.userPro.startsWith("https://"))
    }

    @Test
    fun splashModelIsCachedForTheNextStart() {
        SplashVM().fetchSplashInfo()
        val splash = Gson().fromJson(waitFor("splash_info"), Map::class.java)
        assertEquals(true, (splash["image"] as String).startsWith("https://"))
    }
}
