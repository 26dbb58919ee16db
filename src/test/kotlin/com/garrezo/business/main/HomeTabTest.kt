/*
 * Drives the home tab of a later app start under Robolectric against the Backend server. Each test
 * starts the backend and routes through HomeStart.begin and opens the tab through
 * HomeStart.homeTab. It then acts on the tab's views and polls with HomeStart.waitUntil, because
 * answers arrive from other threads. After every test, HomeStart.leave closes the opened
 * activities and the chat link, so nothing carries into the next test's application.
 */
package com.garrezo.business.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garrezo.business.main.home.ui.BannerFragment
import com.garrezo.business.main.home.ui.EntranceFragment
import com.garrezo.business.main.home.ui.FamilyInsureTabFragment
import com.garrezo.business.main.home.ui.FooterFragment
import com.garrezo.business.main.home.ui.InnerVideoFragment
import com.garrezo.business.main.home.ui.InsurListActivity
import com.garrezo.business.main.home.ui.InsureClassFragment
import com.garrezo.business.main.home.ui.RecommendTabFragment
import com.garrezo.business.main.home.ui.SectionFragment
import com.garrezo.business.main.home.ui.VideoFragment
import com.garrezo.business.main.vip.ui.JoinVIPDialog
import com.garrezo.insurance.common.pop.SuperDialog
import com.garrezo.insurance.common.socket.OkSocketManager2
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.videoplayer.player.VideoPlayerView
import com.obsaro.app.qjbclient.run.Backend
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        HomeStart.begin()
    }

    @After
    fun leave() = HomeStart.leave()

    @Test
    fun homeTabShowsTheSectionsByTypeTheLiveCardAndThePopUpAndItemsRoute() {
        // homeTab returns only once a FooterFragment is among the tab's children, so the whole
        // section list is in place when it is read.
        val tab = HomeStart.homeTab()
        val sections = tab.childFragmentManager.fragments.filterIsInstance<SectionFragment>().map { it.javaClass }
        // The expected list follows the order in which the section fragments are children of the
        // tab. BannerFragment appears twice, so the home data holds two banner sections.
        assertEquals(listOf(BannerFragment::class.java, EntranceFragment::class.java, InsureClassFragment::class.java,
            BannerFragment::class.java, RecommendTabFragment::class.java, VideoFragment::class.java,
            FamilyInsureTabFragment::class.java, FooterFragment::class.java), sections)

        // The shown video plays when the tab comes into view (the splash covered it at the start).
        val navigation = tab.requireActivity().findViewById<LinearLayout>(R.id.navigation)
        // Switching to navigation child 2 and back to child 0 takes the home tab out of view and
        // returns it, which is what starts the shown video.
        navigation.getChildAt(2).performClick()
        navigation.getChildAt(0).performClick()
        // single { it.isResumed } picks the one inner video page that is currently shown. It fails
        // the test if none or more than one is resumed.
        val video = tab.childFragmentManager.fragments.filterIsInstance<VideoFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<InnerVideoFragment>().single { it.isResumed }
        HomeStart.waitUntil("the shown video playing") {
            video.requireView().findViewById<VideoPlayerView>(R.id.playerView).currentPlayState == VideoPlayerView.STATE_PLAYING
        }

        val liveCard = tab.requireView().findViewById<View>(R.id.clLiveCard)
        HomeStart.waitUntil("live card") { liveCard.visibility == View.VISIBLE }
        assertEquals("家庭保障配置全攻略", tab.requireView().findViewById<TextView>(R.id.tvLiveTitle).text.toString())
        // Waiting until room 48664's entry in OkSocketManager2.circleMap has status 1 means the
        // app listens on that room before the server switches its live state below.
        HomeStart.waitUntil("the room's topic subscribed") { OkSocketManager2.circleMap["48664"]?.status == 1 }
        try {
            // Setting the room's live state to -1 on the server is expected to hide the card. The
            // finally block puts it back to 1 even when the wait times out.
            Backend.server.liveSwitch("48664", -1)
            HomeStart.waitUntil("live card gone when the live ends") { liveCard.visibility == View.GONE }
        } finally {
            Backend.server.liveSwitch("48664", 1)
        }

        HomeStart.waitUntil("pop-up") { tab.childFragmentManager.findFragmentByTag("SuperDialog") != null }
        val popUp = tab.childFragmentManager.findFragmentByTag("SuperDialog") as SuperDialog
        popUp.requireView().findViewById<View>(com.garrezo.insurance.common.R.id.iv_close).performClick()
        // Closing the pop-up makes the app send one report for pop-up p401. The server's count is
        // polled because the request completes off the main thread.
        HomeStart.waitUntil("pop-up reported") { Backend.server.reportCount("p401") == 1 }

        HomeStart.tapEntrance(tab, "全部产品")
        // The 全部产品 entrance routes to InsurListActivity with group_id g1. started skips any other
        // activity that is started meanwhile.
        assertEquals("g1", HomeStart.started(InsurListActivity::class.java).getStringExtra("group_id"))
    }

    @Test
    fun memberWhoHasNotJoinedGetsTheJoinDialogAndJoiningIsSent() {
        // The member logs in before homeTab, so the home start loads the state of a member who has
        // not joined, and that shows JoinVIPDialog.
        HomeStart.loggedIn("13800005678")
        val tab = HomeStart.homeTab()
        HomeStart.waitUntil("join dialog") { tab.childFragmentManager.findFragmentByTag("JoinVIPDialog") != null }
        var joined: String? = null
        // The observer is bound to the tab's lifecycle, so it goes away with the tab. joined takes
        // the user_vip_intent extra of the user_vip_state event that the accept tap leads to.
        LocalEventBus.observe("user_vip_state", tab.lifecycle) { joined = it.getStringExtra("user_vip_intent") }
        val dialog = tab.childFragmentManager.findFragmentByTag("JoinVIPDialog") as JoinVIPDialog
        dialog.requireView().findViewById<View>(R.id.atvAccept).performClick()
        HomeStart.waitUntil("joined") { joined != null }
        // One second of main-thread time lets the dialog's dismissal finish before its tag is
        // looked up.
        HomeStart.pass(Duration.ofSeconds(1))
        assertEquals(null, tab.childFragmentManager.findFragmentByTag("JoinVIPDialog"))
    }
}
