package com.garrezo.insurance.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.garrezo.business.main.HomeStart
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.mine.repo.MineRepo
import com.obsaro.app.qjbclient.run.Backend
import com.obsaro.app.qjbclient.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test host parts for the mine area. */
object MineHost {
    /**
     * Controllers opened through startNext, closed newest first by closeAll.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Closes the activities a test opened, as the system would when the process goes: their view
     * models' work and event observers end with them, so nothing reaches the next test.
     */
    fun closeAll() {
        HomeStart.leave()
        // runCatching keeps one failing teardown from stopping the others from closing.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        // Runs what the teardown posted before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
        // The app's double-tap guard (600 ms, wall clock) keeps the last tap time in a static; a
        // new process starts at 0, so the next test's first tap is not taken for a double tap.
        Class.forName("com.garrezo.insurance.common.utils.ViewUtilsKtKt").getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        // Checked after each idle, so a condition that already holds returns even when the timeout
        // is 0. Running out of time throws IllegalStateException.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /**
     * Logs in by SMS code through the app's own repository and UserSystem. What the app sent while
     * logged out (a logout's push-channel call, the screens' reloads) answers "not logged in", and
     * such an answer taken after this login would end it; a user takes seconds to log in again, so
     * here those requests answer first: before the code is asked for and again before the login,
     * without running the main thread, whose pending requests then go out with the new session.
     */
    fun loginByPhone(phone: String) {
        idleUntil { Backend.server.requestsInFlight() == 0 }
        runBlocking { MineRepo.sendIdentifyCode(phone) }
        // data!! fails the test if the server refuses the code.
        val user = runBlocking { MineRepo.phoneLogin(phone, Backend.server.smsCode(phone)) }.data!!
        val end = System.currentTimeMillis() + 10_000
        // This wait only sleeps, so the main thread sends nothing meanwhile. After 10 s it goes on
        // without failing, even if requests remain.
        while (Backend.server.requestsInFlight() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
        // The session is installed only after the in-flight requests have answered.
        UserSystem.loginAppUserInfo(user)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The 我的 tab of a later start (HomeActivity's "/mine/home2" route fragment), once tapped. */
    fun showMineTab(): Pair<Activity, Fragment> {
        val home = HomeStart.home()
        // Child 3 of the bottom bar is the tab whose fragment is tagged "3".
        home.findViewById<LinearLayout>(com.garrezo.business.main.R.id.navigation).getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drops starts from bringing up home, so nextIntent reads only what later taps start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return home to home.supportFragmentManager.findFragmentByTag("3")!!
    }

    /** The next activity intent the app starts (navigation may go through ARouter's thread pool). */
    fun nextIntent(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent queued; the next line takes it.
        idleUntil { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /** Starts, as the system would, the activity the app last asked for (from any context). */
    fun startNext(): ActivityController<Activity> {
        val intent = nextIntent()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create through resume, and the controller is kept so closeAll can close it.
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }
    }

    /**
     * Host part: the WeChat app answering an auth request. It opens the app's WXEntryActivity with
     * a SendAuth response carrying [code] (framed and check-summed as the SDK expects); the entry
     * activity closes and the activity under it, [back], comes to the front again.
     */
    fun deliverWeChatAuth(code: String, back: ActivityController<out Activity>) {
        // errCode 0 marks a successful auth carrying [code].
        val resp = SendAuth.Resp().apply { this.code = code; errCode = 0; state = "qijianbao_wechat_login_android" }
        val content = "weixin://sendresp?appid=wechat"
        val sdk = 0x27000D00
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
            .putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", 1)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
        // A handled response finishes the entry activity during setup.
        check(entry.get().isFinishing) { "WXEntryActivity did not handle the response" }
        entry.pause().stop().destroy()
        // Pausing and resuming [back] brings it to the front again, as when the entry activity
        // closes over it.
        back.pause().resume()
    }
}
