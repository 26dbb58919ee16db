/*
 * Takes the shared player view stored under "pip" in VideoViewManager, attaches a new
 * StandardVideoController to it, places it in the flLive container and sizes that container from
 * the video's aspect ratio. The activity-scoped LiveVM supplies the stream URL and holds
 * isVerticalOnly and scaleHW. Both are measured once from the first frame and reused on later
 * content updates and orientation changes. A listener registered through PIPManager reacts to play
 * states: it runs the one-time layout setup, retries playback and schedules a delayed reconnect.
 * onStop drops the view reference, and onResume sets the player up again when that reference is
 * missing.
 */
package com.garrezo.insurance.video.live.ui.fg

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.getScreenHeight
import com.garrezo.insurance.common.utils.getScreenOrientation
import com.garrezo.insurance.common.utils.getScreenWidth
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.live.ui.LiveActivity
import com.garrezo.insurance.video.live.vm.LiveVM
import com.garrezo.insurance.video.pip.PIPManager
import com.garrezo.lib.ext.switchScreenOrientation
import com.garrezo.videocontroller.StandardVideoController
import com.garrezo.videocontroller.Utils
import com.garrezo.videocontroller.component.PlayerMonitor
import com.garrezo.videoplayer.player.VideoPlayerView
import com.garrezo.videoplayer.player.VideoViewManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class LiveFragment : BaseFragment() {

    private lateinit var controller: StandardVideoController
    /**
     * Guards the one-time first-frame handling in onPlayStateChanged; within this class it is only
     * ever set to true, there and in onStop.
     */
    var isShow = false
    /**
     * Holds only the most recently scheduled reconnect, which state 7 and onStop cancel.
     */
    private var reconnectJob: Job? = null
    /**
     * Scoped to the activity, so the measured ratio and URL outlive this fragment's view and are
     * shared with the activity's other fragments.
     */
    private val liveVM by lazy { ViewModelProvider(requireActivity()).get(LiveVM::class.java) }

    override fun getLayoutId() = R.layout.fragment_portrait_live
    /**
     * Null after onStop; onResume treats null as the signal to run setupPlayer again.
     */
    private var vpvLive: VideoPlayerView? = null

    override fun initData() {
        setupPlayer()
        setListener()
        view!!.findViewById<ImageView>(R.id.fullScreenImage).setOnClickListener {
            switchScreenOrientation(requireActivity())
        }

        liveVM.content.observe(this) {
            it?.live?.let {
                // A null isVerticalOnly means no frame has been measured yet, so layout waits for
                // onPlayStateChanged. When it is false, scaleHW has already been set alongside it.
                if(liveVM.isVerticalOnly!=null && !liveVM.isVerticalOnly!!){
                    handleRotateLayout(liveVM.scaleHW!!)
                    vpvLive?.setScreenScaleType(0)
                }
                // A null or blank URL leaves the player untouched, though the layout above has
                // already been applied.
                if (it.liveUrl.isNullOrBlank()) return@let
                vpvLive?.url = it.liveUrl
                vpvLive?.start()
            }
        }
    }

    private fun setupPlayer() {
        PIPManager.registerLifecycle(lifecycle)
        // Read before stopFloatWindow below, so it reflects whether a floating window was running
        // on entry.
        val startFloatWindow = PIPManager.isStartFloatWindow()
        vpvLive = VideoViewManager.instance().get("pip")
        // The view must have no parent before the addView at the end, or Android throws
        // IllegalStateException.
        Utils.removeViewFormParent(vpvLive)
        controller = StandardVideoController(requireContext())
        controller.setCanChangePosition(false)
        controller.addControlComponent(PlayerMonitor())
        vpvLive?.setVideoController(controller)
        // When playback moves in from the floating window, the new controller copies the player's
        // current states so its UI matches playback already in progress.
        if (startFloatWindow) {
            PIPManager.stopFloatWindow()
            vpvLive?.let {
                controller.syncPlayerState(it.currentPlayerState)
            }
            vpvLive?.let {
                controller.syncPlayState(it.currentPlayState)
            }
        } else {
            vpvLive?.setScreenScaleType(5)
            PIPManager.actClass = LiveActivity::class.java
        }
        // Requires the fragment's view to exist, so this only works from initData or onResume.
        view!!.findViewById<FrameLayout>(R.id.flLive).addView(vpvLive)
    }

    private fun setListener() {
        val liveListener = object : VideoPlayerView.OnStateChangeListener {
            // Counts replay calls for this listener instance, so each setListener call starts
            // again from 0.
            private var urlexp = 0
            override fun onPlayerStateChanged(playerState: Int) {

            }

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    3 -> {
                        if (!isShow) {
                            isShow = true
                            if(liveVM.isVerticalOnly==null){
                                vpvLive?.let {
                                    Log.i(
                                        "11",
                                        "onPlayStateChanged: " + it.videoSize[1] + it.videoSize[0]
                                    )
                                    // Example: videoSize [1280, 720] gives isVerticalOnly false
                                    // and scaleHW 720/1280f = 0.5625, so the portrait container
                                    // becomes screenWidth × 0.5625 tall.
                                    liveVM.isVerticalOnly = it.videoSize[1] > it.videoSize[0]
                                    // Without toFloat, integer division would turn 720/1280 into
                                    // 0.
                                    liveVM!!.scaleHW = it.videoSize[1] / it.videoSize[0].toFloat()
                                    if (!liveVM!!.isVerticalOnly!!) {
                                        vpvLive?.setScreenScaleType(0)
                                        handleRotateLayout(liveVM!!.scaleHW!!)
                                    }
                                }
                            }
                            // Runs on every first state 3, even when the ratio was already known
                            // from earlier playback; the vBg view is then removed from its
                            // ConstraintLayout parent.
                            PIPManager.setScaleHW(liveVM!!.scaleHW)
                            (view?.findViewById<View>(R.id.vBg)?.parent as? ConstraintLayout)?.removeView(view?.findViewById<View>(R.id.vBg))
                        }
                    }
                    -1 -> {
                        // retry playback, at most a limited number of times in total
                        if (urlexp <= 10) {
                            // Starting from 0, one -1 state raises urlexp to 10; a second one
                            // still passes 10 <= 10 and raises it to 20, after which no more
                            // replays run.
                            for (i in 0..9) {
                                urlexp++;
                                vpvLive?.replay(false)
                            }
                        }
                    }
                    6 -> {
                        // reconnect the live stream after 30 seconds
                        reconnectJob = GlobalScope.launch(Dispatchers.IO) {
                            delay(30000)
                            // A child of the IO coroutine, so cancelling reconnectJob before the
                            // delay ends also stops reconnectLive.
                            launch(Dispatchers.Main) {
                                liveVM.reconnectLive()
                                Log.i("onPlayStateChanged", "onPlayStateChanged: ccccccc")
                            }
                        }
                    }
                    7 -> {
                        reconnectJob?.cancel()
                    }
                }
            }
        }
        PIPManager.addOnStateChangeListener(liveListener)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait sizes the container from scaleHW with a top margin and shows the full-screen
        // button only for video that is not vertical-only. Any other orientation fills the parent
        // and hides the button.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait, a scaleHW that is not yet set (before the first frame arrives) falls
            // back to a 16:9 container.
            resizeLayout(false, 0, liveVM.scaleHW)
            view!!.findViewById<ImageView>(R.id.fullScreenImage).visibility = if (liveVM.isVerticalOnly != null && !liveVM.isVerticalOnly!!) View.VISIBLE else View.GONE
        } else {
            resizeLayout(false)
            view!!.findViewById<ImageView>(R.id.fullScreenImage).visibility = View.GONE
        }
    }

    /**
     * 处理竖屏显示的时候，屏幕高宽比不是 16:9 的情况
     */
    private fun handleRotateLayout(scale: Float) {
        // Always passes false, so resizeLayout takes its non-vertical branch and derives the
        // height from scale.
        resizeLayout(false, 0, scale)
    }

    override fun onStop() {
        // Clearing the reference makes onResume fetch the shared view again and add it back to
        // flLive. Setting isShow keeps the first-frame block from rerunning.
        vpvLive = null
        reconnectJob?.cancel()
        isShow = true
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (vpvLive == null) {
            setupPlayer()
        }
    }

    /**
     * 改变 videoView 的布局参数
     */
    private fun resizeLayout(
        isVerticalOnly: Boolean,
        height: Int = 0,
        scale: Float? = null
    ) {
        // 0 is ConstraintLayout's PARENT_ID, so the three constraints below pin top, left and
        // right to the parent.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        params.topToTop = 0
        params.leftToLeft = 0
        params.rightToRight = 0
        if (isVerticalOnly) {
            // 只支持竖屏的情况下，竖屏布局的高度需要自己设置
            if (height > 0) {
                // A requested height taller than the screen is kept; any other value, including
                // the default 0, gives a full-screen-sized container.
                if (height > getScreenHeight()) {
                    params.width = getScreenWidth()
                    params.height = height
                } else {
                    params.width = getScreenWidth()
                    params.height = getScreenHeight()
                }
            } else {
                params.width = getScreenWidth()
                params.height = getScreenHeight()
            }
        } else {
            // The orientation is read from the activity at call time, not passed in by the caller.
            if (getScreenOrientation(requireActivity()) == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // Example: on a 1080 px wide screen, a null scale gives 1080 × 9/16 = 607 px
                // height.
                params.height = (getScreenWidth() * (if (scale == null) 9f / 16 else scale)).toInt()
                params.topMargin = dp2px( 120f)
            } else {
                params.height = MATCH_PARENT
                params.width = MATCH_PARENT
                params.topMargin = 0
            }
        }
        view!!.findViewById<FrameLayout>(R.id.flLive).layoutParams = params
    }
}
