package com.garrezo.business.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrezo.business.main.home.ui.FooterFragment
import com.garrezo.business.main.home.ui.HomeFragment
import android.os.Looper
import com.garrezo.insurance.common.socket.OkSocketManager2
import com.garrezo.insurance.common.user.UserModel
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.lib.utils.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.obsaro.app.qjbclient.run.AppLauncher
import com.obsaro.app.qjbclient.run.Backend
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test side of a later start: the flags an earlier start left (consent, guide seen, first-install
 * login prompt shown), a start from the launcher, and time passing on the main thread.
 */
object HomeStart {

    private val app get() = RuntimeEnvironment.getApplication()

    fun earlierStartDone() {
        SPUtils.put("user_privacy_protocol", true)
        SPUtils.put("guideShow", true)
        SPUtils.put("is_first_install", false)
    }

    fun launch(): Activity = AppLauncher.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** A later start, past the splash (3 s countdown and its fade). */
    fun home(): HomeActivity {
        earlierStartDone()
        val home = launch() as HomeActivity
        pass(Duration.ofSeconds(4))
        return home
    }

    /** The home tab of a later start, once its sections are in (the footer always comes last). */
    fun homeTab(home: HomeActivity = home()): HomeFragment {
        val tab = home.supportFragmentManager.findFragmentByTag("0") as HomeFragment
        waitUntil("home sections") { tab.childFragmentManager.fragments.any { it is FooterFragment } }
        return tab
    }

    /** Taps the home tab's entrance (king banner) with this label. */
    fun tapEntrance(tab: HomeFragment, label: String) {
        val grid = tab.requireView().findViewById<ViewGroup>(R.id.gridView)
        val item = grid.allViews().first { (it as? TextView)?.text == label }.parent as View
        item.performClick()
        pass(Duration.ofMillis(100))
    }

    private fun View.allViews(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).allViews() }
        else sequenceOf(this)

    fun pass(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** Runs the main thread until [done] holds; network answers arrive from other threads. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Time passes on the main thread too (frames, animations) while the answer is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The next activity the app starts of [activity], skipping others (routes start them from other threads). */
    fun started(activity: Class<out Activity>): Intent {
        var next: Intent? = null
        waitUntil("${activity.simpleName} started") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == activity.name }
                ?.let { next = it }
            next != null
        }
        return next!!
    }

    /**
     * After a test: the chat link outlives the activities (as in the app); it is let settle and
     * closed here, with its last callbacks, not in the next test's application.
     */
    fun leave() {
        runCatching { waitUntil("the chat link settling") { OkSocketManager2.status.level != 0 } }
        runCatching { OkSocketManager2.shutDown() }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) }
        UserSystem.loginOut(false)
    }

    /** A user who logged in earlier with phone and SMS code (the login screens are another area's). */
    fun loggedIn(phone: String = "13800001234") {
        val client = OkHttpClient()
        fun post(path: String, vararg form: Pair<String, String>): String {
            val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
            val request = Request.Builder().url("https://service.example/api/app/$path").post(body).build()
            return client.newCall(request).execute().use { it.body!!.string() }
        }
        post("sendSms", "phone" to phone)
        val answer = post("phoneLogin", "phone" to phone, "code" to Backend.server.smsCode(phone))
        val data = JsonParser.parseString(answer).asJsonObject.get("data")
        UserSystem.loginAppUserInfo(Gson().fromJson(data, UserModel::class.java))
    }
}
