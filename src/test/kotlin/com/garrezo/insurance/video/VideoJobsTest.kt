/*
 * Runs the video module's screens end to end under Robolectric against the local Backend. Each
 * test restarts Backend and Routes, navigates by route, follows the activities that start with
 * open(), and checks views, the player or the intents it records. Nothing is awaited by callbacks:
 * every step polls with waitUntil while advancing the main looper. The chat link in
 * OkSocketManager2, the PIPManager float and the login outlive a single activity, so leave()
 * settles and resets them after each test.
 */
package com.garrezo.insurance.video

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.Bundle
import android.view.WindowManagerGlobal
import com.alibaba.android.arouter.launcher.ARouter
import com.garrezo.business.main.HomeStart
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.insurance.video.live.ui.LivePreviewActivity
import com.garrezo.insurance.video.live.ui.ReplayActivity
import com.garrezo.insurance.video.live.ui.ReservationActivity
import com.garrezo.insurance.video.live.ui.ReserveSuccessDialog
import com.garrezo.insurance.video.pip.PIPManager
import com.garrezo.insurance.video.swipe.ui.SwipeVideoActivity
import com.garrezo.videoplayer.player.VideoPlayerView
import com.garrezo.videoplayer.player.VideoViewManager
import org.json.JSONArray
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowSettings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.socket.OkSocketManager2
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.mine.MineHost
import com.garrezo.insurance.video.live.ui.LiveActivity
import com.garrezo.lib.utils.SPUtils
import com.obsaro.app.qjbclient.R
import com.obsaro.app.qjbclient.run.AppLauncher
import com.obsaro.app.qjbclient.run.Backend
import com.obsaro.app.qjbclient.run.Routes
import org.junit.After
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {

    /**
     * A getter, so the application is read again on every use rather than held.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        Backend.start()
        // Routes are restarted against this test's application, after Backend.start has run.
        Routes.restart(app)
        // the device has a gravity sensor (the live room follows the screen's orientation)
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY))
        // Set before any screen opens, so every test starts with this stored flag true.
        SPUtils.put("user_privacy_protocol", true)
    }

    @After
    fun leave() {
        // The chat link and the float outlive an activity (as in the app): a link still being made
        // is let finish, then closed, and its last callbacks are taken here, not in the next test.
        runCatching { waitUntil("the chat link settling") { OkSocketManager2.status.level != 0 } }
        runCatching { OkSocketManager2.shutDown() }
        // Each round idles the main looper 20 ms, since the condition is already true, then sleeps
        // 40 ms. That is about 1 s of real time for background callbacks to post to the main
        // thread and run here.
        repeat(25) { waitUntil("") { true }; Thread.sleep(40) }
        if (PIPManager.isStartFloatWindow()) PIPManager.stopFloatWindow()
        UserSystem.loginOut(false)
    }

    @Test
    fun startNavigatesTheVideoModuleWhichConfiguresThePlayer() {
        // Cleared first so the assertion proves that this navigation sets the config, not an
        // earlier test.
        VideoViewManager.setConfig(null)
        Routes.restart(app)
        // what Injector.init does at the app's start
        ARouter.getInstance().build("/video/app").navigation()
        // The !! fails the test if the navigation left the config null.
        val config = VideoViewManager.getConfig()!!
        assertTrue(config.mPlayOnMobileNetwork)
        assertFalse(config.mIsEnableLog)
    }

    @Test
    fun previewKeepsAGuestOutOfALoginOnlyRoom() {
        // No login, and leave() logged out the previous user, so this runs as a guest.
        val preview = open(Route(RouterPath(r_id = "51207"), "live_broadcast"), LivePreviewActivity::class.java)
        val state = preview.findViewById<TextView>(R.id.stateText)
        waitUntil("the rule's message") { state.isShown && state.text.toString() == "登录后即可观看直播" }
        assertFalse(preview.isFinishing)
        // startedActivities drains every recorded start. None of them may be the live room.
        assertTrue(startedActivities().none { it.component?.className == LiveActivity::class.java.name })
    }

    @Test
    fun reservationReservesTheAnnouncedLiveForTheUser() {
        login("13800000004")
        val page = open(Route(RouterPath(r_id = "52001"), "live_broadcast"), ReservationActivity::class.java)
        val reserve = page.findViewById<TextView>(R.id.tvReserve)
        waitUntil("the announced live") { reserve.isEnabled && reserve.text.toString() == "立即预约" }
        reserve.performClick()
        waitUntil("the reservation") { reserve.text.toString() == "已预约" }
        // The cast fails the test if no dialog with this tag was added.
        val dialog = page.supportFragmentManager.findFragmentByTag("ReserveSuccessDialog") as ReserveSuccessDialog
        // The middle four digits are masked: 13800000004 shows as 138****0004.
        assertEquals("您的手机号：138****0004", dialog.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun replayCardOpensTheSwipeVideosAtThatCard() {
        goWithParams("/video/LIVE_REPLAY", Bundle().apply { putString("live_id", "48664") })
        // A null route, because goWithParams has already started the navigation.
        val replay = open(null, ReplayActivity::class.java)
        val cards = replay.findViewById<RecyclerView>(R.id.rvReplayCards)
        // the header and the room's two replays
        waitUntil("the replays") { (cards.adapter?.itemCount ?: 0) == 3 && cards.findViewHolderForAdapterPosition(2) != null }
        val tapped = cards.findViewHolderForAdapterPosition(2)!!.itemView
        val title = tapped.findViewById<TextView>(R.id.tvReplayTitle).text.toString()
        tapped.performClick()
        // ARouter runs its interceptors off the main thread before it starts the activity
        waitUntil("the swipe videos") { shadowOf(app).peekNextStartedActivity() != null }
        val swipe = shadowOf(app).nextStartedActivity
        assertEquals(SwipeVideoActivity::class.java.name, swipe.component?.className)
        // If the extra is missing, -1 makes getJSONObject throw, so the test fails.
        val index = swipe.getIntExtra("swipe_video_index", -1)
        val list = JSONArray(swipe.getStringExtra("swipe_video_list"))
        assertEquals(title, list.getJSONObject(index).getString("content"))
    }

    @Test
    fun swipeVideoPlaysTheVideoItWasOpenedWith() {
        val swipe = open(Route(RouterPath(r_id = "v101"), "video_details"), SwipeVideoActivity::class.java)
        // player is null until the view tree holds a VideoPlayerView, hence the safe call.
        waitUntil("the video playing") { player(swipe)?.currentPlayState == VideoPlayerView.STATE_PLAYING }
        assertEquals("https://media.service.example/video/v101.mp4", player(swipe)!!.url)
    }

    @Test
    fun leavingTheLiveRoomFloatsItsPlayerUntilTheLiveEnds() {
        try {
            val room = enterRoomAndFloat()
            assertTrue(room.isFinishing)
            // the float goes on timing the room's visit, which is reported as the float closes
            val visitTime = PIPManager::class.java.getDeclaredField("visitTime").apply { isAccessible = true }
            assertTrue(visitTime.getLong(PIPManager) > 0)
            // -1 switches the live off, which makes the float close.
            Backend.server.liveSwitch("48664", -1)
            waitUntil("the float closing") { !PIPManager.isStartFloatWindow() }
            assertEquals(0L, visitTime.getLong(PIPManager))
            assertEquals(VideoPlayerView.STATE_IDLE, PIPManager.mVideoView.currentPlayState)
        } finally {
            // Restores the live state for later tests even when an assertion above failed.
            Backend.server.liveSwitch("48664", 1)
        }
    }

    @Test
    fun floatWindowCloseButtonClosesTheFloat() {
        enterRoomAndFloat()
        val close = findText(PIPManager.mVideoView.rootView, "关闭")!!
        // No wait follows: the float must already be closed when the click returns.
        close.performClick()
        assertFalse(PIPManager.isStartFloatWindow())
    }

    @Test
    fun endedLiveSendsTheViewerToItsLatestReplay() {
        goWithParams("/video/LIVE_VIDEO", Bundle().apply { putString("live_id", "50318") })
        val swipe = open(null, SwipeVideoActivity::class.java)
        // The first entry of the list handed to the swipe screen must be the latest replay.
        assertEquals("v107", JSONArray(swipe.intent.getStringExtra("swipe_video_list")).getJSONObject(0).getString("video_id"))
    }

    private fun enterRoomAndFloat(): LiveActivity {
        // Grants the overlay permission the float needs in order to be shown.
        ShadowSettings.setCanDrawOverlays(true)
        // Host part: Robolectric starts a new WindowManagerGlobal for each test while the app-wide
        // float view keeps the window manager of the test that made it; point it at this test's.
        val floatView = PIPManager::class.java.getDeclaredField("mFloatView").apply { isAccessible = true }.get(PIPManager)
        val windowManager = floatView.javaClass.getDeclaredField("mWindowManager").apply { isAccessible = true }.get(floatView)
        windowManager.javaClass.getDeclaredField("mGlobal").apply { isAccessible = true }.set(windowManager, WindowManagerGlobal.getInstance())
        val room = open(Route(RouterPath(r_id = "48664"), "live_broadcast"), LiveActivity::class.java)
        waitUntil("the live playing") { PIPManager.mVideoView.currentPlayState == VideoPlayerView.STATE_PLAYING }
        // the room's chat group is joined (the float closes on the room's switch message)
        waitUntil("the room's chat") { texts(room.findViewById<RecyclerView>(R.id.rvChats)).isNotEmpty() }
        room.onBackPressed()
        // Runs the work posted by the back press, so the finish and the float start have happened
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PIPManager.isStartFloatWindow())
        return room
    }

    @Test
    fun liveRoomChatGoesThroughTheBrokerAndBack() {
        login("13800000001")
        val room = open(Route(RouterPath(r_id = "48664"), "live_broadcast"), LiveActivity::class.java)
        val chats = room.findViewById<RecyclerView>(R.id.rvChats)
        waitUntil("history from the room") { texts(chats).any { "先配医疗险" in it } }
        assertTrue(texts(chats).contains("公告：直播间禁止发布广告"))
        assertEquals("林晓雯", room.findViewById<TextView>(R.id.tvUserName).text.toString())

        room.findViewById<TextView>(R.id.tvChat).performClick()
        // Tapping tvChat opens the input dialog. It is taken as the latest dialog shown.
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.etCommentInput).setText("请问少儿重疾怎么选")
        input.findViewById<TextView>(R.id.ivSend).performClick()
        // Only the copy echoed by the broker lands in the chat list, so this wait proves the round
        // trip.
        waitUntil("own message back from the broker") { texts(chats).any { "请问少儿重疾怎么选" in it } }
    }

    @Test
    fun liveRoomThatTheHomeLiveCardWatchesGetsItsHistory() {
        HomeStart.begin()
        try {
            HomeStart.homeTab()
            // Status 1 in circleMap is taken as the home card having joined room 48664.
            waitUntil("the live card's room joined") { OkSocketManager2.circleMap["48664"]?.status == 1 }
            // Drops the activities the home tab started, so open() follows only the room's route.
            shadowOf(app).clearNextStartedActivities()
            val room = open(Route(RouterPath(r_id = "48664"), "live_broadcast"), LiveActivity::class.java)
            waitUntil("history from the room") { texts(room.findViewById<RecyclerView>(R.id.rvChats)).any { "先配医疗险" in it } }
        } finally {
            // Runs even on failure, so the home stays out of later tests.
            HomeStart.leave()
        }
    }

    private fun login(phone: String) = MineHost.loginByPhone(phone)

    /** Follows the activities the route starts, as the system would, until one of [target] is in front. */
    private fun <T : Activity> open(route: Route?, target: Class<T>): T {
        // A null route means the caller has already navigated.
        route?.to()
        var activity: Activity? = null
        // activity starts as null, so at least one start is awaited. Activities started on the
        // way, such as a preview, are launched and stepped past until one is of the target class.
        while (!target.isInstance(activity)) {
            waitUntil("${target.simpleName} after ${activity?.javaClass?.simpleName}") { shadowOf(app).peekNextStartedActivity() != null }
            // Takes the oldest recorded start and hands it to AppLauncher.launch. Its result is
            // what the loop checks.
            activity = AppLauncher.launch(shadowOf(app).nextStartedActivity)
        }
        return target.cast(activity)!!
    }

    /**
     * generateSequence stops at the first null, so this empties the queue of started intents.
     */
    private fun startedActivities() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun player(a: Activity): VideoPlayerView? = find(a.window.decorView) { it is VideoPlayerView } as VideoPlayerView?

    private fun findText(v: View, text: String): View? = find(v) { it is TextView && it.text.toString() == text }

    /**
     * Preorder, depth first: a view is tested before its children. The lazy sequence stops at the
     * first child subtree that holds a match.
     */
    private fun find(v: View, match: (View) -> Boolean): View? = when {
        match(v) -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), match) }.firstOrNull()
        else -> null
    }

    /**
     * Collects in tree order the text of every TextView, EditText included. In a RecyclerView only
     * the items laid out are found.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls for up to 15 s of real time. Each pass advances the main looper 20 ms, checks the
     * condition, then sleeps 20 ms. A condition that is already true returns after a single idle.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // the main thread's clock moves on with real time, so its delayed work runs too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        // what names the awaited state in the failure message.
        throw AssertionError("timed out waiting for $what")
    }
}
