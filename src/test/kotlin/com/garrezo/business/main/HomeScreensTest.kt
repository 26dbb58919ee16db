/*
 * Opens screens reachable from the home tab and checks what each one shows and where a tap on it
 * leads. openFromHome taps an entrance by its label on the tab HomeStart provides, then launches
 * the activity that tap started through AppLauncher, so each screen goes through its normal start.
 * The tall w360dp-h1600dp qualifier gives the RecyclerViews height to lay out several rows, which
 * matters because the tests reach rows through getChildAt. The web test plays the page side by
 * calling the shadowed WebView's clients directly.
 */
package com.garrezo.business.main

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garrezo.business.main.commodiity.ui.CommodityDetailActivity
import com.garrezo.business.main.home.ui.InsurListActivity
import com.garrezo.business.main.notice.ui.NoticeActivity
import com.garrezo.business.main.notice.ui.NoticeAdapter
import com.garrezo.business.main.home.ui.ProductAdapter
import com.garrezo.business.main.vip.ui.VipCenterActivity
import com.garrezo.business.main.web.LinkDetailActivity
import com.garrezo.insurance.video.live.ui.LivePreviewActivity
import com.garrezo.lib_webview.InsWebView
import com.google.android.material.tabs.TabLayout
import com.obsaro.app.qjbclient.run.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        HomeStart.begin()
    }

    @After
    fun leave() = HomeStart.leave()

    /** Opens the screen the home tab's entrance starts, as the system would. */
    private fun <T : android.app.Activity> openFromHome(label: String, screen: Class<T>, loggedIn: Boolean = false): T {
        // The login has to happen before the home tab is shown; only the VIP centre test asks for
        // it.
        if (loggedIn) HomeStart.loggedIn()
        val tab = HomeStart.homeTab()
        HomeStart.tapEntrance(tab, label)
        @Suppress("UNCHECKED_CAST")
        return AppLauncher.launch(HomeStart.started(screen)) as T
    }

    /**
     * Reads the text of view id from each attached child. Only rows currently laid out are seen,
     * and rows without that view are dropped by mapNotNull, so an index counts only rows that have
     * it.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun allProductsShowsTheGroupsAsTabsEachWithItsProducts() {
        val list = openFromHome("全部产品", InsurListActivity::class.java)
        val tabs = list.findViewById<TabLayout>(R.id.tlContainer)
        // The wait ends when four groups are shown as tabs. The selected tab's custom view is a
        // TextView, and the first group is expected to be 意外险.
        HomeStart.waitUntil("groups") { tabs.tabCount == 4 }
        assertEquals("意外险", (tabs.getTabAt(tabs.selectedTabPosition)!!.customView as TextView).text)

        tabs.getTabAt(1)!!.select()
        val pager = list.findViewById<ViewPager2>(R.id.vpContainer)
        // page reaches the product list of page 1: the ViewPager2's first child is its internal
        // RecyclerView, and the holder at position 1 holds the inner rvProduct list.
        fun page() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<RecyclerView>(R.id.rvProduct)
        // runCatching turns a holder that is not bound yet, where the !! throws, into false while
        // data loads; the wait ends when the second group's list holds its three products.
        HomeStart.waitUntil("medical products") { runCatching { (page().adapter as ProductAdapter).data.size == 3 }.getOrDefault(false) }
        assertEquals(listOf("百万医疗险（2024版）", "中端医疗险", "防癌医疗险"), (page().adapter as ProductAdapter).data.map { it.productName })

        // The third product of that group is expected to be taken off sale, and tapping it shows
        // an AlertDialog with that title.
        page().getChildAt(2).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("产品已下架", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun webPageLoadsTheLinkWithTheCookieAndAnswersThePage() {
        val tab = HomeStart.homeTab()
        // The first child of llAboutQJ starts a LinkDetailActivity, which is then launched from
        // the intent the tap produced.
        tab.requireView().findViewById<ViewGroup>(R.id.llAboutQJ).getChildAt(0).performClick()
        val web = AppLauncher.launch(HomeStart.started(LinkDetailActivity::class.java))
        val view = web.findViewById<InsWebView>(R.id.mInsWebView)
        val url = "https://portal.central.example/#/about"
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        // The link's cookie must already hold fr=bx_client here, because the getCookies answer
        // below is expected to return it.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("fr=bx_client"))

        // The page, as it runs: loaded, then asking through the JS prompt.
        shadowOf(view).webViewClient.onPageFinished(view, url)
        // prompt plays the page sending a JSON request through onJsPrompt, with the page url as
        // its origin: name picks the handler, token identifies the call and param holds the
        // arguments.
        fun prompt(message: String) = shadowOf(view).webChromeClient!!.onJsPrompt(view, url, message, "", null)
        prompt("""{"name":"setNavigationBarTitle","token":1,"param":{"title":"关于我们"}}""")
        assertEquals("关于我们", web.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        // A share request is expected to make the toolbar's share button visible.
        prompt("""{"name":"share","token":2,"param":{"title":"关于","desc":"示例","link":"$url","imgUrl":""}}""")
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.tvToolbarRightShare).visibility)
        prompt("""{"name":"getCookies","token":3,"param":{}}""")
        // The getCookies answer comes back as evaluated JavaScript that calls callByNative with
        // the cookie map and echoes token 3. The answer is passed as the assertion's message, so a
        // failure prints it.
        val answer = shadowOf(view).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("callByNative") && answer.contains("\"fr\":\"bx_client\"") && answer.contains("\"token\":3"))
        // a page of another site gets no answer
        shadowOf(view).webChromeClient!!.onJsPrompt(view, "https://other.example/", """{"name":"getCookies","token":4,"param":{}}""", "", null)
        // The same request with another site's url leaves lastEvaluatedJavascript unchanged, which
        // shows no answer was sent to it.
        assertEquals(answer, shadowOf(view).lastEvaluatedJavascript)
    }

    @Test
    fun systemNoticesListTheNoticesAndATapFollowsItsRoute() {
        val notices = openFromHome("系统通知", NoticeActivity::class.java)
        assertEquals("系统通知", notices.findViewById<TextView>(com.garrezo.insurance.common.R.id.toolbarTitle).text.toString())
        val list = notices.findViewById<RecyclerView>(R.id.rvCounsellor)
        // The wait ends when the adapter holds five notices; the texts are then read from the
        // attached rows, newest title first.
        HomeStart.waitUntil("notices") { (list.adapter as NoticeAdapter).data.size == 5 }
        assertEquals("积分商城上新", list.texts(R.id.tv_question)[0])

        // The second notice carries a route to a live preview, and its live id arrives in the
        // live_id extra.
        list.getChildAt(1).performClick()
        assertEquals("52001", HomeStart.started(LivePreviewActivity::class.java).getStringExtra("live_id"))
    }

    @Test
    fun vipCentreOpensOnVipLifeWithThePointsGoodsAndThePointsCentre() {
        val vip = openFromHome("会员中心", VipCenterActivity::class.java, loggedIn = true)
        val tabs = vip.findViewById<TabLayout>(R.id.tlContainer)
        // Three tabs are read from their custom views, and the screen is expected to open on the
        // middle one, index 1.
        assertEquals(listOf("悦·惊喜", "悦·生活", "悦·分享"),
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab)).text.toString() })
        assertEquals(1, tabs.selectedTabPosition)

        // The goods list may not exist until its page is inflated, so the lookup is null-safe; the
        // wait needs three attached rows.
        HomeStart.waitUntil("goods") { vip.findViewById<RecyclerView>(R.id.rvCommodityBrief)?.childCount == 3 }
        val goods = vip.findViewById<RecyclerView>(R.id.rvCommodityBrief)
        assertEquals("视频会员月卡", goods.texts(R.id.atvTitle)[0])
        HomeStart.waitUntil("member banners") { vip.findViewById<View>(R.id.dflBanner).visibility == View.VISIBLE }

        // The points centre opens as a dialog whose count shows 0 until the balance loads, which
        // is why the wait ends on any other value.
        vip.findViewById<View>(R.id.atvPointCenter).performClick()
        val points = ShadowDialog.getLatestDialog() as AlertDialog
        HomeStart.waitUntil("points") { points.findViewById<TextView>(R.id.atvPoint)!!.text.toString() != "0" }

        goods.getChildAt(0).performClick()
        // Tapping the first good opens its detail screen with commodity_id 301.
        assertEquals("301", HomeStart.started(CommodityDetailActivity::class.java).getStringExtra("commodity_id"))
    }
}
