/*
 * Shows the system notices as a paged list with pull-to-refresh and load-more. initData asks
 * NoticeVM for the first page, wires listeners that move the shared pageInfo and the
 * loadMoreFailed flag, and then observes two LiveData streams: specialState for loading outcomes
 * and noticeModel for page contents. Both observers read pageInfo to decide whether a reply
 * replaces the screen or is appended. For that reason each listener has to update pageInfo before
 * it sends its request.
 */
package com.garrezo.business.main.notice.ui

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.business.main.R
import com.garrezo.business.main.notice.bean.NoticeMessage
import com.garrezo.business.main.notice.vm.NoticeVM
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.isLogin
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.visitEvent
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.view.DefaultNoMoreView
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout
import com.garrezo.insurance.common.view.refresh.PageInfo
import com.garrezo.insurance.common.view.refresh.finishLoadMost
import com.garrezo.lib.ext.SpecialStatus
import com.garrezo.lib.ext.presentSpecialState

class NoticeFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_notice

    private var mAdapter: NoticeAdapter? = null
    private val pageInfo = PageInfo()
    /**
     * Set when a later page fails, so the next load-more asks for the same page again instead of
     * skipping it.
     */
    private var loadMoreFailed = false

    private val msgVM: NoticeVM by lazy {
        ViewModelProvider(this).get(NoticeVM::class.java)
    }

    override fun initData() {
        visitEvent().content("系统通知").isLogin(UserSystem.isLogin()).report()

        this.setToolBar("系统通知")
        // This first request is sent before the observers exist, and LiveData hands its latest
        // value to the observers added further down.
        msgVM.getPushNotice()
        getView()?.findViewById<DefaultRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(true)
        getView()?.findViewById<DefaultRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(true)
        getView()?.findViewById<DefaultRefreshLayout>(R.id.refreshLayout)?.setOnRefreshListener {
            // Load-more may have been switched off by a short or empty page, so refresh turns it
            // back on and drops the no-more footer before restarting from the first page.
            requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
            mAdapter?.removeAllFooterView()
            pageInfo.reset()
            loadMoreFailed = false
            msgVM.getPushNotice(pageInfo.page, pageInfo.pageSize)
        }
        // The page is advanced before the request unless the last load-more failed, so the reply
        // is appended as a later page.
        getView()?.findViewById<DefaultRefreshLayout>(R.id.refreshLayout)?.setOnLoadMoreListener {
            if (!loadMoreFailed) pageInfo.nextPage()
            // Cleared before each request; the specialState observer sets it again if this page
            // fails too.
            loadMoreFailed = false
            msgVM.getPushNotice(pageInfo.page, pageInfo.pageSize)
        }

        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvCounsellor).layoutManager = mLayoutManager
        mAdapter = NoticeAdapter(java.util.ArrayList<NoticeMessage>())
        // The safe cast means a tap on anything that is not a NoticeMessage does nothing.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as? NoticeMessage)?.route?.to()
        }
        requireView().findViewById<RecyclerView>(R.id.rvCounsellor).adapter = mAdapter

        msgVM.specialState.observe(this) {
            // Every status ends the refresh spinner. On the first page the status takes over the
            // whole root view, while on later pages NORMAL is ignored.
            requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout).finishRefresh()
            if (pageInfo.isFirstPage) {
                requireView().findViewById<ViewGroup>(R.id.rootView).presentSpecialState(it)
            } else if (it != SpecialStatus.NORMAL) {
                // An empty or failed later page keeps the list on screen and ends the load-more.
                loadMoreFailed = it != SpecialStatus.NO_CONTENT
                // NO_CONTENT passes true for both flags, and any other non-NORMAL status passes
                // false.
                requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout)
                    .finishLoadMore(0, it == SpecialStatus.NO_CONTENT, it == SpecialStatus.NO_CONTENT)
            }
        }

        msgVM.noticeModel.observe(this) { list ->
            if (list?.isEmpty() == true) {
                // An empty reply shows the no-content state and stops load-more whatever the
                // current page.
                requireView().findViewById<ViewGroup>(R.id.rootView).presentSpecialState(SpecialStatus.NO_CONTENT)
                getView()?.findViewById<DefaultRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(false)
            } else {
                // A short page means there is nothing more to load
                if (list.size < pageInfo.pageSize) {
                    // With a pageSize of 10, a reply of 7 adds the footer and ends load-more,
                    // while a reply of exactly 10 leaves load-more on.
                    mAdapter?.addFooterView(DefaultNoMoreView(requireContext()))
                    requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                }
                // The first page replaces the adapter data, so a refresh drops the old rows. A
                // later page reports the expected and received sizes to finishLoadMost and then
                // appends.
                if (pageInfo.isFirstPage) {
                    mAdapter?.setList(list)
                } else {
                    val listSize = list.size
                    getView()?.findViewById<DefaultRefreshLayout>(R.id.refreshLayout)?.finishLoadMost( pageInfo.pageSize, listSize)
                    mAdapter?.addData(list)
                }
            }
        }
    }
}
