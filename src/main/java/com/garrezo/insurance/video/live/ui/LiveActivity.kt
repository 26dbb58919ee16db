/*
 * Runs a live-broadcast screen. It reads the live id from the launching intent, asks LiveVM for
 * the live status and then reacts to three LiveData streams. A status of 0 asks for the status
 * again. A status of -1 loads past broadcasts, which opens a replay and closes this screen.
 * Content with status 2 hands off to ReservationActivity. Content that has planner info caches the
 * planner name and image, sets up PIPManager and sends a visit report, and a coroutine repeats
 * that report every 3 seconds. Back presses and activity starts are routed through
 * PIPManager.handleBack.
 */
package com.garrezo.insurance.video.live.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.notice_id
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.eventtrack.v1_lcs_id
import com.garrezo.insurance.common.eventtrack.v1_lcs_name
import com.garrezo.insurance.common.eventtrack.v1_visit_client
import com.garrezo.insurance.common.eventtrack.visit_time
import com.garrezo.insurance.common.eventtrack.visitEvent
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.router.VideoContent
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.live.beans.LiveInfo
import com.garrezo.insurance.video.live.beans.LiveTrackBean
import com.garrezo.insurance.video.live.repo.LiveRepo
import com.garrezo.insurance.video.live.ui.view.DraggableSurfaceLayout
import com.garrezo.insurance.video.live.vm.LiveVM
import com.garrezo.insurance.video.pip.PIPManager
import com.garrezo.lib.ext.OrientationObservable
import com.garrezo.lib.ext.OrientationObserver
import com.garrezo.lib.ext.isFullScreen
import com.garrezo.lib.ext.switchScreenOrientation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveActivity : BaseActivity(), OrientationObserver {

    /**
     * Passes this activity to the observable, and the init block turns off both automatic and
     * reverse rotation tracking before onCreate runs.
     */
    private val mOrientationObservable = OrientationObservable(this)
    override val orientationObservable: OrientationObservable
        get() = mOrientationObservable
    private val liveVM: LiveVM by lazy {
        ViewModelProvider(this).get(LiveVM::class.java)
    }
    /**
     * Filled in only by the content observer and read later by the history observer, so a replay
     * opened before content arrives gets null anchor name and icon.
     */
    private var pImage: String? = null
    private var pName :String? = null

    init {
        mOrientationObservable.enable = false
        mOrientationObservable.enableReverse = false
    }

    /**
     * Android requires requestWindowFeature to come before any content is set, so the window setup
     * must stay ahead of setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //全屏模式
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live)
        initData()
        StatusBarUtil.setColor(this, getColor(R.color.black))
    }

    private fun initData() {
        // Null when the intent has no "live_id" extra; the null is passed on unchanged to
        // PIPManager and every LiveVM request.
        val liveId = intent.getStringExtra("live_id")
        PIPManager.setLiveId(liveId)
        liveVM.getLiveStatus(liveId)
        // Any history result closes the screen, even an empty list; a replay is opened only when
        // the first entry has a non-blank videoId.
        liveVM.historyLive.observe(this){
            if (!it.isNullOrEmpty()){
                if (it[0].videoId.isNotBlank()){
                    val videoId  = it[0].videoId
                    val title = it[0].title
                    val coverUrl = it[0].coverUrl
                    // The replay screen receives a one-item list, with the title reused as
                    // content, type "1", no tags, an empty duration and isReplay set.
                    val videoContent = VideoContent(title = title, coverImage = coverUrl, type = "1", tags = emptyList(), content = title, video_duration = "", video_id = videoId, isReplay = true)
                    val bundle = Bundle().apply {
                        putInt("swipe_video_index", 0)
                        putString("swipe_video_list", Gson().toJson(listOf(videoContent)))
                        putString("anchorName", pName)
                        putString("anchorIcon", pImage)
                    }
                    goWithParams("/video/SWIPE_VIDEO", bundle)
                }
            }
            // Passing zero for both resources turns off the enter and exit animations for the
            // finish that follows.
            overridePendingTransition(0,0)
            PIPManager.eventReport()
            finish()
        }
        liveVM.content.observe(this){
            val plannerInfo = it?.plannerInfo
            if (!plannerInfo.isNullOrEmpty()){
                pName = plannerInfo[0]?.pName
                pImage = plannerInfo[0]?.pImage
                // The non-null assertion holds because a non-empty plannerInfo rules out a null
                // `it`.
                PIPManager.initLiveInfo(it!!)
                lifecycleScope.launch {
                    val planner = it.plannerInfo!!.first()!!
                    // The numeric status is sent as text, so a status of 2 is reported as "2".
                    val liveStatus = it.live.liveStatus.toString()
                    LiveRepo.liveTrack(
                        LiveTrackBean(
                            title = it.live.title,
                            eventDesc = "小程序_直播页面访问",
                            liveStatus = liveStatus,
                            visitTimeSt = (System.currentTimeMillis() / 1000).toString(),
                            visitClient = "Android",
                            visitSign = liveVM.visitSign.value,
                            ucid = planner.pUid,
                            pName = planner.pName,
                            noticeId = it.live.noticeId,
                            v_id = it.live.title,
                            keyValues = "0002"
                        )
                    )
                    // A second report with the same data goes through the visitEvent builder, with
                    // a different content label.
                    visitEvent().title(it.live.title)
                        .type(liveStatus).v1_lcs_id(planner.pUid).v1_lcs_name(planner.pName)
                        .v1_visit_client("Android").visit_time("${System.currentTimeMillis() / 1000}")
                        .notice_id(it.live.noticeId).content("Android_直播页面访问").report()
                }
            }
            // The handoff runs even when plannerInfo is empty, because this check sits outside the
            // planner block.
            when(it?.live?.liveStatus){
                2 ->{
                    val intent = Intent(this,ReservationActivity::class.java)
                    intent.putExtra("live_id",liveId)
                    intent.putExtra("reserve_info",LiveInfo(it.live, plannerInfo = it.plannerInfo))
                    // This call goes through the overridden startActivity below, so
                    // PIPManager.handleBack decides whether the reservation screen opens.
                    startActivity(intent)
                    PIPManager.eventReport()
                    finish()
                }
            }
        }
        liveVM.liveStatus.observe(this){
            when(it){
                // Asks LiveVM for the status again, so each time the LiveData delivers 0 another
                // request is made.
                0 -> liveVM.getLiveStatus(liveId)
                -1 -> liveVM.getLiveHistories(liveId)
            }
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            PIPManager.handleBack(this){
                finish()
            }
        }
        // The drawer starts open; the listener added next only calls the base callbacks.
        findViewById<DraggableSurfaceLayout>(R.id.drawerLayout).openDrawer()
        findViewById<DraggableSurfaceLayout>(R.id.drawerLayout).addDrawerListener(object :DraggableSurfaceLayout.SimpleDrawerListener(){
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }
        })
        // 每3秒上报一次访问埋点
        lifecycleScope.launch {
            while (true){
                delay(3000)
                // Reports only while the status is -1 or 1; a null or any other value skips the
                // tick.
                if (liveVM.liveStatus.value != -1 && liveVM.liveStatus.value != 1)continue
                // Until content with a non-empty plannerInfo list has been delivered, the tick is
                // skipped.
                val liveInfo = liveVM.content.value ?: continue
                val planner = liveInfo.plannerInfo?.firstOrNull() ?: continue
                val liveStatus = liveInfo.live.liveStatus.toString()
                // The visit time is in whole seconds, so 12,345 ms becomes "12".
                LiveRepo.liveTrack(
                    LiveTrackBean(
                        title = liveInfo.live.title,
                        eventDesc = "小程序_直播正在访问",
                        liveStatus = liveStatus,
                        visitTimeSt = (System.currentTimeMillis() / 1000).toString(),
                        visitClient = "Android",
                        visitSign = liveVM.visitSign.value,
                        ucid = planner.pUid,
                        pName = planner.pName,
                        noticeId = liveInfo.live.noticeId,
                        v_id = liveInfo.live.title,
                        keyValues = "0002"
                    )
                )
                visitEvent().title(liveInfo.live.title)
                    .type(liveStatus).v1_lcs_id(planner.pUid).v1_lcs_name(planner.pName)
                    .v1_visit_client("Android").visit_time("${System.currentTimeMillis() / 1000}")
                    .notice_id(liveInfo.live.noticeId).content("Android_直播正在访问").report()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape holds the side drawer open and hides the back button. Portrait unlocks the
        // drawer and shows the button again. Any other orientation value leaves both as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<DraggableSurfaceLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
            findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById<DraggableSurfaceLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // In full screen, back only rotates the screen out of full screen and keeps the activity
        // open.
        if (isFullScreen(this)){
            switchScreenOrientation(this)
            return
        }
        // PIPManager receives the default back handling as a callback. finishAfterTransition then
        // runs no matter what that callback did.
        PIPManager.handleBack(this){
            super.onBackPressed()
        }
        finishAfterTransition()
    }

    /**
     * Every startActivity call from this activity, including the reservation handoff, goes through
     * PIPManager before the real launch.
     */
    override fun startActivity(intent: Intent?) {
        PIPManager.handleBack(this){
            super.startActivity(intent)
        }
    }
}
