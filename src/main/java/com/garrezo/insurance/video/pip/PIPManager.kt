/*
 * Keeps one app-wide video player that can leave its screen and keep playing in a window floating
 * over other apps, and reports how long a live room was watched. When the user goes back,
 * handleBack lets startFloat check or request overlay permission. startFloatWindow then moves the
 * shared player into PipFloatView under FloatController, whose "enter" and "close" taps reopen
 * actClass or tear the window down. observeMSG creates the LifecycleRegistry that scopes the
 * logout and socket subscriptions, and stopFloatWindow ends it. initLiveInfo stamps the visit
 * start, and reportEvent sends the duration and clears it. While the window shows, pause, resume
 * and reset do nothing.
 */
package com.garrezo.insurance.video.pip

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.Gson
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
import com.garrezo.insurance.common.injector.Injector.applicationContext
import com.garrezo.insurance.common.socket.OkSocketManager2
import com.garrezo.insurance.common.socket.beans.SwitchMsg
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.getRandom
import com.garrezo.insurance.video.live.beans.LiveInfo
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils
import com.garrezo.lib.utils.SPUtils
import com.garrezo.videocontroller.Utils
import com.garrezo.videoplayer.player.VideoPlayerView
import com.garrezo.videoplayer.player.VideoPlayerView.OnStateChangeListener
import com.garrezo.videoplayer.player.VideoViewManager
import com.garrezo.videoplayer.util.PlayerUtils
import com.yanzhenjie.permission.AndPermission
import java.lang.ref.WeakReference

/**
 * A Kotlin object, so all of this state is process-wide; the lifecycle it exposes exists only from
 * observeMSG until stopFloatWindow.
 */
object PIPManager : LifecycleOwner {
    /**
     * True while the float window is attached; it gates start/stop and turns pause, resume and
     * reset into no-ops.
     */
    private var mIsShowing = false
    /**
     * Held weakly so the manager does not keep the activity alive; "close" checks it to pick reset
     * over pause.
     */
    private var mActivity: WeakReference<Activity?>? = null
    private var mLifecycleRegistry: LifecycleRegistry? = null
    /**
     * Built once from the application context, so the same player instance moves between the
     * activity and the float window.
     */
    internal val mVideoView: VideoPlayerView = VideoPlayerView(applicationContext)
    /**
     * Remembered so the activity's onDestroy can detach it from the player.
     */
    internal var mLiveListener: OnStateChangeListener? = null
    /**
     * Set by setNeedLogin and cleared by the logout event.
     */
    internal var mNeedLogin = false

    fun initLiveInfo(liveInfo: LiveInfo) {
        // Only the first call of a visit counts: once visitTime is set, later calls are ignored
        // until reportEvent clears it.
        if (visitTime != 0L) {
            return
        }
        mLiveInfo = liveInfo
        initEventData()
    }

    fun eventReport() {
        // reportEvent itself also returns early when no visit time is recorded.
        if (mLiveInfo != null) {
            reportEvent()
        }
    }

    private fun initEventData() {
        // Stored in seconds, the same unit reportEvent uses for leave time and duration.
        val currentTimeMillis = System.currentTimeMillis() / 1000
        visitTime = currentTimeMillis
    }

    private var mLiveInfo: LiveInfo? = null
    private var visitTime: Long = 0
    private fun reportEvent() {
        if (visitTime != 0L) {
            LogUtils.i("reportEvent 1")
            val currentTimeMillis = System.currentTimeMillis() / 1000
            val liveInfo = mLiveInfo
            val title = liveInfo?.live?.title
            val noticeId = liveInfo?.live?.noticeId
            // A null or empty plannerInfo just gives empty strings.
            val info = liveInfo?.plannerInfo?.firstOrNull()
            // The calls nest inside out: leaveEvent() starts the record and each wrapper adds one
            // field. For visitTime 1000 and now 1090, leave_time gets "1090" and access_time gets
            // "90". The title fills both title and v1_page_title, and liveId fills v1_room_no.
            report(
                access_time(
                    leave_time(
                        v1_visit_sign(
                            visit_time(
                                v1_visit_client(
                                    v1_room_no(
                                        v1_lcs_name(
                                            v1_lcs_id(
                                                title(
                                                    v1_page_title(
                                                        notice_id(
                                                            type(
                                                                wx_uid(
                                                                    wx_openid(
                                                                        content(
                                                                            sport_name(
                                                                                leaveEvent(),
                                                                                "视频直播APP访问时长"
                                                                            ),
                                                                            "视频直播APP访问时长"
                                                                        ),
                                                                        UserSystem.userInfo?.wxOpenid ?: ""
                                                                    ),
                                                                    UserSystem.userInfo?.wxUnionid
                                                                        ?: ""
                                                                ),
                                                                "1"
                                                            ),
                                                            noticeId ?: ""
                                                        ),
                                                        title ?: ""
                                                    ),
                                                    title ?: ""
                                                ),
                                                info?.pUid ?: ""
                                            ),
                                            info?.pName ?: ""
                                        ),
                                        liveId ?: ""
                                    ),
                                    "app"
                                ),
                                visitTime.toString()
                            ),
                            getRandom()
                        ),
                        currentTimeMillis.toString()
                    ),
                    (currentTimeMillis - visitTime).toString()
                )
            )

            // Clearing both means a second call sends nothing. Several paths (close tap, dialog
            // cancel, denial, logout, switch message) may each call this for the same visit.
            mLiveInfo = null
            visitTime = 0
        }
    }


    /**
     * Initializers run in textual order, so this block runs before mFloatController is built
     * below; it registers the player with VideoViewManager under the key "pip".
     */
    init {
        mVideoView.setScreenScaleType(3)
        VideoViewManager.instance().add(mVideoView, "pip")
    }

    /**
     * Throws when no registry exists, that is before observeMSG or after stopFloatWindow.
     */
    override fun getLifecycle(): LifecycleRegistry {
        return mLifecycleRegistry!!
    }

    private val mFloatController: FloatController =
        FloatController(applicationContext)
    /**
     * Assigned in the init block below, after mFloatController exists.
     */
    private val mFloatView: PipFloatView

    init {
        mFloatController.setOnClick(object : Click {
            override fun onClick(name: String) {
                if ("enter" == name) {
                    // Without actClass the tap does nothing; NEW_TASK is needed because the
                    // activity is started from the application context.
                    if (actClass != null) {
                        val intent = Intent(applicationContext, actClass)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("live_id", liveId)
                        applicationContext.startActivity(intent)
                    }

                } else if ("close" == name) {
                    // stopFloatWindow clears mIsShowing first, so the reset or pause that follows
                    // actually runs instead of returning early.
                    reportEvent()
                    stopFloatWindow()
                    // Only a still-referenced, destroyed activity leads to a full release; if the
                    // activity is alive or already collected, the player is just paused.
                    if (mActivity?.get()?.isDestroyed == true) {
                        reset()
                    } else {
                        pause()
                    }
                }
            }
        })

        // The float view receives the full screen width and height.
        mFloatView = PipFloatView(
            applicationContext,
            PlayerUtils.getScreenWidth(applicationContext, false),
            PlayerUtils.getScreenHeight(applicationContext, false)
        )
    }


    /**
     * Sent as the "live_id" extra on "enter" and as the room number in reports; cleared by
     * stopFloatWindow.
     */
    private var liveId: String? = null

    var actClass: Class<*>? = null

    /**
     * When null, handleBack skips floating and runs the back action directly.
     */
    private var scaleHW: Float? = null

    /**
     * Reset to -1 by reset.
     */
    var playingPosition = -1

    fun isStartFloatWindow(): Boolean {
        return mIsShowing
    }

    /**
     * Steps run in order: the player is detached from its current parent first, since a view can
     * have only one parent when addView runs. Then the controller is swapped and the current play
     * and player states are synced so it shows them. The view is added and attached to the window,
     * and playback resumes.
     */
    private fun startFloatWindow(scaleHW: Float) {
        if (mIsShowing) return
        mLifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        Utils.removeViewFormParent(mVideoView)
        mVideoView.setVideoController(mFloatController)
        mFloatController.syncPlayState(mVideoView.getCurrentPlayState())
        mFloatController.syncPlayerState(mVideoView.getCurrentPlayerState())
        mFloatView.setScale(scaleHW)
        mFloatView.addView(mVideoView)
        mFloatView.addToWindow()
        mVideoView.resume()
        mIsShowing = true
    }

    /**
     * Stopping does not release the player; the caller chooses pause or reset afterwards.
     */
    fun stopFloatWindow() {
        if (!mIsShowing) return
        mLifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        mLifecycleRegistry = null
        mFloatView.removeFromWindow()
        Utils.removeViewFormParent(mVideoView)
        mIsShowing = false
        liveId = null
    }

    internal fun pause() {
        // While floating, the host activity's stop must not pause the floating video.
        if (mIsShowing) return
        mVideoView.pause()
    }

    internal fun resume() {
        if (mIsShowing) return
        mVideoView.resume()
    }

    /**
     * Releases playback and drops the controller; clearing actClass makes a later "enter" tap do
     * nothing.
     */
    internal fun reset() {
        if (mIsShowing) return
        Utils.removeViewFormParent(mVideoView)
        mVideoView.release()
        mVideoView.setVideoController(null)
        playingPosition = -1
        actClass = null
    }

    fun registerLifecycle(lifecycle: Lifecycle?) {
        // Ties the player to an activity: stop pauses, resume resumes, destroy detaches the saved
        // listener and resets. Because those calls are no-ops while floating, leaving into the
        // float window keeps playback going. A null lifecycle registers nothing.
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                pause()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                resume()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                LogUtils.i("onDestroy aaa $mLiveListener")
                mLiveListener?.let { mVideoView.removeOnStateChangeListener(it) }
                mLiveListener = null
                reset()
            }
        })
    }

    fun setLiveId(liveId: String?) {
        this.liveId = liveId
    }

    fun setScaleHW(scaleHW: Float?) {
        this.scaleHW = scaleHW
    }

    fun handleBack(activity: Activity, action: () -> Unit) {
        // action is the caller's real back step; it runs right away without a ratio, or after the
        // float decision.
        mActivity = WeakReference(activity)
        if (scaleHW == null) {
            action()
        } else {
            startFloat(
                activity,
                scaleHW!!
            ) {
                action()
            }
        }

    }


    private fun startFloat(
        activity: Activity?,
        scaleHW: Float,
        action: () -> Unit
    ) {
        if (activity == null) return
        var dialog: AlertDialog? = null
        // Three cases: permission already held floats at once. Having asked before, with isFloat
        // false, just reports and leaves. Otherwise the user is asked.
        if (canDrawOverlay(activity)) {
            UserSystem.isFloat = true
            startFloatWindow(scaleHW)
            action()
        } else if (SPUtils.get("hasRequestFloat", false) && !UserSystem.isFloat) {
            reportEvent()
            action()
        } else {
            // Saved before the dialog shows, so the request counts as made however the dialog
            // ends.
            SPUtils.put("hasRequestFloat", true)
            dialog =
                AlertDialog.Builder(activity).setTitle("开启浮窗功能？")
                    .setNegativeButton(
                        "取消"
                    ) { p0, p1 ->
                        reportEvent()
                        UserSystem.isFloat = false
                        p0?.cancel()
                        action()
                    }
                    .setPositiveButton(
                        "确定"
                    ) { p0, p1 ->
                        AndPermission.with(activity).overlay()
                            .onGranted {
                                UserSystem.isFloat = true
                                startFloatWindow(scaleHW)
                                action()
                            }
                            .onDenied {
                                UserSystem.isFloat = false
                                action()
                                reportEvent()
                            }
                            .start()
                    }.create()
            dialog.show()
        }


    }

    fun observeMSG(liveId: String) {
        // Makes a fresh registry on each call; the subscriptions below end when stopFloatWindow
        // dispatches ON_DESTROY.
        mLifecycleRegistry = LifecycleRegistry(this)
        LocalEventBus.observe(
            "qijianbao_login_out",
            lifecycle
        ) {
            // Logout reports the visit, closes the float window and clears the login flag.
            eventReport()
            stopFloatWindow()
            mNeedLogin = false
        }
        OkSocketManager2.observe(liveId, lifecycle) {
            LogUtils.i("onMessageComing" + it)
            // Only liveSwitch messages whose data does not print as "{}" are parsed.
            if (it?.route == "chat/liveSwitch" && it?.data.toString() != "{}") {
                // Parse failures are caught and printed so one bad message does not break the
                // observer.
                try {
                    it.let { body ->
                        val msg = Gson().fromJson(
                            body?.data?.toString(),
                            SwitchMsg::class.java
                        )
                        // A type of -1 ends a showing float window; reset runs because
                        // stopFloatWindow has already cleared mIsShowing.
                        if (msg?.type == -1) {
                            if (isStartFloatWindow()) {
                                eventReport()
                                stopFloatWindow()
                                reset()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

        }
    }

    fun setNeedLogin() {
        mNeedLogin = true
    }

    private fun canDrawOverlay(context: Context): Boolean {
        // API 23 and later use Settings.canDrawOverlays; older versions go through reflection
        // below.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            hasPermissionBelowMarshmallow(context)
        }
    }

    private fun hasPermissionBelowMarshmallow(context: Context): Boolean {
        // Calls AppOpsManager.checkOp by reflection; any exception leaves the result false.
        try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val clz: Class<*> = AppOpsManager::class.java
            val methodCheckOp = clz.getMethod(
                "checkOp", Int::class.java, Int::class.java, String::class.java
            )
            val `object` = methodCheckOp.invoke(
                appOps,
                24,
                android.os.Binder.getCallingUid(),
                context.applicationContext.packageName
            )
            return `object` as Int == AppOpsManager.MODE_ALLOWED
        } catch (ignore: Exception) {
        }
        return false
    }

    fun addOnStateChangeListener(liveListener: OnStateChangeListener) {
        // Only the latest listener is remembered, so onDestroy removes just that one.
        mLiveListener = liveListener
        mVideoView.addOnStateChangeListener(liveListener)
    }


}
