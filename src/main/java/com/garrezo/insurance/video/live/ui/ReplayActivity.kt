/*
 * Shows the replays for the live id passed in the intent, as a two-column grid of cards under a
 * header that shows the planner and the first replay. Pull-to-refresh and load-more call
 * ReserveVM; its content LiveData supplies the planner for the header and adapter, and its history
 * LiveData fills the grid. Whether a history page replaces or appends is decided by whether the
 * refresh layout is refreshing when the page arrives. Tapping the header opens the swipe video
 * route with a one-item list.
 */
package com.garrezo.insurance.video.live.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.router.VideoContent
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.live.beans.PlannerInfo
import com.garrezo.insurance.video.live.vm.ReserveVM
import com.garrezo.lib.ext.presentSpecialState
import kotlinx.android.synthetic.main.activity_replay.*
import kotlinx.android.synthetic.main.header_replay.view.*

class ReplayActivity : BaseActivity() {

    // Created on first access and scoped to this activity, so the listeners, observers and calls
    // below share one ReserveVM.
    private val liveVM by lazy { ViewModelProvider(this).get(ReserveVM::class.java) }
    private lateinit var mAdapter: ReplayCardAdapter
    // The last planner applied from content; header taps read it for anchor name and icon, and
    // once set it blocks content that arrives outside a refresh.
    private var anchorInfo: PlannerInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_replay)
        initData()
    }

    private fun initData() {
        setupToolbar("回放")
        // Passed unchanged to every ReserveVM call, including when the extra is absent and this is
        // null.
        val mLiveId = intent.getStringExtra("live_id")
        // Inflated without a parent and added as the adapter's header, so data rows start at
        // adapter position 1.
        val headerView = View.inflate(this, R.layout.header_replay, null)
        mRefreshLayout.run {
            setEnableLoadMore(true)
            setOnRefreshListener {
                liveVM.refreshHistories(mLiveId)
            }
            setOnLoadMoreListener {
                liveVM.loadMoreHistories(mLiveId)
            }
        }
        mAdapter = ReplayCardAdapter()

        rvReplayCards.run {
            layoutManager =
                GridLayoutManager(this@ReplayActivity, 2)
            adapter = mAdapter
        }
        // Starting the refresh here means isRefreshing is true when the first history page is
        // delivered, so that page goes through the replacing branch below.
        mRefreshLayout.autoRefresh()
        mAdapter.addHeaderView(headerView)

        liveVM.specialState.observe(this, Observer {
            rootView.presentSpecialState(it)
        })

        // Requested once per onCreate, while histories are requested only through the refresh and
        // load-more listeners.
        liveVM.getLiveStatus(mLiveId)

        liveVM.content.observe(this, Observer {
            // The planner is applied while a refresh is running, or whenever none has been
            // applied yet. Other content is ignored, and an empty plannerInfo leaves the previous
            // planner in place.
            if (mRefreshLayout.isRefreshing || anchorInfo == null) {
                it?.plannerInfo?.takeIf { it.isNotEmpty() }?.get(0)?.let {
                    anchorInfo = it
                    mAdapter.anchorInfo = it
                    headerView.userName.text = it.pName
                    ImageLoadFactory.getImageLoader().loadImage(
                        headerView.userImage,
                        it.pImage,
                        ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans)
                    )
                }
            }
        })

        // A null page changes nothing, but both indicators below are still finished.
        liveVM.history.observe(this, Observer {
            it?.run {
                // A page delivered during a refresh replaces the list; any other page is treated
                // as load-more and appended. An empty refreshed page leaves both the header and
                // the list as they were.
                if (mRefreshLayout.isRefreshing) {
                    if (it.isNotEmpty()) {
                        // The header shows the first replay of the refreshed page
                        val history = it[0]
                        headerView.tvReplayTitle.text = history.title
                        headerView.tvVideoDuration.text = history.time
                        ImageLoadFactory.getImageLoader().loadImage(
                            headerView.ivReplayHead,
                            history.image,
                            ImageLoader.TransFormType(
                                ImageLoader.TransFormEnum.RadiusTrans,
                                6.dp2px()
                            ), R.drawable.icon_super_dialog_bg
                        )
                        // Set again on each refresh, so the header always opens the history
                        // captured from the latest refreshed page.
                        headerView.clReplayHeader.setOnClickListener {
                            val gson = Gson()
                            // A one-item list, so the swipe screen opens on this replay at index
                            // 0; video_duration is left blank.
                            val json =
                                gson.toJson(
                                    listOf(
                                        VideoContent(
                                            content = history.title, coverImage = history.image, type = "1",
                                            tags = emptyList<String>(), video_duration = "", video_id = history.videoId, isReplay = true
                                        )
                                    )
                                )
                            val bundle = Bundle()
                            bundle.putInt("swipe_video_index", 0)
                            bundle.putString("swipe_video_list", json)
                            // Read at tap time, so these are null if no planner has been applied
                            // yet.
                            bundle.putString(
                                "anchorName",
                                anchorInfo?.pName
                            )
                            bundle.putString(
                                "anchorIcon",
                                anchorInfo?.pImage
                            )
                            goWithParams(
                                "/video/SWIPE_VIDEO",
                                bundle
                            )
                        }
                        // Replaces the grid with the refreshed page after the header has been
                        // filled from its first item.
                        mAdapter.setList(it)
                    }
                } else {
                    mAdapter.addData(it)
                }
            }

            // Both are finished on every delivery, whichever of the two operations was running.
            mRefreshLayout.finishRefresh()
            mRefreshLayout.finishLoadMore()
        })

    }
}
