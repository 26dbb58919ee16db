/*
 * Shows a vertical chat list for one planner id. newInstance stores the id in the arguments
 * bundle, and onCreate reads it back. initData then sets up the RecyclerView, fills a local list
 * with fixed sample rows and hands it to ChatItemAdapter. Tapping a row opens its route only when
 * the row is an NConsultMessage that has one. After the list is set, a delayed post scrolls to the
 * last row, while the scroll listener only logs direction and edge events.
 */
package com.garrezo.business.main.consult.ui.tab

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.NChatItemModel
import com.garrezo.business.main.consult.beans.NConsultMessage
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.view.OnVerticalScrollListener
import com.garrezo.lib.utils.LogUtils
import kotlinx.android.synthetic.main.fragment_chat.*

private const val ARG_PLANNER_ID = "planner_id"

/**
 * 系统消息/顾问
 */
const val CHAT_TYPE_PLANNER = 0

/**
 * 用户自己
 */
const val CHAT_TYPE_USER = 1

class ChatFragment : BaseFragment() {

    companion object {
        /**
         * The id goes into the arguments bundle rather than a field because Android keeps
         * arguments when it recreates a fragment. onCreate reads the id back under the same
         * ARG_PLANNER_ID key.
         */
        fun newInstance(plannerId: String): ChatFragment {
            return ChatFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PLANNER_ID, plannerId)
                }
            }
        }
    }

    private var mAdapter: ChatItemAdapter? = null

    /**
     * This is null until onCreate runs. It stays null when the fragment was built without
     * arguments or without that key.
     */
    private var plannerId: String? = null

    /**
     * Rows are appended here in initData and then passed to the adapter in one setList call.
     */
    private val mDataList = mutableListOf<NChatItemModel>()

    override fun getLayoutId(): Int = R.layout.fragment_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            plannerId = it.getString(ARG_PLANNER_ID)
        }
    }

    override fun initData() {
        setToolBar("咨询顾问")
        //布局管理器
        val mLinearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvCounsellor.layoutManager = mLinearLayoutManager
        // The adapter starts empty and receives its rows later through setList. The item count
        // that scrollToBottom reads is whatever setList supplied.
        mAdapter = ChatItemAdapter(mutableListOf())
        // The as? cast makes a tap do nothing when the item is any other type or when its route is
        // null. A non-null route is handed to the router helper to.
        mAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
            val message = baseQuickAdapter.getItem(i) as? NConsultMessage
            message?.let {
                message.route?.let { route -> to(route) }
            }
        }
        rvCounsellor.adapter = mAdapter
        // Each override calls super and then only logs, so scrolling never changes the data or
        // loads more rows.
        rvCounsellor.addOnScrollListener(object : OnVerticalScrollListener() {

            override fun onScrolledUp() {
                super.onScrolledUp()
                LogUtils.d("onScrolledUp")
            }

            override fun onScrolledDown() {
                super.onScrolledDown()
                LogUtils.d("onScrolledDown")
            }

            override fun onScrolledToEnd() {
                super.onScrolledToEnd()
                LogUtils.d("onScrolledToEnd")
            }

            override fun onScrolledToTop() {
                super.onScrolledToTop()
                LogUtils.d("onScrolledToTop")
            }

        })
        // The first argument here is always 0 or 1, the same values as CHAT_TYPE_PLANNER and
        // CHAT_TYPE_USER, the two types the adapter registers layouts for.
        mDataList.add(
                NChatItemModel(
                        0,
                        "标题",
                        "涨了吗",
                        "2020-3-34 6:00",
                        "123",
                        ""
                )
        )
        mDataList.add(
                NChatItemModel(
                        0,
                        "标题",
                        "你股票涨了吗",
                        "2020-3-34 6:00",
                        "123",
                        ""
                )
        )
        mDataList.add(
                NChatItemModel(
                        1,
                        "标题",
                        "你今天股票涨了吗",
                        "2020-3-34 6:00",
                        "123",
                        ""
                )
        )
        mDataList.add(
                NChatItemModel(
                        1,
                        "标题",
                        "你",
                        "2020-3-34 6:00",
                        "123",
                        ""
                )
        )
        mDataList.add(
                NChatItemModel(
                        0,
                        "标题",
                        "你今天",
                        "2020-3-34 6:00",
                        "123",
                        ""
                )
        )
        mDataList.add(
                NChatItemModel(
                        0,
                        "标题",
                        "你今涨了吗",
                        "2020-3-34 6:00",
                        "123",
                        ""
                )
        )
        mDataList.add(
                NChatItemModel(
                        1,
                        "标题",
                        "你股今天怎么样",
                        "2020-3-34 6:00",
                        "123",
                        ""
                )
        )
        mDataList.add(
                NChatItemModel(
                        1,
                        "标题",
                        "你今天股票涨了吗",
                        "2020-3-34 6:00",
                        "123",
                        ""
                )
        )
        mDataList.add(
                NChatItemModel(
                        0,
                        "标题",
                        "你好吗",
                        "2020-3-34 6:00",
                        "123",
                        ""
                )
        )
        // setList runs before scrollToBottom so the posted block sees the full item count. With
        // the nine rows above, it scrolls to index 8.
        mAdapter?.setList(mDataList)
        scrollToBottom()
    }

    private fun scrollToBottom() {
        // The safe call skips the scroll when the view is gone; the posted block uses this view's
        // own layout manager and reads mAdapter when it runs later.
        rvCounsellor?.run {
            // The 100 ms delay gives the RecyclerView time to lay out the rows from setList before
            // the scroll runs.
            postDelayed({
                // The cast relies on the LinearLayoutManager set in initData still being in place.
                // With offset 0, scrollToPositionWithOffset aligns the last row's top with the
                // list's top edge, or stops at the end when the list cannot scroll that far.
                val mLinearLayoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
                // 滚动到底部
                mLinearLayoutManager.scrollToPositionWithOffset(mAdapter!!.itemCount - 1, 0)
            }, 100)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun isSlideToTop(recyclerView: RecyclerView?): Boolean {
        if (null == recyclerView) return false
        return recyclerView.computeVerticalScrollOffset() <= 0
    }

}
