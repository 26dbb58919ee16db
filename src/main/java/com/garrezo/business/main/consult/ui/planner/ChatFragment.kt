/*
 * Shows a chat-style list of messages in a RecyclerView, with each row drawn on the left or right
 * according to its chat type. newInstance stores a planner id in the fragment arguments, and
 * onCreate reads it back into plannerId. initData sets up the list and its click handling, fills
 * it with fixed entries, and then scrolls to the last row. The adapter field and the data list are
 * both filled in initData, and scrollToBottom relies on that.
 */
package com.garrezo.business.main.consult.ui.planner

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

const val CHAT_TYPE_PLANNER=0
/**
 * These two values are the view-type keys that ChatItemAdapter maps to its left and right row
 * layouts. They are also the first argument of each NChatItemModel.
 */
const val CHAT_TYPE_USER=1
/**
 * newInstance writes this Bundle key and onCreate reads it, so both sides must use the same
 * string.
 */
private const val ARG_PLANNER_ID = "planner_id"
class ChatFragment : BaseFragment() {
    /**
     * Built up in initData and then handed to the adapter through setList.
     */
    private val mDataList= mutableListOf<NChatItemModel>()
    /**
     * Stays null if the fragment has no arguments or the key is missing.
     */
    private var plannerId: String? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_chat
    }
    /**
     * Null until initData creates it. scrollToBottom dereferences it with !!, so it must run after
     * initData.
     */
    private var mAdapter: ChatItemAdapter?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are only present when the fragment was made through newInstance.
        arguments?.let {
            plannerId = it.getString(ARG_PLANNER_ID)
        }
    }
    override fun initData() {
        setToolBar("咨询顾问")
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRecyclerView.layoutManager = layoutManager
        // The adapter starts with an empty list and gets its rows from setList further down.
        mAdapter= ChatItemAdapter(mutableListOf())
        mAdapter?.apply {
            // A click only does something when the item at that position is an NConsultMessage
            // with a non-null route. Any other item is ignored.
            setOnItemClickListener { adapter, view, position ->
               if (adapter.getItem(position) is NConsultMessage){
                   (adapter.getItem(position) as NConsultMessage).route?.to()
               }
            }
        }
        mRecyclerView.adapter = mAdapter
        // Each scroll callback only writes a debug log line and otherwise keeps the parent
        // behaviour.
        mRecyclerView.addOnScrollListener(object : OnVerticalScrollListener(){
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
        // Nine hard-coded entries with mixed types, so the rows alternate between the planner
        // layout and the user layout.
        mDataList.add(NChatItemModel(CHAT_TYPE_PLANNER,"标题","涨了吗","2020-3-34 6:00","123",""))
        mDataList.add(NChatItemModel(CHAT_TYPE_PLANNER,"标题","你股票涨了吗","2020-3-34 6:00","123",""))
        mDataList.add(NChatItemModel(CHAT_TYPE_USER,"标题","你今天股票涨了吗","2020-3-34 6:00","123",""))
        mDataList.add(NChatItemModel(CHAT_TYPE_USER,"标题","你","2020-3-34 6:00","123",""))
        mDataList.add(NChatItemModel(CHAT_TYPE_PLANNER,"标题","你今天","2020-3-34 6:00","123",""))
        mDataList.add(NChatItemModel(CHAT_TYPE_PLANNER,"标题","你今涨了吗","2020-3-34 6:00","123",""))
        mDataList.add(NChatItemModel(CHAT_TYPE_USER,"标题","你股今天怎么样","2020-3-34 6:00","123",""))
        mDataList.add(NChatItemModel(CHAT_TYPE_USER,"标题","你今天股票涨了吗","2020-3-34 6:00","123",""))
        mDataList.add(NChatItemModel(CHAT_TYPE_PLANNER,"标题","你好吗","2020-3-34 6:00","123",""))
        mAdapter?.setList(mDataList)
        // This is called after setList, so itemCount is 9 and the target position is 8, the last
        // row.
        scrollToBottom()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun scrollToBottom() {
        // The 100 ms delay lets the RecyclerView lay out the new items before scrolling. An offset
        // of 0 puts the last item flush with the top edge. The posted block uses this view's own
        // layout manager, so it runs even after the fragment's view is gone.
        mRecyclerView?.run {
            postDelayed({
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    mAdapter!!.itemCount - 1, 0
                )

            }, 100)
        }
    }

    /**
     * Returns true when the list is scrolled to the very top, meaning the offset is 0 or less. A
     * null view returns false.
     */
    private fun isSlideToTop(view: RecyclerView?): Boolean {
        return if (view == null) false else view.computeVerticalScrollOffset() <= 0
    }

    companion object {
        /**
         * Putting the id in the arguments Bundle lets the framework restore it if it recreates the
         * fragment, and onCreate then reads it back.
         */
        fun newInstance(plannerId: String) =
                ChatFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PLANNER_ID, plannerId)
                    }
                }
    }
}
