/*
 * Covers the 我的 tab, shown through MineHost with or without a phone login, and waits with
 * idleUntil before checking the tab's child fragments and lists. One test adds a family member and
 * checks the relation code that comes back. Another makes two reloads answer together by holding
 * the main thread and counting the queued answers, using reflection on the platform's message
 * queue. MineHost.closeAll runs after each test.
 */
package com.garrezo.insurance.mine

import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrezo.business.main.HomeStart
import com.garrezo.insurance.mine.MineHost.idleUntil
import com.garrezo.insurance.mine.beans.Member
import com.garrezo.insurance.mine.minefg.MyInsurancePolicySectionFragment
import com.garrezo.insurance.mine.minefg.UserVipFragment
import com.garrezo.insurance.mine.ui.AddMemberFragment
import com.garrezo.insurance.mine.ui.FunctionEntranceFragment
import com.garrezo.insurance.mine.ui.PolicyManagerFragment
import com.garrezo.insurance.mine.ui.RecommendFragment
import com.garrezo.insurance.mine.user.PhoneLoginDialog
import com.obsaro.app.qjbclient.run.Backend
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
class MineTabTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = HomeStart.begin()

    @After
    fun tearDown() = MineHost.closeAll()

    @Test
    fun loggedInTabShowsUserPointsSectionsFamilyAndRecommend() {
        // The expected name 用户1111 ends in the last four digits of this phone number.
        MineHost.loginByPhone("13900001111")
        val (_, tab) = MineHost.showMineTab()
        val children = tab.childFragmentManager
        // Waits for the recommend_img child first, then for the user's name and points to be
        // filled in.
        idleUntil { children.findFragmentByTag("recommend_img") != null }
        val view = tab.requireView()
        idleUntil { view.findViewById<TextView>(R.id.tvUserName).text == "用户1111" }
        idleUntil { view.findViewById<TextView>(R.id.atvVipPoint).text == "2000" }
        // the member levels are scrolled to the user's, VIP1 (the second card)
        val levels = children.fragments.filterIsInstance<UserVipFragment>().single().requireView().findViewById<RecyclerView>(R.id.rvVipRights)
        assertEquals(1, (levels.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
        assertEquals(
            listOf(UserVipFragment::class, FunctionEntranceFragment::class, MyInsurancePolicySectionFragment::class,
                PolicyManagerFragment::class, RecommendFragment::class),
            children.fragments.filter { it.tag != "com.bumptech.glide.manager" }.map { it::class })
        // Five sections give llContainer five children.
        assertEquals(5, view.findViewById<LinearLayout>(R.id.llContainer).childCount)

        val policy = children.findFragmentByTag("policy_manage")!!.requireView()
        val members = policy.findViewById<RecyclerView>(R.id.rv)
        idleUntil { (members.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        // The member list holds the user followed by the trailing add entry.
        assertEquals(listOf("用户1111", "添加"), (members.adapter as BaseQuickAdapter<Member, *>).data.map { it.name })
        assertTrue(policy.findViewById<TextView>(R.id.policyCount).text.startsWith("共"))
    }

    @Test
    fun addMemberSendsTheChosenRelationCode() {
        MineHost.loginByPhone("13900002222")
        val (_, tab) = MineHost.showMineTab()
        val children = tab.childFragmentManager
        // Waits for the policy section's view, not just its fragment, because its list is read
        // next.
        idleUntil { children.findFragmentByTag("policy_manage")?.view != null }
        val rv = children.findFragmentByTag("policy_manage")!!.requireView().findViewById<RecyclerView>(R.id.rv)
        @Suppress("UNCHECKED_CAST") val adapter = rv.adapter as BaseQuickAdapter<Member, *>
        // Both the data and two attached rows are needed before getChildAt(1), the add entry, can
        // be clicked.
        idleUntil { adapter.data.size == 2 && rv.childCount == 2 }
        rv.getChildAt(1).performClick()
        idleUntil { children.findFragmentByTag("add_member") != null }
        val dialog = (children.findFragmentByTag("add_member") as AddMemberFragment).requireView()
        dialog.findViewById<EditText>(R.id.nameEt).setText("张父")
        dialog.findViewById<EditText>(R.id.identityEt).setText("110101196003071234")
        val grid = dialog.findViewById<GridLayout>(R.id.gridLayout)
        (0 until grid.childCount).map { grid.getChildAt(it) as TextView }.first { it.text == "父亲" }.performClick()
        dialog.findViewById<TextView>(R.id.confirmBtn).performClick()
        // Confirming adds the member, so the list grows from two entries to three.
        idleUntil { adapter.data.size == 3 }
        val father = adapter.data.first { it.name == "张父" }
        // Choosing 父亲 is expected to give relation code 7, which the new member carries along with
        // its label.
        assertEquals("7", father.relationType)
        assertEquals("父亲", father.relation)
    }

    /** Answers to MineVM.getMyPage that wait on the main thread's queue, not taken yet. */
    private fun queuedPageAnswers(): Int {
        val queue = Looper.getMainLooper().queue
        // Message.next and MessageQueue.mMessages are private platform fields, opened by
        // reflection so the queue's linked list can be walked from its head.
        val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
        val head = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
        // The walk holds the queue's own lock, which MessageQueue also takes when it adds a
        // message, so the list cannot change mid-walk.
        return synchronized(queue) {
            generateSequence(head.get(queue) as Message?) { next.get(it) as Message? }
                .count { "${it.callback}".contains("MineVM\$getMyPage") }
        }
    }

    @Test
    fun twoReloadsAnsweredTogetherShowEachSectionOnce() {
        val (home, tab) = MineHost.showMineTab()
        // Without a login the tab shows a PhoneLoginDialog; closing it leaves the tab logged out
        // with three sections.
        idleUntil { ShadowDialog.getShownDialogs().any { it is PhoneLoginDialog && it.isShowing } }
        ShadowDialog.getShownDialogs().last { it is PhoneLoginDialog }.findViewById<View>(R.id.ivClose).performClick()
        val container = tab.requireView().findViewById<LinearLayout>(R.id.llContainer)
        // Three sections and no request in flight mean the first load is complete before the
        // reloads begin.
        idleUntil { container.childCount == 3 && Backend.server.requestsInFlight() == 0 }

        // Tapping the selected 我的 twice posts two refresh_tabs. The main thread delivers them as
        // LocalBroadcastManager's queued step does, so both reloads go out before it runs anything
        // else, and it then takes no answer until both are in.
        val mine = home.findViewById<LinearLayout>(com.garrezo.business.main.R.id.navigation).getChildAt(3)
        mine.performClick()
        mine.performClick()
        // Delivers both queued refresh_tabs broadcasts in one call, so the two reloads start
        // before the main thread runs anything else.
        LocalBroadcastManager::class.java.getDeclaredMethod("executePendingBroadcasts")
            .apply { isAccessible = true }.invoke(LocalBroadcastManager.getInstance(app))
        val end = System.currentTimeMillis() + 10_000
        // Waits in real time, without idling the looper, until both answers sit in the queue;
        // after 10 s it fails.
        while (queuedPageAnswers() < 2) {
            check(System.currentTimeMillis() < end) { "the two reloads did not answer" }
            Thread.sleep(10)
        }
        // Only now does the looper run, handling the two answers back to back.
        shadowOf(Looper.getMainLooper()).idle()

        // After both answers each section appears once: UserVip, FunctionEntrance, PolicyManager.
        assertEquals(listOf(UserVipFragment::class, FunctionEntranceFragment::class, PolicyManagerFragment::class),
            tab.childFragmentManager.fragments.filter { it.tag != "com.bumptech.glide.manager" }.map { it::class })
        assertEquals(3, container.childCount)
    }
}
