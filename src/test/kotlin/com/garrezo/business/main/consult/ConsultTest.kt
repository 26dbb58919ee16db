/*
 * Tests the 咨询 tab's CounsellorFragment. It shows a default page of planners to a user with no
 * counsellor, and a my-counsellor page once one is bound. It switches between them as login,
 * logout, binding and user-info events arrive. Tests reach it through the home activity's
 * navigation bar or through ConsultActivity opened by route, set up server state with login and
 * bind, and then poll with the local waitFor. Reloads set off by login and user-info events answer
 * late and can overwrite what a test just did; userInfoRefreshed and settled exist to wait these
 * out.
 */
package com.garrezo.business.main.consult

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrezo.business.main.HomeStart
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.api.ConsultService
import com.garrezo.business.main.consult.beans.CounsellorBean
import com.garrezo.business.main.consult.ui.CounsellorDefaultFragment
import com.garrezo.business.main.consult.ui.CounsellorFragment
import com.garrezo.business.main.consult.ui.MyCounsellorFragment
import com.garrezo.business.main.consult.ui.ReserveCounsellorDialog
import com.garrezo.business.main.consult.ui.tab.ServiceCommentActivity
import com.garrezo.business.main.consult.vm.CounsellorVM
import com.garrezo.insuarce.ui.ratingbar.AndRatingBar
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.mine.MineHost
import com.google.android.material.tabs.TabLayout
import com.obsaro.app.qjbclient.run.AppLauncher
import com.obsaro.app.qjbclient.run.Navigations
import com.sina.lib.network.getApiServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConsultTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        HomeStart.begin()
        // A login left in UserSystem is ended, so every test starts logged out and logs in itself
        // when it needs a user.
        if (UserSystem.isLogin()) UserSystem.loginOut(false)
    }

    @After
    fun leave() = HomeStart.leave()

    private fun login(phone: String) = MineHost.loginByPhone(phone)

    /**
     * Binds the logged-in user to the counsellor with this broker code directly on the server,
     * outside the UI.
     */
    private fun bind(brokerCode: String) =
        runBlocking { getApiServer(ConsultService::class.java).bindMyCounsellor(brokerCode) }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // The condition is checked after each idle and before the timeout check, so a
            // condition that holds at the last moment still passes. A timeout throws
            // AssertionError, which JUnit reports as a failure.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Until the mine tab has applied the user info that it loads when the home starts (my page, then
     * the user info); that posts the user-info event, on which an open 咨询 tab reloads.
     */
    private fun userInfoRefreshed(before: Any?) = waitFor("the user-info refresh") { UserSystem.getUserInfo() !== before }

    /**
     * Until the counsellor reloads that a login sets off (login and user-info events) have all
     * answered, so a later answer does not undo what the test does next: no new status for a second.
     */
    private fun settled(tab: Fragment, owner: LifecycleOwner) {
        // last starts at the current time and moves forward with every counsellorStatus value.
        // LiveData also hands over any current value as soon as the observer is added. The wait
        // ends once 1000 ms pass without a new status.
        var last = System.currentTimeMillis()
        ViewModelProvider(tab).get(CounsellorVM::class.java).counsellorStatus.observe(owner) { last = System.currentTimeMillis() }
        waitFor("the counsellor reloads") { System.currentTimeMillis() - last > 1000 }
    }

    /** ConsultActivity, the screen of route bx_myconsult, which holds the 咨询 tab's CounsellorFragment. */
    private fun startConsult(): ConsultActivity {
        Route(null, "bx_myconsult").to()
        // Route bx_myconsult only records the start; the intent from Navigations.started is
        // launched here.
        return AppLauncher.launch(Navigations.started(app)) as ConsultActivity
    }

    private val ConsultActivity.counsellor
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as CounsellorFragment

    /**
     * A fragment counts as shown only when it is resumed and has a view. A page still held by the
     * manager but replaced or hidden does not match.
     */
    private fun Fragment.shown(tag: String): Fragment? =
        childFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed && it.view != null }

    /** Rows of data, without BRVAH's header and load-more footer. */
    private fun RecyclerView.count() = (adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0

    @Test
    fun counsellorTabFollowsLoginLogoutAndCounsellorState() {
        login("13800000101")
        // The counsellor is bound before the home opens, so the tab's first load already finds
        // counsellor 0002.
        bind("0002")
        val loggedIn = UserSystem.getUserInfo()
        val home = HomeStart.home()
        // The 咨询 tab opens after that refresh, so its own first load is the only one to answer.
        userInfoRefreshed(loggedIn)
        // Navigation child 1 is the 咨询 tab. Its fragment is found under the tag "1".
        home.findViewById<LinearLayout>(R.id.navigation).getChildAt(1).performClick()
        val tab = home.supportFragmentManager.findFragmentByTag("1") as CounsellorFragment
        val view = tab.requireView()
        waitFor("my counsellor") { tab.shown(CounsellorFragment.TAG_PLANNER) != null }
        waitFor("card") { view.findViewById<TextView>(R.id.atvSellerName)?.text == "林晓雯" }

        // A counsellor who has left: code -105 shows the not-found view with the service line.
        ViewModelProvider(tab).get(CounsellorVM::class.java).bindCounsellor("0009")
        val notFound = view.findViewById<View>(R.id.viewNoFoundCounsellor)
        waitFor("not-found view") { notFound.visibility == View.VISIBLE }
        assertEquals("但未找到相关信息", view.findViewById<TextView>(R.id.atvContent).text.toString())
        view.findViewById<View>(R.id.atvCall).performClick()
        // The call button starts a dial intent on the service line from the home activity.
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4000000000", dial.dataString)

        UserSystem.loginOut()
        // After logout the tab swaps to the default page, and the not-found view is hidden again.
        waitFor("default page after logout") { tab.shown(CounsellorFragment.TAG_DEFAULT) is CounsellorDefaultFragment }
        assertEquals(View.GONE, notFound.visibility)

        login("13800000101")
        // Logging in again brings back the my-counsellor page for the counsellor that is still
        // bound on the server.
        waitFor("my counsellor after login") { tab.shown(CounsellorFragment.TAG_PLANNER) is MyCounsellorFragment }
    }

    @Test
    fun counsellorBoundSinceTheLastLoadFillsItsCardOnTheUserInfoRefresh() {
        login("13800000106")
        val loggedIn = UserSystem.getUserInfo()
        val home = HomeStart.home()
        userInfoRefreshed(loggedIn)
        val navigation = home.findViewById<LinearLayout>(R.id.navigation)
        navigation.getChildAt(1).performClick()
        val tab = home.supportFragmentManager.findFragmentByTag("1") as CounsellorFragment
        waitFor("default page") { tab.shown(CounsellorFragment.TAG_DEFAULT) != null }

        // Bound elsewhere; the 我的 tab's user-info refresh is what reloads the 咨询 tab.
        bind("0002")
        // Going to navigation child 3 and back to child 1 runs the user-info refresh whose event
        // makes the 咨询 tab reload and find the new binding.
        navigation.getChildAt(3).performClick()
        navigation.getChildAt(1).performClick()
        waitFor("my counsellor") { tab.shown(CounsellorFragment.TAG_PLANNER) is MyCounsellorFragment }
        waitFor("card") { tab.requireView().findViewById<TextView>(R.id.atvSellerName)?.text == "林晓雯" }
    }

    @Test
    fun defaultPageListsPlannersAndChoosingOneBindsIt() {
        val activity = startConsult()
        val tab = activity.counsellor
        waitFor("default page") { tab.shown(CounsellorFragment.TAG_DEFAULT) != null }
        val planners = activity.findViewById<RecyclerView>(R.id.rvCounsellor)
        // The question count is then asserted without a wait of its own, as the test expects it to
        // arrive with the same page load.
        waitFor("consultPage") { planners.count() == 2 }
        val questions = activity.findViewById<RecyclerView>(R.id.rvQuestions)
        assertEquals(4, questions.count())
        // A question without its own answerer is answered under a planner's name.
        waitFor("question rows") { questions.findViewHolderForAdapterPosition(0) != null }
        assertEquals("林晓雯的回答", questions.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tv_teacher_name).text.toString())
        // Its 联系TA opens that planner's card.
        questions.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_connect).performClick()
        // The tap starts a route. Its Route travels as common_router inside the bundle_router
        // bundle of the started intent, and r_id holds the planner card address.
        val card = Navigations.started(app).getBundleExtra("bundle_router")!!.getSerializable("common_router") as Route
        assertTrue(card.params!!.r_id!!.endsWith("/#/plannerCard?broker_code=0002"))

        login("13800000102")
        // Login sets off several reloads. Settling first keeps a late one from replacing the page
        // after the choose tap below.
        settled(tab, activity)
        waitFor("default page after login") { tab.shown(CounsellorFragment.TAG_DEFAULT) != null }
        waitFor("planner cards") { planners.findViewHolderForAdapterPosition(0) != null }
        // The tap chooses the first planner card, which binds that planner to the user.
        planners.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_choose_consultant).performClick()

        waitFor("my counsellor") { tab.shown(CounsellorFragment.TAG_PLANNER) is MyCounsellorFragment }
        waitFor("card") { activity.findViewById<TextView>(R.id.atvSellerName)?.text == "林晓雯" }
        // The server's own record confirms the binding, not just the screen.
        assertEquals("0002", runBlocking { getApiServer(ConsultService::class.java).getMyCounsellor() }.data!!.salesmanNo)
    }

    @Test
    fun myCounsellorShowsPicksAndCommentsAndBooksAConsultation() {
        login("13800000103")
        bind("0005")
        val activity = startConsult()
        val mine = activity.counsellor
        waitFor("my counsellor") { mine.shown(CounsellorFragment.TAG_PLANNER) != null }
        // count leaves out header and footer rows, so 2 means two picks.
        waitFor("picks") { activity.findViewById<RecyclerView>(R.id.rvProducts)?.count() == 2 }

        // Tab index 1 holds the comments; selecting it makes them load.
        activity.findViewById<TabLayout>(R.id.tlContainer).getTabAt(1)!!.select()
        waitFor("comments") { activity.findViewById<RecyclerView>(R.id.rvComments)?.count() == 1 }
        assertEquals("5.0", activity.findViewById<TextView>(R.id.atvAvrScore).text.toString())

        activity.findViewById<View>(R.id.llConsult).performClick()
        // by lazy delays the lookup and cast until first use. Reading it before the wait below
        // would fail the cast while the fragment is still null.
        val reserve by lazy { mine.childFragmentManager.findFragmentByTag("ReserveCounsellorDialog") as ReserveCounsellorDialog }
        waitFor("reserve dialog") { mine.childFragmentManager.findFragmentByTag("ReserveCounsellorDialog")?.view != null }
        // The tap picks the second time slot. The booking message sent to the server ends with
        // that slot's range, checked below.
        reserve.requireView().findViewById<View>(R.id.atvTime2).performClick()
        reserve.requireView().findViewById<View>(R.id.atvConfirm).performClick()
        waitFor("booking") { ShadowToast.getTextOfLatestToast() == "预约成功" }
        // The first message in the server's answer is expected to be this booking.
        val messages = runBlocking { getApiServer(ConsultService::class.java).getCounsellorQuestion() }.data!!.messages
        assertTrue(messages.first().content.endsWith("时间：12:00-14:00"))
    }

    @Test
    fun ratingTheCounsellorAddsTheCommentAndShowsTheCommentsTab() {
        login("13800000104")
        bind("0002")
        val activity = startConsult()
        waitFor("card") { activity.findViewById<TextView>(R.id.atvSellerName)?.text == "林晓雯" }

        activity.findViewById<View>(R.id.atvScore).performClick()
        // nextStartedActivityForResult keeps the intent and request code, which are used below to
        // hand the result back.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ServiceCommentActivity::class.java.name, started.intent.component!!.className)
        assertEquals("0002", started.intent.getParcelableExtra<CounsellorBean>("counsellor_info")!!.salesmanNo)

        // The rating screen is built from that intent, because Robolectric does not start it on
        // its own.
        val rating = Robolectric.buildActivity(ServiceCommentActivity::class.java, started.intent).setup().get()
        assertEquals("林晓雯", rating.findViewById<TextView>(R.id.atvSellerName).text.toString())
        rating.findViewById<AndRatingBar>(R.id.arbService).rating = 4f
        rating.findViewById<TextView>(R.id.aetComment).text = "回复很及时"
        rating.findViewById<View>(R.id.atvConfirm).performClick()
        // The screen finishes once sending the rating succeeds, with RESULT_OK as its result.
        waitFor("rating sent") { rating.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(rating).resultCode)

        // Delivering RESULT_OK back to ConsultActivity makes it switch to the comments tab and
        // reload the comments.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        val tabs = activity.findViewById<TabLayout>(R.id.tlContainer)
        waitFor("comments tab") { tabs.selectedTabPosition == 1 }
        val comments = activity.findViewById<RecyclerView>(R.id.rvComments)
        // The new comment is expected at adapter position 1 of the comments list.
        waitFor("new comment") {
            comments.findViewHolderForAdapterPosition(1)?.itemView
                ?.findViewById<TextView>(R.id.atvUserComment)?.text?.toString() == "回复很及时"
        }
    }
}
