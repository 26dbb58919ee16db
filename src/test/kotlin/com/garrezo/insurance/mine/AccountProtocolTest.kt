/*
 * Tests two pages of the mine tab, the account page and the related-protocol page. Each test opens
 * the tab, taps a function entry by its title, starts the activity the app asked for, and reads
 * the page's text rows. The account test dials from the first row's dialog and cancels the account
 * from the last row. The protocol test opens the first link as a web route, then sends two-finger
 * taps to a hidden view to reach the debug summary. MineHost.closeAll ends the opened activities
 * after each test.
 */
package com.garrezo.insurance.mine

import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.garrezo.business.main.HomeStart
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.user.ConfigUtil
import com.garrezo.insurance.mine.MineHost.idleUntil
import com.garrezo.insurance.mine.api.MineService
import com.sina.lib.network.getApiServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.garrezo.insurance.mine.set.AccountManagerActivity
import com.garrezo.insurance.mine.set.RelatedProtocolActivity
import com.garrezo.insurance.mine.ui.FunctionEntranceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountProtocolTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = HomeStart.begin()

    @After
    fun tearDown() = MineHost.closeAll()

    /** Taps the mine tab's function entry titled [title]. */
    private fun Fragment.tapEntry(title: String) {
        // Waits until the entry fragment exists inside the tab and has built its view, because the
        // rows live in that view.
        idleUntil { childFragmentManager.fragments.any { it is FunctionEntranceFragment && it.view != null } }
        val row = childFragmentManager.fragments.first { it is FunctionEntranceFragment }.requireView()
            .findViewById<LinearLayout>(R.id.container)
        (0 until row.childCount).map { row.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == title }.performClick()
    }

    /**
     * Keeps only children that hold a tvText, so the indexes used below count text rows only.
     */
    private fun rows(page: View) = page.findViewById<LinearLayout>(R.id.llContent).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvText) }
    }

    @Test
    fun accountPageOffersServiceDialogsAndCancelsTheAccount() {
        MineHost.loginByPhone("13900008888")
        val (_, tab) = MineHost.showMineTab()
        tab.tapEntry("账号管理")
        val account = MineHost.startNext().get() as AccountManagerActivity
        val rows = rows(account.window.decorView)
        assertEquals(listOf("更换手机号", "更换微信号", "解绑微信号", "注销账号"), rows.map { it.text })

        (rows[0].parent as View).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(Intent.ACTION_DIAL, MineHost.nextIntent().action)

        Thread.sleep(700) // the app ignores taps closer than 600 ms
        (rows[3].parent as View).performClick()
        // the server no longer knows the account (its session answers "not logged in")
        idleUntil { runBlocking(Dispatchers.IO) { getApiServer(MineService::class.java).updateUserInfo() }.isLogin == 0 }
    }

    @Test
    fun protocolLinksOpenTheWebPageAndHiddenTapsOpenTheSummary() {
        // Asks for the config once, then polls until it is available, so the privacy link below
        // has a value to compare against.
        ConfigUtil.getQJConfig()
        idleUntil { ConfigUtil.getQJConfig() != null }
        val (_, tab) = MineHost.showMineTab()
        // Clears the activities started so far, so nextIntent returns the one started by the tap.
        shadowOf(app).clearNextStartedActivities()
        tab.tapEntry("相关协议")
        val page = MineHost.startNext().get() as RelatedProtocolActivity
        val rows = rows(page.window.decorView)
        assertEquals(4, rows.size)
        (rows[0].parent as View).performClick()
        val web = MineHost.nextIntent()
        val route = web.getBundleExtra("bundle_router")!!.getSerializable("common_router") as Route
        assertEquals("link", route.rname)
        assertEquals(ConfigUtil.getQJConfig()!!.setting.privacyPolicy, route.params!!.r_id)

        val debug = page.findViewById<View>(R.id.tvDebug)
        repeat(6) {
            // Two pointers with ids 0 and 1, at x = 10 and x = 30, both at y = 10.
            val props = Array(2) { i -> MotionEvent.PointerProperties().apply { id = i } }
            val coords = Array(2) { i -> MotionEvent.PointerCoords().apply { x = 10f + i * 20; y = 10f } }
            val now = SystemClock.uptimeMillis()
            // ACTION_POINTER_DOWN with index 1 in the pointer-index bits (1 shl 8 = 256) marks a
            // second finger going down, so each event is a two-finger touch.
            debug.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_DOWN or (1 shl 8), 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
            // Six touches 160 ms apart take about one second before the debug summary is expected.
            Thread.sleep(160)
        }
        assertTrue(MineHost.nextIntent().component!!.className.endsWith("DebugSummaryActivity"))
    }
}
