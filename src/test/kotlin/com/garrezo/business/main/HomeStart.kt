package com.garrezo.business.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.platform.app.InstrumentationRegistry
import com.garrezo.business.main.home.ui.FooterFragment
import com.garrezo.business.main.home.ui.HomeFragment
import com.garrezo.insurance.common.socket.OkSocketManager2
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.mine.MineHost
import com.garrezo.lib.utils.SPUtils
import com.obsaro.app.qjbclient.run.AppLauncher
import com.obsaro.app.qjbclient.run.Backend
import com.obsaro.app.qjbclient.run.Routes
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test side of a later start: the flags an earlier start left (consent, guide seen, first-install
 * login prompt shown), a start from the launcher, and time passing on the main thread.
 */
object HomeStart {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Activities created since begin and not yet destroyed.
     */
    private val opened = mutableListOf<Activity>()

    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { opened += activity }
        override fun onActivityDestroyed(activity: Activity) { opened -= activity }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /** Before a test: the backend, the app's routes, and a note of every activity the test opens. */
    fun begin() {
        Backend.start()
        Routes.restart(app)
        opened.clear()
        app.registerActivityLifecycleCallbacks(tracker)
    }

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
        // Four seconds covers the 3 s countdown plus the fade.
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
        // The label's parent is the clickable item. first throws if no label matches.
        val item = grid.allViews().first { (it as? TextView)?.text == label }.parent as View
        item.performClick()
        // Lets the work posted by the click run.
        pass(Duration.ofMillis(100))
    }

    private fun View.allViews(): Sequence<View> =
        if (this is ViewGroup) sequenceOf(this) + (0 until childCount).asSequence().flatMap { getChildAt(it).allViews() }
        else sequenceOf(this)

    fun pass(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** Runs the main thread until [done] holds; network answers arrive from other threads. */
    fun waitUntil(what: String, done: () -> Boolean) {
        // A wall-clock limit of 10 s, since answers come from real threads that the looper clock
        // does not drive.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Time passes on the main thread too (frames, animations) while the answer is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // Gives the other threads real time to deliver.
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The next activity the app starts of [activity], skipping others (routes start them from other threads). */
    fun started(activity: Class<out Activity>): Intent {
        var next: Intent? = null
        waitUntil("${activity.simpleName} started") {
            // Drains started activities until one matches. Those skipped are consumed and lost to
            // later calls.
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
        // The activities close as they would when the process goes, and their observers with them.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Newest first. Each step runs only if the lifecycle got that far. Non-ComponentActivity
        // entries are taken as destroyed. runCatching keeps one failing close from stopping the
        // rest.
        opened.reversed().forEach { activity ->
            val state = (activity as? ComponentActivity)?.lifecycle?.currentState ?: Lifecycle.State.DESTROYED
            runCatching { if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity) }
            runCatching { if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(activity) }
            runCatching { if (state.isAtLeast(Lifecycle.State.CREATED)) instrumentation.callActivityOnDestroy(activity) }
        }
        opened.clear()
        // Level 0 counts as not settled yet. A timeout is ignored.
        runCatching { waitUntil("the chat link settling") { OkSocketManager2.status.level != 0 } }
        runCatching { OkSocketManager2.shutDown() }
        // About 1 s of idling, 25 × 40 ms, for the link's last callbacks.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40) }
        // Logged out so the next test starts without a user.
        UserSystem.loginOut(false)
    }

    /** A user who logged in earlier with phone and SMS code (the login screens are another area's). */
    fun loggedIn(phone: String = "13800001234") = MineHost.loginByPhone(phone)
}
