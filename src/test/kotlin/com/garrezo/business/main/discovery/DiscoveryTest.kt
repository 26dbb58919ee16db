/*
 * Each test opens one discovery screen, waits with waitFor until its lists are filled, then taps
 * items and checks the Postcards NavRecorder captured: the path plus extras such as
 * swipe_video_index and the JSON array in swipe_video_list. NavRecorder gets into ARouter by
 * writing into ARouter's internal Warehouse maps, so every navigation reaches onPretreatment
 * before its route is looked up. requests is one shared static list; it is cleared in install, at
 * the end of start and before each tap whose navigation is checked. RecyclerViews are measured and
 * laid out by hand before holders are fetched, because holders exist only for rows that have been
 * laid out.
 */
package com.garrezo.business.main.discovery

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.garrezo.business.main.HomeStart
import com.garrezo.business.main.R
import com.garrezo.business.main.discovery.ui2.DiscoveryChildFragment2
import com.garrezo.business.main.discovery.ui3.DiscoveryFragment3
import com.garrezo.business.main.discovery.ui3.HotRecommendActivity
import com.garrezo.business.main.discovery.ui3.InsureClassActivity
import com.garrezo.business.main.discovery.ui3.LiveChildAdapter
import com.garrezo.business.main.discovery.ui3.LiveSquareActivity
import com.garrezo.business.main.discovery.ui3.TopTopic2Activity
import com.garrezo.business.main.discovery.ui3.TopTopicActivity
import com.garrezo.business.main.discovery.ui3.TopTopicChildFragment
import com.garrezo.insuarce.ui.AutoScrollPagerAdapter
import com.garrezo.insurance.common.router.go
import com.google.gson.JsonParser
import com.obsaro.app.qjbclient.run.AppLauncher
import com.obsaro.app.qjbclient.run.Navigations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The 发现 tab of a later start and the screens it opens, against the backend stand-in; every
 * navigation the screens ask ARouter for is recorded by [NavRecorder].
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        HomeStart.begin()
        // Installed after begin on every test; install also empties requests, so nothing recorded
        // in an earlier test leaks into this one.
        NavRecorder.install()
    }

    @After
    fun leave() = HomeStart.leave()

    @Test
    fun discoveryTabShowsItsSectionsAndOpensEntriesAndVideos() {
        val home = HomeStart.home()
        home.findViewById<LinearLayout>(R.id.navigation).getChildAt(2).performClick()
        // The discovery tab's fragment is found by tag "2", its index in the navigation bar.
        val host = (home.supportFragmentManager.findFragmentByTag("2") as DiscoveryFragment3).requireView()
        // Cleared after the tab switch so that the checks below see only navigations caused by
        // their own taps.
        NavRecorder.requests.clear()
        val topicRv = host.findViewById<RecyclerView>(R.id.topicRv)
        val classRv = host.findViewById<RecyclerView>(R.id.insureClassRv)
        // Both lists have to be non-empty. The null-safe adapter reads cover adapters that are not
        // set yet, which count as 0.
        waitFor { (classRv.adapter?.itemCount ?: 0) > 0 && (topicRv.adapter?.itemCount ?: 0) > 0 }

        // realCount is the number of banners, not the number of pages the auto-scrolling pager
        // reports.
        assertEquals(2, (host.findViewById<ViewPager>(R.id.bannerVp).adapter as AutoScrollPagerAdapter<*>).realCount)
        assertEquals("保险课堂", host.findViewById<TextView>(R.id.top1Tv).text.toString())
        assertEquals("话题广场", host.findViewById<TextView>(R.id.top3Tv).text.toString())
        assertEquals(4, topicRv.adapter!!.itemCount)
        assertEquals(4, classRv.adapter!!.itemCount)

        host.findViewById<View>(R.id.liveLL).performClick()
        host.findViewById<View>(R.id.classLL).performClick()
        host.findViewById<View>(R.id.topicLL).performClick()
        // Each entry's navigation is recorded, in tap order, as one path.
        assertEquals(listOf("/main/live_square", "/main/insure_class", "/main/topic_square2"), NavRecorder.paths())

        // The grid holds the first class's items in order: a201 (article), v101 (video).
        NavRecorder.requests.clear()
        // Without measure and layout no view holders exist and findViewHolderForAdapterPosition
        // returns null; 1080 by 4000 leaves room for the grid's rows.
        classRv.measure(0, 0); classRv.layout(0, 0, 1080, 4000)
        classRv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val video = NavRecorder.requests.single()
        assertEquals("/video/SWIPE_VIDEO", video.path)
        // v101 is the grid's second item but its first video, so the index counts videos only: 0,
        // with a list that holds just v101.
        assertEquals(0, video.extras.getInt("swipe_video_index"))
        val list = JsonParser.parseString(video.extras.getString("swipe_video_list")).asJsonArray
        assertEquals("v101", list.single().asJsonObject["id"].asString)
    }

    @Test
    fun liveSquareShowsLiveCardsAndReplaysThatOpenTheVideoScreen() {
        val activity = start<LiveSquareActivity>("/main/live_square")
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        val livePager = activity.findViewById<ViewPager>(R.id.livePager)
        // The live pager's adapter is set apart from the replay list, so both are waited on.
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 && livePager.adapter != null }
        // Two live rooms and one announced; the replays of every room (v105, v106, v107).
        val live = livePager.adapter as LiveChildAdapter
        assertEquals(3, live.realCount)
        assertEquals(3, rv.adapter!!.itemCount)

        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // Tapping the second replay sends index 1 together with all three replays.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val video = NavRecorder.requests.single()
        assertEquals("/video/SWIPE_VIDEO", video.path)
        assertEquals(1, video.extras.getInt("swipe_video_index"))
        assertEquals(3, JsonParser.parseString(video.extras.getString("swipe_video_list")).asJsonArray.size())

        NavRecorder.requests.clear()
        // The first live card opens the live preview and passes its room number as live_id.
        livePager.getChildAt(0).performClick()
        val preview = NavRecorder.requests.single()
        assertEquals("/video/LIVE_PREVIEW", preview.path)
        assertEquals(live.getItem(0)!!.roomNo, preview.extras.getString("live_id"))
    }

    @Test
    fun insureClassHasOneTabPerClassEachAGridOfItsContents() {
        val activity = start<InsureClassActivity>("/main/insure_class")
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        val tabs = activity.findViewById<LinearLayout>(R.id.tabContainer)
        // The pager's adapter is set once the classes are loaded, and only then are the tab titles
        // checked.
        waitFor { pager.adapter != null }
        assertEquals(listOf("新手入门", "产品解读", "理赔指南"),
            (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })

        // Tapping the third tab moves the pager to page 2; idle runs the posted work so that
        // currentItem has changed.
        tabs.getChildAt(2).performClick()
        idle()
        assertEquals(2, pager.currentItem)
        // Several child fragments can exist at once, but only the page on screen is resumed, so
        // single picks it.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DiscoveryChildFragment2>()
            .single { it.isResumed }
        // Items of 理赔指南 (v104, a204) plus the "no more" footer.
        assertEquals(3, page.requireView().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)

        // 产品解读 holds v102, a203, v103: the player gets the whole list and v103's place among
        // the videos only.
        tabs.getChildAt(1).performClick()
        idle()
        val grid = activity.supportFragmentManager.fragments.filterIsInstance<DiscoveryChildFragment2>()
            .single { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.rv)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        // Adapter position 2 is v103. Counting only videos, v102 is 0 and v103 is 1, so the index
        // is 1 while the list holds all three items.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val video = NavRecorder.requests.single()
        assertEquals("/video/SWIPE_VIDEO", video.path)
        assertEquals(1, video.extras.getInt("swipe_video_index"))
        assertEquals(3, JsonParser.parseString(video.extras.getString("swipe_video_list")).asJsonArray.size())
    }

    @Test
    fun topicSquareShowsHotListThenLatestTopicsWithAdsAndLinksToHotRecommend() {
        val activity = start<TopTopic2Activity>("/main/topic_square2")
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        val adapter = rv.adapter!!
        // The view types are layout ids, so the order of rows is checked by their layouts.
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        // hot list, label, then 7 latest topics with the one ad after the third.
        assertEquals(R.layout.item_hot_topic_new2, types[0])
        assertEquals(R.layout.item_label, types[1])
        // Position 5 follows from the order: hot list 0, label 1, topics at 2, 3 and 4, then the
        // ad.
        assertEquals(R.layout.item_ad, types[5])
        assertEquals(7, types.count { it == R.layout.item_topic })

        rv.measure(0, 0); rv.layout(0, 0, 1080, 8000)
        // The more button sits inside the hot-list row at position 0.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.more).performClick()
        assertEquals(listOf("/main/hot_recommend"), NavRecorder.paths())
    }

    @Test
    fun topicSquareTabsLoadLatestAndHotTopics() {
        val activity = start<TopTopicActivity>("/main/topic_square")
        val tabs = activity.findViewById<LinearLayout>(R.id.tabContainer)
        assertEquals(2, tabs.childCount)
        // Selecting the second tab makes its page show, so both TopTopicChildFragments exist and
        // load.
        tabs.getChildAt(1).performClick()
        idle()
        val lists = activity.supportFragmentManager.fragments.filterIsInstance<TopTopicChildFragment>()
            .map { it.requireView().findViewById<RecyclerView>(R.id.rv) }
        waitFor { lists.all { (it.adapter?.itemCount ?: 0) > 0 } }
        // 最新话题: 7 topics, 热门文章: 4 topics, each with the one ad after the third.
        assertEquals(setOf(8, 5), lists.map { it.adapter!!.itemCount }.toSet())

        // a rotation rebuilds both pages, each loading its own list again
        activity.recreate()
        idle()
        // The recreated activity is a new object, found as the single resumed TopTopicActivity.
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<TopTopicActivity>().single()
        val relists = again.supportFragmentManager.fragments.filterIsInstance<TopTopicChildFragment>()
            .map { it.requireView().findViewById<RecyclerView>(R.id.rv) }
        // Both restored pages must hold their lists again, with the same counts as before.
        waitFor { relists.size == 2 && relists.all { (it.adapter?.itemCount ?: 0) > 0 } }
        assertEquals(setOf(8, 5), relists.map { it.adapter!!.itemCount }.toSet())
    }

    @Test
    fun hotRecommendListsHotTopicsHottestFirstWithAds() {
        val activity = start<HotRecommendActivity>("/main/hot_recommend")
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        val adapter = rv.adapter!!
        // The single ad again follows the third topic, as on the topic square.
        assertEquals(listOf(R.layout.item_topic, R.layout.item_topic, R.layout.item_topic, R.layout.item_ad, R.layout.item_topic),
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        rv.measure(0, 0); rv.layout(0, 0, 1080, 8000)
        assertEquals("第一次理赔是什么体验",
            rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.titleTv).text.toString())
    }

    /** Opens the screen of [path] as the 发现 tab's entries do, through ARouter. */
    private fun <T : Activity> start(path: String): T {
        // go asks ARouter to navigate to path; Navigations.started returns the intent that
        // produced, and AppLauncher turns it into a running activity.
        path.go()
        @Suppress("UNCHECKED_CAST")
        val activity = AppLauncher.launch(Navigations.started(app)) as T
        // Navigations recorded while opening the screen itself are dropped, so each test sees only
        // those caused by its own taps.
        NavRecorder.requests.clear()
        return activity
    }

    /**
     * Runs every task now due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls in real time every 20 ms and drains the main looper before each check, so results
     * posted back to the main thread run before the condition is tested; it fails with "timed out"
     * after timeoutMs, 10 s by default.
     */
    private fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Records every navigation the app asks ARouter for, before the route is looked up. */
    class NavRecorder : PretreatmentService {
        /**
         * Nothing to set up; ARouter calls this when it creates the provider.
         */
        override fun init(context: Context?) {}

        override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
            requests += postcard
            // Returning true lets ARouter carry on with the navigation after it has been recorded.
            return true
        }

        companion object {
            /**
             * Static and shared by every instance, so whichever instance ARouter creates writes to
             * the list the tests read.
             */
            val requests = mutableListOf<Postcard>()

            fun paths() = requests.map { it.path }

            @Suppress("UNCHECKED_CAST")
            fun install() {
                requests.clear()
                // Builds route metadata that registers NavRecorder as a PROVIDER under a path and
                // group of its own.
                val meta = RouteMeta.build(RouteType.PROVIDER, NavRecorder::class.java, "/discoverytest/nav", "discoverytest", null, -1, Int.MIN_VALUE)
                val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
                // Reads one of Warehouse's static maps by reflection; it is changed in place, so
                // ARouter sees the new entries at once.
                fun map(name: String) = warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
                // Keying the provider index by PretreatmentService's class name makes ARouter's
                // lookup of that service return NavRecorder.
                map("providersIndex")[PretreatmentService::class.java.name] = meta
                // The routes entry lets the provider's path resolve to the same metadata.
                map("routes")[meta.path] = meta
            }
        }
    }
}
