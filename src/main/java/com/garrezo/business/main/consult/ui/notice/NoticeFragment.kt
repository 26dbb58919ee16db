/*
 * Shows a paged list of system notices fetched through NoticeVM, with pull-to-refresh and
 * load-more. Results come back through two observers: specialState handles empty or error states,
 * and noticeModel replaces or appends adapter data. pageInfo and loadMoreFailed are shared between
 * the refresh and load-more listeners and these observers. Refresh starts again from the first
 * page, while load-more asks for the next page or retries the one that failed. Tapping a row
 * follows that notice's route.
 */
package com.garrezo.business.main.consult.ui.notice

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.business.main.R
import com.garrezo.business.main.notice.bean.NoticeMessage
import com.garrezo.business.main.consult.vm.NoticeVM
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.isLogin
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.visitEvent
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.view.DefaultNoMoreView
import com.garrezo.insurance.common.view.refresh.PageInfo
import com.garrezo.insurance.common.view.refresh.finishLoadMost
import com.garrezo.lib.ext.SpecialStatus
import com.garrezo.lib.ext.presentSpecialState
import kotlinx.android.synthetic.main.fragment_notice.*

class NoticeFragment : BaseFragment(){

    override fun getLayoutId() :  Int = R.layout.fragment_notice

    // Holds the current page and page size; isFirstPage decides whether results replace the list
    // or are appended to it.
    private val pageInfo = PageInfo()
    // Set only when a later page ends in a state other than NORMAL or NO_CONTENT, so the next
    // load-more re-requests the same page.
    private var loadMoreFailed = false

    private val msgVM by lazy { ViewModelProvider(this).get(NoticeVM::class.java) }


    private var mAdapter : NoticeAdapter? = null

    override fun initData() {

        visitEvent().content("系统通知").isLogin(UserSystem.isLogin()).report()
        setToolBar("系统通知")

        // The first request is called without pageInfo arguments, so its paging comes from the
        // view model's defaults.
        msgVM.getPushNotice()

        refreshLayout?.setEnableLoadMore(true)
        refreshLayout?.setEnableRefresh(true)
        refreshLayout?.setOnRefreshListener {
            // Load-more may have been turned off when the last page was reached, so it is
            // re-enabled and the no-more footer is removed before paging restarts.
            refreshLayout.setEnableLoadMore(true)
            mAdapter?.removeAllFooterView()
            pageInfo.reset()
            loadMoreFailed = false
            msgVM.getPushNotice(pageInfo.page, pageInfo.pageSize)

        }

        refreshLayout?.setOnLoadMoreListener {
            // The page advances before the request unless the last load-more failed, so the
            // response is appended rather than replacing the list.
            if (!loadMoreFailed) pageInfo.nextPage()
            loadMoreFailed = false
            msgVM.getPushNotice(pageInfo.page, pageInfo.pageSize)
        }


        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvCounsellor.layoutManager = layoutManager


        mAdapter = NoticeAdapter(arrayListOf())
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as? NoticeMessage)?.route?.to()
        }
        rvCounsellor.adapter = mAdapter

        msgVM.specialState.observe(this, Observer {
            // finishRefresh runs for every state, whether the state came from a refresh, a
            // load-more or the first load.
            refreshLayout.finishRefresh()
            if (pageInfo.isFirstPage) {
                rootView.presentSpecialState(it)
            } else if (it != SpecialStatus.NORMAL) {
                // An empty or failed later page keeps the list on screen and ends the load-more.
                loadMoreFailed = it != SpecialStatus.NO_CONTENT
                // For NO_CONTENT both boolean arguments are true; for an error both are false,
                // leaving loadMoreFailed set for a retry.
                refreshLayout.finishLoadMore(0, it == SpecialStatus.NO_CONTENT, it == SpecialStatus.NO_CONTENT)
            }
        })

        msgVM.noticeModel.observe(this, Observer {
            // This is tested before the null check because a null value makes it false. Empty data
            // shows the NO_CONTENT state on the root view even when it arrives for a later page.
            if (it?.data?.isEmpty() == true) {
                rootView.presentSpecialState(SpecialStatus.NO_CONTENT)
                refreshLayout?.setEnableLoadMore(false)
                return@Observer

            }
            if (it == null) return@Observer

            // Fewer items than a full page means the last page was reached
            if(it.data.size < pageInfo.pageSize){
                // For example, with a page size of 20, a response of 7 items adds the footer and
                // stops further load-more.
                mAdapter?.addFooterView(DefaultNoMoreView(context!!))
                refreshLayout.setEnableLoadMore(false)
            }

            if (pageInfo.isFirstPage) {
                // First-page results replace the list and return before finishLoadMost, since the
                // refresh already ended in the specialState observer.
                mAdapter?.setList(it.data)
                return@Observer
            }
            val itemSize: Int = it.data.size
            // Later pages end the load-more using the page size and the number of items received,
            // then append the items.
            refreshLayout?.finishLoadMost(pageInfo.pageSize, itemSize)
            mAdapter?.addData(it.data)

        })

    }






}
