/*
 * Drives the app's first start under Robolectric from the launcher intent and checks the two
 * first-run flags that SPUtils stores. Each test starts the backend and resets routing before it
 * launches. One test works the privacy dialog: a confirm made before the text is scrolled to its
 * end stores nothing, and a confirm made after does. The other pages the guide to its end, taps
 * enter, and checks that home starts and that a second launch skips the guide.
 */
package com.garrezo.insurance

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.garrezo.business.main.HomeActivity
import com.garrezo.insurance.common.view.AppProtocolsDialog
import com.garrezo.insurance.common.view.DefaultScrollView
import com.garrezo.lib.utils.SPUtils
import com.obsaro.app.qjbclient.R
import com.obsaro.app.qjbclient.run.AppLauncher
import com.obsaro.app.qjbclient.run.Backend
import com.obsaro.app.qjbclient.run.Navigations
import com.obsaro.app.qjbclient.run.Routes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * A getter, so each use reads the application of the current Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        Backend.start()
        Routes.restart(app)
    }

    /**
     * Launches with the package manager's launch intent for this package, as a home-screen tap
     * would; the non-null assertion fails the test if there is none.
     */
    private fun start() = AppLauncher.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Test
    fun firstRunShowsGuideWithConsentAndConsentStoresItsFlag() {
        val guide = start() as GuideActivity
        val dialog = guide.supportFragmentManager.findFragmentByTag("AppProtocolsDialog") as AppProtocolsDialog
        assertTrue(dialog.dialog!!.isShowing)

        val view = dialog.requireView()
        view.findViewById<TextView>(R.id.mBtnConfirm).performClick()
        assertFalse("confirm before reading the text", SPUtils["user_privacy_protocol", false])

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val scroll = view.findViewById<DefaultScrollView>(R.id.dsvProtocol)
        // Scrolls so the child's bottom meets the view's bottom: a 3000-pixel child in a
        // 1000-pixel view gives y = 2000.
        scroll.scrollTo(0, scroll.getChildAt(0).height - scroll.height)
        view.findViewById<TextView>(R.id.mBtnConfirm).performClick()
        // Runs the main-thread work the confirm posted before the flags are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SPUtils["user_privacy_protocol", false])
        assertTrue(SPUtils["guideShow", false])
    }

    @Test
    fun guideEnterStoresGuideShowAndLaterStartSkipsGuide() {
        val guide = start() as GuideActivity
        val pager = guide.findViewById<ViewPager>(R.id.guidePager)
        pager.currentItem = GuideActivity.PAGE_MAX
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the first page view whose enter button is visible, since the pager may hold
        // several pages as children at once.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvEnter).visibility == android.view.View.VISIBLE }
        page.findViewById<TextView>(R.id.tvEnter).performClick()
        assertTrue(SPUtils["guideShow", false])
        assertTrue(guide.isFinishing)
        assertEquals(HomeActivity::class.java.name, Navigations.started(app).component?.className)

        // With the guide flag stored, a second launch must open something other than the guide.
        assertFalse(start() is GuideActivity)
    }

}
