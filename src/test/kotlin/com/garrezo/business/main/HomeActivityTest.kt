/*
 * Drives the home screen under Robolectric by launching or fetching a HomeActivity after
 * HomeStart.begin, moving the clock with HomeStart.pass or polling with HomeStart.waitUntil, then
 * checking views, fragments, dialogs and started intents. The helpers tab and shown read the
 * bottom navigation's children and the tab fragments tagged "0" to "3", so every tab assertion
 * depends on those tags. Both update tests find the update dialog by its fragment tag self_update.
 * The splash-ad test launches twice, so the second start can show what the first one stored in
 * SPUtils.
 */
package com.garrezo.business.main

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.garrezo.insurance.SplashFragment
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.business.main.web.LinkDetailActivity
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * A getter rather than a stored field, so each access returns the application Robolectric
     * created for the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        // Called before every test so each one starts from what HomeStart.begin sets up; leave
        // below is its counterpart after each test.
        HomeStart.begin()
    }

    @After
    fun leave() = HomeStart.leave()

    /**
     * Index 0 to 3 picks a child of the navigation bar, in the same order as the four labels the
     * first test checks.
     */
    private fun tab(home: HomeActivity, index: Int) =
        home.findViewById<LinearLayout>(R.id.navigation).getChildAt(index)

    /**
     * Returns the one tab index whose fragment, tagged with that index as a string, is not hidden.
     * The !! throws if any of the four fragments is missing, and single throws if none or several
     * are visible, so the check also proves all four tabs were added.
     */
    private fun shown(home: HomeActivity) =
        (0..3).single { !home.supportFragmentManager.findFragmentByTag("$it")!!.isHidden }

    @Test
    fun laterStartShowsSplashThenTabsThatSwitchAndRefreshOnRetap() {
        // With notifications turned off in the shadowed NotificationManager, the test expects the
        // push-enable prompt to appear once the splash ends.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Marks an earlier start as done, so this launch is expected to take the later-start path
        // that opens with a SplashFragment.
        HomeStart.earlierStartDone()
        val home = HomeStart.launch() as HomeActivity
        assertTrue(home.supportFragmentManager.fragments.any { it is SplashFragment })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.llSplash).visibility)

        // Four seconds on the clock takes the launch past the splash: llSplash becomes GONE and
        // llContent VISIBLE.
        HomeStart.pass(Duration.ofSeconds(4))
        assertEquals(View.GONE, home.findViewById<View>(R.id.llSplash).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.llContent).visibility)
        // single fails if the prompt is missing or shown more than once, so exactly one
        // AlertDialog may be open at this point.
        val pushPrompt = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single()
        assertEquals("体验完整功能需要开启推送", pushPrompt.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(listOf("首页", "咨询", "发现", "我的"),
            (0..3).map { tab(home, it).findViewById<TextView>(R.id.tabText).text.toString() })
        assertEquals(0, shown(home))

        // The first tap on tab 2 switches to it; the second tap, on the tab that is already
        // selected, is expected to send refresh_tabs rather than switch again.
        tab(home, 2).performClick()
        HomeStart.pass(Duration.ofSeconds(1))
        assertEquals(2, shown(home))
        var refreshed: String? = null
        // The observer is added only after the first switch, so refreshed can only be set by an
        // event from the retap, which carries the tab's label in its tab extra.
        LocalEventBus.observe("refresh_tabs", home.lifecycle) { refreshed = it.getStringExtra("tab") }
        tab(home, 2).performClick()
        HomeStart.pass(Duration.ofSeconds(1))
        assertEquals("发现", refreshed)
        assertEquals(2, shown(home))
    }

    @Test
    fun tabRoutesSelectTheirTabAndAFifthTabIsIgnored() {
        val home = HomeStart.home()
        // follow fires a route, takes the intent the router started for HomeActivity and passes it
        // to the running instance through onNewIntent, instead of launching a second home.
        fun follow(route: Route) {
            to(route)
            val next = HomeStart.started(HomeActivity::class.java)
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, next)
            HomeStart.pass(Duration.ofSeconds(1))
        }
        follow(Route(null, "consulting_page"))
        assertEquals(1, shown(home))
        // A route to a fifth tab is followed in the same way, yet tab 1 stays shown, so an index
        // beyond the four tabs leaves the selection unchanged.
        follow(Route(null, "app_tab5"))
        assertEquals(1, shown(home))
    }

    @Test
    fun updateDialogOutlivesARecreateAndIsOfferedAgain() {
        val home = HomeStart.home()
        HomeStart.pass(Duration.ofSeconds(2))
        HomeStart.waitUntil("update dialog") { home.supportFragmentManager.findFragmentByTag("self_update") != null }
        // After recreate the old instance is finished, so the new HomeActivity is found through
        // the lifecycle monitor; single requires exactly one resumed instance.
        home.recreate()
        HomeStart.pass(Duration.ofSeconds(2))
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<HomeActivity>().single()
        HomeStart.waitUntil("update dialog again") { again.supportFragmentManager.findFragmentByTag("self_update") != null }
        val view = (again.supportFragmentManager.findFragmentByTag("self_update") as SelfUpdateFragment).requireView()
        // The new instance's dialog shows the same version label, so the offer is made again after
        // the recreate rather than lost with the old activity.
        assertEquals("2.1.0", view.findViewById<TextView>(R.id.verLabel).text.toString())
    }

    @Test
    fun versionCheckOffersTheUpdateWhichDownloadsAndGoesToTheInstaller() {
        val home = HomeStart.home()
        HomeStart.pass(Duration.ofSeconds(2))
        HomeStart.waitUntil("update dialog") { home.supportFragmentManager.findFragmentByTag("self_update") != null }
        val view = (home.supportFragmentManager.findFragmentByTag("self_update") as SelfUpdateFragment).requireView()
        assertEquals("2.1.0", view.findViewById<TextView>(R.id.verLabel).text.toString())

        view.findViewById<View>(R.id.updateBtn).performClick()
        // Tapping update starts the download. The install button turns visible only when it ends,
        // and then the progress must read 100 and a non-empty file named apk must exist in the
        // cache dir.
        HomeStart.waitUntil("download") { view.findViewById<View>(R.id.installBtn).visibility == View.VISIBLE }
        assertEquals(100, view.findViewById<ProgressBar>(R.id.progress).progress)
        val apk = File(app.cacheDir, "apk")
        assertTrue(apk.length() > 0)

        view.findViewById<View>(R.id.installBtn).performClick()
        HomeStart.pass(Duration.ofSeconds(1))
        // nextStartedActivity takes the next intent the shadowed application recorded. The
        // installer is recognised by ACTION_VIEW together with the APK MIME type.
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun tapOnTheCachedSplashAdFollowsItsRoute() {
        HomeStart.earlierStartDone()
        // This first launch only fills the cache: the wait ends once splash_info in SPUtils is
        // non-empty, and the second launch below shows that ad on its splash.
        HomeStart.launch()
        HomeStart.waitUntil("splash ad cached") { SPUtils["splash_info", ""].isNotEmpty() }

        val home = HomeStart.launch() as HomeActivity
        val ad = home.findViewById<View>(com.garrezo.insurance.R.id.ivAd)
        assertEquals(View.VISIBLE, ad.visibility)
        ad.performClick()
        HomeStart.pass(Duration.ofSeconds(1))
        val link = HomeStart.started(LinkDetailActivity::class.java)
        // The route travels as a Serializable Route under common_router inside the bundle_router
        // bundle, and its r_id carries the ad's link.
        assertEquals("https://portal.central.example/#/activity?id=301", (link.getBundleExtra("bundle_router")!!.getSerializable("common_router") as Route).params?.r_id)
    }
}
