/*
 * Holds process-wide app state and runs startup wiring. injectApplication must run first: it
 * stores the Application, registers lifecycle callbacks, filters uncaught exceptions, saves the
 * channel and calls init. init sets up storage, event bus, user system, router, refresh defaults
 * and fonts, and calls initSDK only when the stored privacy flag is true. initSDK reads the device
 * id and starts the network, feedback, reporter, push and one-key login SDKs, so those stay off
 * until then. Foreground state, the last resumed activity and the HomeActivity owner are kept
 * current by the callbacks.
 */
package com.garrezo.insurance.common.injector

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.igexin.sdk.PushManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sina.lib.network.refreshOkHttpDeviceIdAndChannel
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.eventtrack.appStartEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.initReporter
import com.garrezo.insurance.common.eventtrack.isHot
import com.garrezo.insurance.common.eventtrack.isPush
import com.garrezo.insurance.common.eventtrack.readReportLog
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.feedback.initFeedback
import com.garrezo.insurance.common.pop.QJConfig
import com.garrezo.insurance.common.socket.OkSocketManager2
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.device.SylDeviceId
import com.garrezo.insurance.common.view.refresh.DefaultLoadFooter
import com.garrezo.insurance.common.view.refresh.DefaultRefreshHeader
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.FontUtils
import com.garrezo.lib.utils.SPUtils
import java.lang.ref.WeakReference
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object Injector {

    /**
     * Reading this before injectApplication throws UninitializedPropertyAccessException, as does
     * every path through init and initSDK.
     */
    lateinit var applicationContext: Context
        private set
    lateinit var application: Application
        private set
    /**
     * Stays empty until initSDK runs, so it is empty on any launch where the privacy flag is still
     * false.
     */
    var deviceId = ""
        private set
    /**
     * Replaced on every resume and never cleared on pause or destroy, so it can point at a paused
     * or already collected activity.
     */
    var currentActivity: WeakReference<Activity>? = null
        private set
    val currentLifeOwner get() = viewModelStoreOwner
    /**
     * Set only by a resumed HomeActivity that is an AppCompatActivity; null until that happens.
     */
    private var viewModelStoreOwner: WeakReference<ViewModelStoreOwner>? = null

    /**
     * Holds ComponentName.shortClassName of the last resumed activity.
     */
    private var currentClass = ""
    var marketChannel: String? = null
        private set

    private var mOaid: String? = null
    val oaid: String?
        get() = mOaid

    private var mQjConfig: QJConfig? = null

    /**
     * Set true on any start, and false when the last started activity stops or the last created
     * activity is destroyed, with configuration changes excluded.
     */
    private var isForeground = true

    fun getIsForeground() = isForeground

    fun getQJConfig(): QJConfig? = mQjConfig

    fun injectApplication(app: Application, channel: String) {
        application = app
        Injector.applicationContext = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            private var createdCounter = 0
            private var startedCounter = 0

            override fun onActivityStarted(activity: Activity) {
                // A move from 0 to 1 means the first visible activity, including the very first
                // launch. Example: A starts (1) and reports, B starts (2) with no report, A stops
                // (1).
                startedCounter++
                isForeground = true
                //应用从后台回到前台
                if (startedCounter == 1) {
                    appStartEvent()
                        .content("APP启动")
                        .isHot(true)
                        .isPush(false)
                        .report()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                startedCounter--
                if (startedCounter == 0 && !activity.isChangingConfigurations && !activity.isFinishing) {
                    isForeground = false
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                createdCounter++
            }

            override fun onActivityResumed(activity: Activity) {
                currentClass = activity.componentName.shortClassName
                currentActivity = WeakReference(activity)
                // Any other activity leaves the previous owner reference untouched.
                if (currentClass == "com.garrezo.business.main.HomeActivity" && activity is AppCompatActivity) {
                    viewModelStoreOwner = WeakReference(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // When the count reaches 0 outside a configuration change, the socket is shut down
                // and the app counts as backgrounded.
                createdCounter--
                if (createdCounter == 0 && !activity.isChangingConfigurations) {
                    //应用被回收
                    OkSocketManager2.shutDown()
                    isForeground = false
                }
            }
        })
        // Captured before replacement so other exceptions still reach the previous handler; if it
        // is null they are dropped.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Swallow the watchdog's finalizer timeout; pass everything else on
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if ("FinalizerWatchdogDaemon" != t.name || (e is TimeoutException).not()) {
                defaultUncaughtExceptionHandler?.uncaughtException(t, e)
            }
        }
        // Must be set before init, because init may call initSDK, which reads marketChannel!!.
        marketChannel = channel
        init()
    }

    fun initSDK() {
        deviceId = SylDeviceId.getDeviceId(applicationContext)
        // marketChannel!! throws NullPointerException if initSDK is called before
        // injectApplication has stored a channel.
        refreshOkHttpDeviceIdAndChannel(
            Injector.deviceId,
            marketChannel!!
        )

        initFeedback(application)
        initReporter(application, marketChannel)
        PushManager.getInstance().initialize(applicationContext)
        PushManager.getInstance().setDebugLogger(applicationContext) {
            Log.i("push", it)
        }
        initOneKeyLogin()
    }

    private fun init() {
        // Initialised first because the privacy check at the end of init reads SPUtils.
        SPUtils.init(applicationContext)
        LocalEventBus.init(applicationContext)
        UserSystem.init()
        ARouter.init(application)
        ARouter.getInstance().build("/video/app").navigation()
        // Runs concurrently with the rest of init, so nothing orders these defaults against later
        // steps.
        GlobalScope.launch(Dispatchers.Default) {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.transparent)
                layout.setHeaderHeight(70f)
                layout.setHeaderMaxDragRate(4f)
                DefaultRefreshHeader(context)
            }
            //设置默认的加载更多
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, refreshLayout ->
                DefaultLoadFooter(context)
            }
            FontUtils.init(applicationContext)
        }
        GlobalScope.launch {
            readReportLog(applicationContext)
        }

        // The default is false, so without stored consent no SDK starts. initSDK is public and can
        // be called later.
        if (SPUtils["user_privacy_protocol", false]) {
            initSDK()
        }
    }

    private fun initOneKeyLogin() {
        OneKeyLoginManager.getInstance().setDebug(false)
        OneKeyLoginManager.getInstance()
            .init(applicationContext, "YOUR_ONE_KEY_LOGIN_APP_ID") { code, result ->
                Log.e("lcs-sy", "初始化code=$code" + "result==" + result)
            }
    }

    /**
     * The prefetch runs only for logged-out users; its result is only logged.
     */
    fun getPhoneInfo() {
        if (!UserSystem.isLogin()) {
            OneKeyLoginManager.getInstance()
                .getPhoneInfo { code, result ->
                    Log.i(
                        "手机号",
                        "预取号： code==$code   result==$result"
                    )
                }
        }
    }

    /**
     * Suspends until the listener fires and returns true only for code 1022, false for any other
     * code. If the coroutine was cancelled, the cancellation handler prints the stack trace.
     */
    suspend fun getPhoneInfoSuspend() = suspendCancellableCoroutine<Boolean> { continuation ->
        OneKeyLoginManager.getInstance()
            .getPhoneInfo(object : GetPhoneInfoListener {
                override fun getPhoneInfoStatus(code: Int, result: String?) {
                    continuation.resume(code == 1022) {
                        it.printStackTrace()
                    }
                    Log.i("手机号", "预取号： code==$code   result==$result")
                }
            })
    }

    /**
     * Plain setter with no checks; the last call wins.
     */
    fun initOaid(oaid: String) {
        mOaid = oaid
    }

    /**
     * True only when the last resumed class name equals this string. It stays true after that
     * activity pauses, because pausing does not clear it.
     */
    fun currentResumeClass() = currentClass == "com.garrezo.business.main.HomeActivity"

    fun initQJConfig(qjConfig: QJConfig) {
        mQjConfig = qjConfig
    }

}
