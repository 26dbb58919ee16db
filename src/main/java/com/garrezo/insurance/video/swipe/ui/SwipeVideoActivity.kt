/*
 * Shows a swipeable pager of videos decoded from a JSON list in the launching intent, keeping only
 * entries whose type is "1". One VideoPlayerView is shared by all pages: each time a page is
 * chosen, startPlay detaches it from the previous page and attaches it to the chosen page's
 * container. A missing URL is first fetched through VideoRepo. Scroll state pauses or resumes
 * preloading around the current position. On destroy, a visit-duration event is reported if anchor
 * info was present, and preload tasks and cache are cleared.
 */
package com.garrezo.insurance.video.swipe.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaeger.library.StatusBarUtil
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.eventtrack.access_time
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.leaveEvent
import com.garrezo.insurance.common.eventtrack.leave_time
import com.garrezo.insurance.common.eventtrack.notice_id
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.sport_name
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.eventtrack.v1_lcs_id
import com.garrezo.insurance.common.eventtrack.v1_lcs_name
import com.garrezo.insurance.common.eventtrack.v1_page_title
import com.garrezo.insurance.common.eventtrack.v1_room_no
import com.garrezo.insurance.common.eventtrack.v1_visit_client
import com.garrezo.insurance.common.eventtrack.v1_visit_sign
import com.garrezo.insurance.common.eventtrack.visit_time
import com.garrezo.insurance.common.eventtrack.wx_openid
import com.garrezo.insurance.common.eventtrack.wx_uid
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.getRandom
import com.garrezo.insurance.common.utils.setSingleClickListener
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.swipe.beans.Content
import com.garrezo.insurance.video.swipe.repo.VideoRepo
import com.garrezo.lib.utils.LogUtils
import com.garrezo.videocontroller.Utils
import com.garrezo.videoplayer.cache.PreloadManager
import com.garrezo.videoplayer.cache.ProxyVideoCacheManager
import com.garrezo.videoplayer.player.VideoPlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SwipeVideoActivity : BaseActivity() {
    /**
     * 直播间相关信息上报
     */
    private var visitTime = 0L

    private lateinit var mPreloadManager: PreloadManager
    private lateinit var mSwipeVideoAdapter: SwipeVideoAdapter
    /**
     * The adapter gets this same list instance, so items appended in initData appear in the pager.
     */
    private val mVideoList = ArrayList<Content>()

    /**
     * Only one player exists; each startPlay moves it out of one page container and into another.
     */
    private lateinit var mVideoView: VideoPlayerView
    private lateinit var mController: SwipeVideoController
    /**
     * Position last handled by startPlay. onPageSelected uses it to avoid restarting the current
     * page, and preloading is anchored on it.
     */
    private var mCurPos = 0

    /**
     * Pending URL fetch for the page being started. The next startPlay cancels it, so a slow fetch
     * cannot attach the player to a page the user has left.
     */
    var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swpie)

        initView()
    }

    private fun initView() {
        // Runs first because it records visitTime and fills the anchor header from intent extras
        // only.
        initReplay()

        val ivBack = findViewById<ImageView>(R.id.icBack)
        ivBack.setSingleClickListener {
            finish()
        }

        StatusBarUtil.setTransparent(this)
        initViewPager()
        initVideoView()
        // The page callback registered in initViewPager reads this field, so it must be assigned
        // before any scroll state change can arrive.
        mPreloadManager = PreloadManager.getInstance(this)
        initData()
        val index = intent.getIntExtra("swipe_video_index", 0)
        val viewPager = findViewById<ViewPager2>(R.id.vp2SwipeVideo)
        // Posting waits until the pager is laid out. For index 0, onPageSelected would return
        // early because mCurPos is already 0, so playback starts directly. For index 3,
        // setCurrentItem fires onPageSelected(3), which starts that page.
        viewPager.post {
            if (index == 0) {
                startPlay(0)
            } else {
                findViewById<ViewPager2>(R.id.vp2SwipeVideo).setCurrentItem(index, false)
            }
        }
    }

    /**
     * 是否为回放观看逻辑
     */
    private fun initReplay() {
        val name = intent.getStringExtra("anchorName")
        val icon = intent.getStringExtra("anchorIcon")
        // A blank or missing name leaves the header hidden and visitTime at 0.
        if (!name.isNullOrBlank()) {
            val lcAnchorInfoView = findViewById<LinearLayoutCompat>(R.id.ctlAnchorInfoView)
            lcAnchorInfoView.visible()
            ImageLoadFactory.getImageLoader()
                .loadImage(
                    findViewById(R.id.ivAnchorIcon),
                    icon,
                    ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans)
                )
            findViewById<TextView>(R.id.tvAnchorName).text = name
            initEventData()
        }

    }

    private fun initEventData() {
        visitTime = System.currentTimeMillis() / 1000
    }

    private fun reportEvent() {
        if (visitTime == 0L) return
        // Example: if visitTime is 1000 and the activity leaves at 1090, access_time is reported
        // as "90".
        val leaveTime = System.currentTimeMillis() / 1000
        // The title comes from the first entry of the unfiltered list, which may not be a type "1"
        // item. An empty list reports an empty title.
        val content = Gson().fromJson<List<Content>>(
            intent.getStringExtra("swipe_video_list")!!,
            object : TypeToken<List<Content>>() {}.type
        )?.firstOrNull()
        LogUtils.i("reportEvent   0")
        leaveEvent()
            .sport_name("视频直播APP访问时长")
            .content("视频直播APP访问时长")
            .wx_openid(UserSystem.getUserInfo()?.wxOpenid ?: "")
            .wx_uid(UserSystem.getUserInfo()?.wxUnionid ?: "")
            .type("0")
            .notice_id(intent.getStringExtra("notice_id") ?: "")
            .v1_page_title(content?.content ?: "")
            .title(content?.content ?: "")
            .v1_lcs_id(intent.getStringExtra("anchorId") ?: "")
            .v1_lcs_name(intent.getStringExtra("anchorName") ?: "")
            .v1_room_no(intent.getStringExtra("live_id") ?: "")
            .v1_visit_client("app")
            .visit_time(visitTime.toString())
            .v1_visit_sign(getRandom())
            .leave_time(leaveTime.toString())
            .access_time((leaveTime - visitTime).toString())
            .report()
    }

    private fun initVideoView() {
        mController = SwipeVideoController(this)

        mVideoView = VideoPlayerView(this)
        // Passing the activity presumably lets the player follow its lifecycle. Looping replays
        // the current clip until the user swipes.
        mVideoView.initLifeCycle(this)
        mVideoView.setLooping(true)
        mVideoView.setRenderViewFactory(SwipeVideoRenderViewFactory.create())
        mVideoView.setVideoController(mController)
    }

    private fun initViewPager() {
        val viewPager = findViewById<ViewPager2>(R.id.vp2SwipeVideo)
        //init vp adapter
        viewPager.offscreenPageLimit = 4
        mSwipeVideoAdapter = SwipeVideoAdapter(mVideoList)
        viewPager.adapter = mSwipeVideoAdapter
        viewPager.overScrollMode = View.OVER_SCROLL_NEVER

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Page that was current when the last drag began.
            private var mCurItem = 0
            private var mIsReverseScroll = false

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == mCurItem) {
                    return
                }
                // Example: a drag starting on page 5 that reports position 4 is a reverse scroll,
                // toward earlier pages.
                mIsReverseScroll = position < mCurItem
            }

            override fun onPageSelected(position: Int) {
                LogUtils.i(" position: $position")
                super.onPageSelected(position)
                if (position == mCurPos) return
                // Deferred so the selected page can finish layout before its holder is looked up.
                viewPager.post { startPlay(position) }

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mCurItem = viewPager.currentItem
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Preloading runs only while the pager is idle and pauses during drag or
                    // settle, centred on mCurPos and the last scroll direction.
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll)
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll)
                }
            }
        })
    }

    /**
     * Plays the page at position with the single shared player. If its view holder is not bound
     * yet, it retries every 100 ms. A position with no page is ignored.
     */
    private fun startPlay(position: Int) {
        // Drops any earlier URL fetch, including one still waiting from a previous retry chain.
        job?.cancel()
        val viewHolder = mSwipeVideoAdapter.recyclerView
            .findViewHolderForAdapterPosition(position) as? SwipeVideoAdapter.ViewHolder
        if (viewHolder == null) {
            if (position !in mVideoList.indices) return
            // Page not laid out yet, retry shortly
            LogUtils.i(" position: $position  viewHolder: $viewHolder")
            findViewById<ViewPager2>(R.id.vp2SwipeVideo).postDelayed(
                { startPlay(position) },
                100
            )
            return
        }
        LogUtils.i(" position: $position  viewHolder: $viewHolder")
        // The player is released and detached before reuse; a view cannot be added to a new
        // container while it still has a parent.
        mVideoView.release()
        Utils.removeViewFormParent(mVideoView)

        val item = mVideoList[position]
        val videoUrl = item.videoUrl
        // With no URL yet, the address is fetched on the main dispatcher and stored back into the
        // item, so returning to this page later plays without another request.
        if (videoUrl.isNullOrBlank()) {
            job = lifecycleScope.launch(Dispatchers.Main) {
                val result = VideoRepo.getVideoInfo(item.video_id)
                item.videoUrl = result.data?.url
                urlReadyPlay(result.data?.url, viewHolder)
            }
        } else urlReadyPlay(videoUrl, viewHolder)


        // Updated right away, even while the URL fetch is still running, so a repeated selection
        // of this position is ignored.
        mCurPos = position
    }

    private fun urlReadyPlay(url: String?, viewHolder: SwipeVideoAdapter.ViewHolder?) {
        mVideoView.setUrl(url)
        // The page's own overlay views become controller components, so the same controller drives
        // whichever page holds the player.
        mController.addControlComponent(viewHolder?.mSwipeVideoView, true)
        mController.addControlComponent(viewHolder?.mCommonVideoView, true)
        // Index 0 makes the player the container's first child, drawn beneath the page's other
        // views.
        viewHolder?.mPlayerContainer?.addView(mVideoView, 0)
        mVideoView.start()
    }

    fun initData() {
        // Entries of other types are dropped. Example: from five entries with three of type "1",
        // three pages result, and the intent index counts within these three.
        val list = Gson().fromJson<List<Content>>(
            intent.getStringExtra("swipe_video_list")!!,
            object : TypeToken<List<Content>>() {}.type
        )?.filter {
            it.type == "1"
        }
        val start = mVideoList.size
        mVideoList.addAll(list ?: emptyList())
        mSwipeVideoAdapter.notifyItemRangeChanged(start, mVideoList.size)
    }

    override fun onDestroy() {
        // Reported before teardown while the intent extras are still readable.
        reportEvent()
        mPreloadManager.removeAllPreloadTask()
        ProxyVideoCacheManager.clearAllCache(this)
        val parent: ViewGroup? = mVideoView.parent as? ViewGroup
        // Clears every child of the container that currently holds the player, which detaches the
        // player as well.
        parent?.removeAllViews()
        mVideoList.clear()
        super.onDestroy()
    }

}
