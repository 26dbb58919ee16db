/*
 * Exercises the debug screens reached by route: the summary page, the environment switch it leads
 * to, and the quick-route list. Setup stores both first-run flags so the launch skips consent and
 * the guide, installs navigation capture, and waits for the socket link to come up before any test
 * runs. Each test calls go with a route, then next starts the activity the app asked for. The
 * after step puts the host and protocol environments back to their defaults, so a switch made in
 * one test does not carry into the next.
 */
package com.garrezo.insurance.common.change

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.socket.OkSocketManager2
import com.garrezo.insurance.de.PushTokenDebugActivity
import com.garrezo.lib.hijack.HostHijack
import com.garrezo.lib.utils.SPUtils
import com.obsaro.app.qjbclient.run.AppLauncher
import com.obsaro.app.qjbclient.run.Backend
import com.obsaro.app.qjbclient.run.Navigations
import com.obsaro.app.qjbclient.run.Routes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Backend.start()
        Routes.restart(app)
        SPUtils.put("user_privacy_protocol", true)
        SPUtils.put("guideShow", true)
        AppLauncher.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        Navigations.install()
        // the home tab's live card joins its room's chat under the splash; the env switch closes a made link
        val end = System.currentTimeMillis() + 10_000
        while (OkSocketManager2.status.level <= 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(OkSocketManager2.status.level > 0)
    }

    @After
    fun defaultEnv() {
        // Runs even when a test fails partway, so a changed environment is always reset.
        HostHijack.setHostEnv(HostHijack.Env.DEF)
        HostHijack.setCurrentProtocolEnv(HostHijack.ProtocolEnv.DEF)
    }

    /** Follows what the app just started, as the system would. */
    private fun next(): Activity = AppLauncher.launch(Navigations.started(app))

    @Test
    fun summaryLeadsToEnvSwitchWhichStoresEnvSchemeAndBxxx() {
        go("/common/summary")
        val summary = next()
        val info = summary.findViewById<TextView>(R.id.tvAppInfo).text.toString()
        assertTrue(info, info.contains("应用渠道: android") && info.contains("应用版本: 2.0.7"))

        summary.findViewById<Button>(R.id.btnEnv).performClick()
        val env = next() as EnvChangeActivity
        assertTrue(env.findViewById<RadioButton>(R.id.radio_production).isChecked)
        env.findViewById<RadioButton>(R.id.radio_test).performClick()
        env.findViewById<RadioButton>(R.id.radio_http).performClick()
        // The chosen environment is stored as a fixed prefix followed by the enum's ordinal, so
        // the expected value is built from TEST.ordinal rather than a literal digit.
        assertEquals("a1b2c3" + HostHijack.Env.TEST.ordinal, HostHijack.hostEnv)
        assertEquals(HostHijack.ProtocolEnv.HTTP.toString(), HostHijack.currentProtocolEnv)

        env.findViewById<Button>(R.id.btnPush).performClick()
        assertTrue(next() is PushTokenDebugActivity)

        // Typing a value and tapping its button stores it under the "bxxx" key and closes the
        // environment screen.
        env.findViewById<EditText>(R.id.etBx).setText("qa-7")
        env.findViewById<Button>(R.id.btBx).performClick()
        assertEquals("qa-7", SPUtils["bxxx", ""])
        assertTrue(env.isFinishing)
    }

    @Test
    fun quickRoutesSendTheirInput() {
        go("/common/quick")
        val quick = next() as RouterActivity
        val rows = quick.findViewById<RecyclerView>(R.id.rlvRouter)

        fun enter(title: String, input: String) {
            @Suppress("UNCHECKED_CAST")
            val position = (rows.adapter as BaseQuickAdapter<RouterActivity.Quick, *>).data.indexOfFirst { it.title == title }
            // Scrolls and idles first, because findViewHolderForAdapterPosition returns null for
            // rows that are not bound on screen.
            rows.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // The row tap opens a dialog with a text field; its positive button sends the typed
            // text as the route's parameter, which Navigations.next then shows.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.paramET).setText(input)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        enter("预约", "L100")
        assertEquals("L100", Navigations.next(app).getString("live_id"))

        enter("保险产品网页", "https://portal.central.example/#/about")
        val web = Navigations.next(app).getBundle("bundle_router")!!
        @Suppress("DEPRECATION")
        assertEquals("https://portal.central.example/#/about", (web.getSerializable("common_router") as Route).params!!.r_id)
    }
}
