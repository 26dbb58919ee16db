/*
 * Shows live-stream chat messages in a RecyclerView, choosing one of three row layouts per message
 * by its subType: user messages with a level badge, notices and share prompts. Incoming messages
 * are buffered and added in batches by one delayed coroutine on the main thread, while older
 * history is inserted at the top. After each insert the list scrolls to the newest row only when
 * it was already showing the bottom and is not being scrolled. The host passes in callbacks for
 * the share button and for loading more, and the adapter keeps the RecyclerView it was attached to
 * for scrolling and position checks.
 */
package com.garrezo.insurance.video.live.ui.adapter

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.insurance.common.socket.beans.MSGTRANS
import com.garrezo.insurance.common.socket.beans.SocketMsgModel
import com.garrezo.insurance.common.utils.SpannableStringUtils
import com.garrezo.insurance.video.R
import com.garrezo.lib.utils.LogUtils

import kotlinx.android.synthetic.main.item_live_common_msg.view.etvContent
import kotlinx.android.synthetic.main.item_live_share_msg.view.tvContentShare
import kotlinx.android.synthetic.main.item_live_share_msg.view.tvShare

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatAdapter : BaseProviderMultiAdapter<SocketMsgModel>() {

    private val msgDelayTime: Long = 150//150ms更新一次聊天数据
    private var mShareAction: (() -> Unit)? = null

    /**
     * Filled lazily on the first batch from mRecyclerView's layout manager, then reused.
     */
    private var manager: LinearLayoutManager? = null
    /**
     * Set on attach and not cleared on detach, so later calls still reach the last attached view.
     */
    private var mRecyclerView: RecyclerView? = null
    /**
     * Called from CommonMsgItemProvider when row 3 is the first visible position, that is, near
     * the top of the list.
     */
    private var mLoadAction: (() -> Unit)? = null


    init {
        addItemProvider(CommonMsgItemProvider())
        addItemProvider(NoticeMsgItemProvider())
        addItemProvider(ShareMsgItemProvider())
    }


    fun shareAction(action: () -> Unit) {
        this.mShareAction = action
    }

    fun loadAction(action: () -> Unit) {
        this.mLoadAction = action
    }

    /**
     * 设置历史数据
     */
    fun addHistoryMessage(list: List<SocketMsgModel>) {
        if (list.isEmpty()) {
            return
        }
        // Index 0 puts the whole list above the current rows, so rows already shown keep their
        // relative order below it.
        this.addData(0, list)
        if (mRecyclerView != null && mRecyclerView!!.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // The scroll happens only when the adapter was empty: with 0 rows and 20 added,
            // itemCount 20 equals 20 and it scrolls to 19; with 5 rows already present, 25 differs
            // from 20 and the position is left alone.
            if (itemCount == list.size) {
                mRecyclerView!!.smoothScrollToPosition(itemCount - 1)
            }
        }
    }

    /**
     * 延时更新聊天数据，防止集中向adapter中添加数据，
     */
    private var delayUpdateJob: Job? = null
    /**
     * Messages received since the last flush; only the delayed job drains it.
     */
    private val pendingChatMessages = mutableListOf<SocketMsgModel>()

    fun addPendingMessage(msg: SocketMsgModel) {
        pendingChatMessages.add(msg)
        //延时准备发送
        if (delayUpdateJob != null) {
            return
        }
        delayUpdateJob = GlobalScope.launch(Dispatchers.Main) {
            delay(msgDelayTime)
            LogUtils.i("messageC " + pendingChatMessages.size)
            addMessages(pendingChatMessages)
            // Cleared only after addMessages has added the batch, and before the flag is reset, so
            // no message is shown twice.
            pendingChatMessages.clear()
            // Resetting the reference lets the next incoming message schedule a new flush.
            delayUpdateJob = null
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancels a pending flush. The pending list stays as it is and is added by the next flush
        // scheduled after the next incoming message.
        delayUpdateJob?.cancel()
        delayUpdateJob = null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    private fun addMessages(msgList: List<SocketMsgModel>) {
        if (manager == null) {
            manager = mRecyclerView?.layoutManager as LinearLayoutManager
        }
        // With no layout manager the result is 0, which counts as bottomed only when the list held
        // exactly one row.
        val currentBottomedPosition: Int = manager?.findLastCompletelyVisibleItemPosition() ?: 0
        LogUtils.i("addMessages" + currentBottomedPosition + "     " + itemCount)
        val previousItemCount = itemCount
        addData(msgList)
        // If 10 rows existed and row 9 was fully visible, adding 3 goes on to scroll to row 12; if
        // the last fully visible row was 7, the user has scrolled up and the position is kept.
        if (currentBottomedPosition != previousItemCount - 1) {
            return
        }
        if (mRecyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE && itemCount > 0) {
            mRecyclerView?.smoothScrollToPosition(itemCount - 1)
        }
    }


    /**
     * Maps subType to a provider view type: "LCSG:IM:NOTICE" gives 1, "live_share" 2, others 0.
     */
    override fun getItemType(data: List<SocketMsgModel>, position: Int): Int {
        val contentType = data[position].subType
        return when (contentType) {
            "LCSG:IM:NOTICE" -> 1
            "live_share" -> 2
            else -> 0
        }
    }

    inner class CommonMsgItemProvider : BaseItemProvider<SocketMsgModel>() {
        override val layoutId: Int = R.layout.item_live_common_msg

        /**
         * Matches the else branch of getItemType, so any unrecognised subType uses this layout.
         */
        override val itemViewType: Int = 0

        override fun convert(helper: BaseViewHolder, item: SocketMsgModel) {
            if (mRecyclerView?.layoutManager is LinearLayoutManager) {
                if ((mRecyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 3) {
                    mLoadAction?.invoke()
                }
            }

            // The text is set in the download callback, so the row stays as previously bound until
            // the image loader answers.
            ImageLoadFactory.getImageLoader().downloadImage(
                Injector.applicationContext,
                item.levelInfo.levelImage
            ) { bitmap ->
                helper.itemView.etvContent.setText(
                    SpannableStringUtils.getBuilder(" ")
                        .setBitmap(
                            bitmap ?: NBSBitmapFactoryInstrumentation.decodeResource(
                                helper.itemView.resources,
                                R.drawable.ic_level_1
                            )
                        )
                        .append("  ${item.userInfo.wxName}")
                        .setForegroundColor(Color.parseColor("#9DE1F7")).append(": ${item.content}")
                        .create()
                )
            }
        }
    }

    inner class NoticeMsgItemProvider : BaseItemProvider<SocketMsgModel>() {
        override val layoutId: Int = R.layout.item_live_common_msg

        override val itemViewType: Int = MSGTRANS.MSG_TYPE_NOTICE

        // A notice has no sender, so it shows its text alone.
        override fun convert(helper: BaseViewHolder, item: SocketMsgModel) {
            helper.itemView.etvContent.text = item.content
        }
    }

    inner class ShareMsgItemProvider : BaseItemProvider<SocketMsgModel>() {
        override val layoutId: Int = R.layout.item_live_share_msg

        /**
         * Matches the value that getItemType returns for "live_share".
         */
        override val itemViewType: Int = 2

        override fun convert(helper: BaseViewHolder, item: SocketMsgModel) {
            helper.itemView.tvContentShare.text = item.content
            // The listener is replaced on every bind, so a recycled row always calls the adapter's
            // current mShareAction, and nothing happens if none was set.
            helper.itemView.tvShare.setOnClickListener {
                mShareAction?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }


    }


}
