/*
 * Hosts the app's main screen: a splash fragment, a privacy-consent gate, and a bottom bar of four
 * tabs whose fragments all live in one container. onCreate adds every tab fragment hidden and
 * capped at STARTED, shows the splash, and waits for "splash_event". Once consent is on record,
 * that event leads to handleRoute, which opens a pending route or the login page and later checks
 * for an upgrade. Tab switching goes through select and selectTab, and the navigation view's tag
 * holds the selected index. Lifecycle overrides wrap the super calls with tracing hooks, and a
 * double back press sends the task to the background.
 */
package com.garrezo.business.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sina.lib.network.hasContent
import com.sina.lib.network.isSuccessful
import com.garrezo.business.main.consult.ui.CounsellorFragment
import com.garrezo.business.main.discovery.ui3.DiscoveryFragment3
import com.garrezo.business.main.home.repo.HomeRepo
import com.garrezo.business.main.home.ui.HomeFragment
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.eventtrack.appStartEvent
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.isHot
import com.garrezo.insurance.common.eventtrack.isPush
import com.garrezo.insurance.common.eventtrack.jumpID
import com.garrezo.insurance.common.eventtrack.jumpType
import com.garrezo.insurance.common.eventtrack.pushContent
import com.garrezo.insurance.common.eventtrack.pushTitle
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.writeReportLog
import com.garrezo.insurance.common.push.dialog.PushPermissionManage
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.buildFragment
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.router.obtainFragment
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.ConfigUtil
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.common.view.AppProtocolsDialog
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.utils.SPUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * <p>
 *     版本更新、推送、跳转、日志
 *
 *     tab 切换管理
 *          底部 tab 操作，流程统一为：
 *          1. 隐藏当前 tab fragment
 *          2. 更新 tab 样式
 *          3. 显示新的 fragment
 *
 * </p>
 *
 */
class HomeActivity : BaseActivity() {

    /**
     * Only set while consent is still pending; the dialog's callback sets it back to null after
     * the user agrees, so later taps on vProtocol show nothing.
     */
    private var mProtocolsDialog: AppProtocolsDialog? = null
    /**
     * Counts back presses inside a 3-second window; onBackPressed reads and changes it.
     */
    var backPressedCount: Int = 0

    /**
     * The list position of each tab is also its fragment tag ("0" to "3") and its child index in
     * the navigation bar, so the three must stay in the same order.
     */
    private val tabs = listOf(
        TabItem(
            "首页", R.drawable.ic_main_selector, HomeFragment(),
            Color.parseColor("#FF3A67F7"), false, "首页_底部tab"
        ),
        TabItem(
            "咨询", R.drawable.ic_advice_selector, CounsellorFragment(), -1,
            clickReportText = "咨询_底部tab"
        ),
        TabItem(
            "发现", R.drawable.ic_find_selector, DiscoveryFragment3(), -1,
            clickReportText = "发现_底部tab"
        ),
        TabItem(
            "我的", R.drawable.ic_mine_selector,
            // From the mine module by route; an empty page when that module is not there.
            "/mine/home2".obtainFragment(null), -1,
            clickReportText = "我的_底部tab"
        )
    )

    /**
     * Tracing hooks come first and last, with the usual activity setup between them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super<BaseActivity>.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // On a restore, the FragmentManager brings back the old fragments under the same tags;
        // removing them first means findFragmentByTag finds only the fragments added below for
        // this instance.
        savedInstanceState?.run {
            supportFragmentManager.beginTransaction().run {
                supportFragmentManager.fragments.forEach { remove(it) }
                commitNow()
            }
        }

        // 启动页和 隐私政策 弹窗
        var splashFragment: Fragment? = "/app/splash".buildFragment()
        // Tied to this activity's lifecycle, so it only runs while the activity exists; the splash
        // screen fires it once it is done.
        LocalEventBus.observe("splash_event", lifecycle) {
            // A tap on the splash ad hands over the ad's route, which then goes first.
            (it.getSerializableExtra("common_router") as? Route)?.let { route -> mRouter = route }
            // Consent counts only if it was stored and ConfigUtil reports no change; otherwise the
            // dialog is shown again, even to a user who agreed before.
            if (SPUtils.get("user_privacy_protocol", false) && !ConfigUtil.hasChange()) {
                // 已经同意过隐私政策
                handleRoute()
            } else {
                visible(findViewById(R.id.vProtocol))
                // The callback only acts on agreement; a refusal leaves vProtocol visible, so
                // tapping it reopens the dialog.
                mProtocolsDialog =
                    AppProtocolsDialog.newInstance(supportFragmentManager) { isSure ->
                        if (isSure) {
                            mProtocolsDialog = null
                            gone(findViewById(R.id.vProtocol))
                            handleRoute()
                        }
                    }
                findViewById<View>(R.id.vProtocol).setOnClickListener { view ->
                    mProtocolsDialog?.show(supportFragmentManager, "AppProtocolsDialog")
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                mProtocolsDialog?.show(supportFragmentManager, "AppProtocolsDialog")
            }
            // The content shows at once even while the consent dialog is open, and the splash
            // fragment is removed with commitAllowingStateLoss so the removal does not throw if
            // the event arrives after the state was saved.
            gone(findViewById(R.id.llSplash))
            visible(findViewById(R.id.llContent))
            splashFragment?.run {
                supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
            splashFragment = null
        }

        // 首页、发现...
        supportFragmentManager.beginTransaction().run {
            // Each fragment is added hidden with its index as tag; the cap at STARTED keeps hidden
            // tabs from reaching onResume until selectTab raises it.
            tabs.forEachIndexed { index, it ->
                add(R.id.container, it.fragment, index.toString())
                setMaxLifecycle(it.fragment, Lifecycle.State.STARTED)
                hide(it.fragment)
            }

            // The splash fragment joins the same transaction, and commitNow makes everything exist
            // before setupTabs looks fragments up by tag.
            splashFragment?.run {
                add(R.id.llSplash, splashFragment!!)
            }
            commitNow()
        }

        // Must run after the commit above, because selectTab force-unwraps findFragmentByTag.
        setupTabs()

        handleIntent()
        initConfigEnv(false)
        StatusBarUtil.setLightMode(this)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * <p>
     *     版本更新、跳转、推送
     * </p>
     *
     */
    private fun handleRoute() {
        // Posting waits until the view's queued work has run, so the permission check comes after
        // the current layout pass.
        findViewById<TextView>(R.id.tvEnvChange).post {
            // 检查推送权限
            PushPermissionManage.checkPermission(this@HomeActivity)
        }

        // A pending route wins. Without one, a first install with no login opens the login page
        // once and clears the flag; with a route, the flag stays true.
        if (mRouter != null) {
            mRouter?.let { to(it) }
        } else if (SPUtils.get("is_first_install", true) && UserSystem.isLogin().not()) {
            // 第一次安装，未登录 则跳转至登录页面
            to(Route(null, "login"))
            SPUtils.put("is_first_install", false)
        }

        // Suspends while the activity is not resumed, then waits 2000 ms before asking the server
        // about an upgrade.
        lifecycleScope.launchWhenResumed {
            delay(2000)
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            val data = HomeRepo.checkUpgrade(versionName)
            // isForce "0" never prompts. "2" prompts every time. Any other value prompts only if
            // at least 86400000 ms have passed since upgrade_notice_time, e.g. a notice 3 hours
            // ago skips it.
            if (data.isSuccessful() && data.hasContent() && data.data?.isForce != "0") {
                val updateTipTime = SPUtils.get("upgrade_notice_time", 0L)
                if (System.currentTimeMillis() - updateTipTime < 86400000 && data.data?.isForce != "2") {
                    // 24小时内已经提醒过，且 isForce 不为 "2" 时不再提示
                    return@launchWhenResumed
                }
                SelfUpdateFragment(data.data!!).showNow(supportFragmentManager, "self_update")
            }
        }
    }

    /**
     * Push launches and normal launches both send an app-start event, marked isPush true or false.
     */
    private fun handleIntent() {
        if (intent.action == "android.intent.action.oppopush") {
            try {
                val mTitle: String? = intent?.getStringExtra("title")
                val mContent: String? = intent?.getStringExtra("content")
                // The route arrives as a JSON string extra; if parsing throws, the catch below
                // runs and neither the report nor the jump happens.
                val route = NBSGsonInstrumentation.fromJson(Gson(), intent.getStringExtra("route"), Route::class.java)
                report(content(appStartEvent(), "APP启动")
                        .pushTitle(mTitle ?: "无推送标题")
                        .pushContent(mContent ?: "无推送内容")
                        .jumpID(route?.params?.r_id ?: "无跳转id")
                        .jumpType(route?.rname ?: "无跳转")
                        .isHot(false).isPush(true))
                // Jumps to the pushed route after the report is sent.
                to(route)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            report(content(appStartEvent(), "APP启动").isHot(false).isPush(false))
        }
    }

    /**
     * Rebuilds the bar from scratch, so calling it again does not leave duplicate items.
     */
    private fun setupTabs() {
        val navigation = findViewById<LinearLayout>(R.id.navigation)
        navigation.removeAllViews()
        // Each item is inflated without attaching and then added, so getChildAt(index) in
        // selectTab matches the tab index.
        tabs.forEachIndexed { index, it ->
            val itemView = LayoutInflater.from(this)
                .inflate(R.layout.item_main_tab, findViewById(R.id.navigation), false)
            findViewById<LinearLayout>(R.id.navigation).addView(itemView)
            itemView.findViewById<AppCompatImageView>(R.id.tabIcon).setImageResource(it.icon)
            itemView.findViewById<TextView>(R.id.tabText).text = it.label
            // A blank label switches the item to the icon-only view, tabIconService.
            if (it.label.isBlank()) {
                gone(itemView.findViewById(R.id.tabIcon))
                gone(itemView.findViewById(R.id.tabText))
                visible(itemView.findViewById(R.id.tabIconService))
                itemView.findViewById<AppCompatImageView>(R.id.tabIconService).setImageResource(it.icon)
            }
            itemView.clickSafety {
                select(index)
            }
            // Starts every tab deselected, which also hides each fragment and caps it at STARTED.
            selectTab(index, false)
        }
        // Selecting tab 0 stores 0 in the navigation tag, which select needs before the first tap.
        selectTab(0, true)
    }

    /**
     * Every tap is reported, even on the tab that is already selected.
     */
    private fun select(position: Int) {
        report(content(clickEvent(), tabs[position].clickReportText))
        // With tag 0 and a tap on 2, tab 0 is hidden and capped at STARTED, then tab 2 is shown
        // and resumed, and the tag becomes 2.
        if (findViewById<LinearLayout>(R.id.navigation).tag != position) {
            val tag = findViewById<LinearLayout>(R.id.navigation).tag
            selectTab(tag as Int, false)
            selectTab(position, true)
            if (tabs[position].label == "我的") {
                LocalEventBus.post("click_mine_tab")
            }
        } else {
            // Tapping 2 again changes nothing; it only posts "refresh_tabs" with the tab's label,
            // here "发现".
            LocalEventBus.post("refresh_tabs", Intent().apply {
                putExtra("tab", tabs[position].label)
            })
        }

    }

    /**
     * Also drives the fragment: selected means shown and allowed to RESUMED, deselected means
     * hidden and capped at STARTED, each committed at once.
     */
    private fun selectTab(position: Int, isSelected: Boolean) {
        val tab: View = findViewById<LinearLayout>(R.id.navigation).getChildAt(position)
        tab.isSelected = isSelected

        // The tag is the index given in onCreate, so the lookup fails and the force unwrap below
        // throws for any index without a fragment.
        val targetFragment = supportFragmentManager.findFragmentByTag(position.toString())
        if (isSelected) {
            // The selected index is stored on the view, so select can tell which tab to hide.
            findViewById<LinearLayout>(R.id.navigation).tag = position
            tab.findViewById<TextView>(R.id.tabText)
                .setTextColor(tabs[position].selectedTextColor)
            supportFragmentManager.beginTransaction().run {
                setMaxLifecycle(targetFragment!!, Lifecycle.State.RESUMED)
                show(targetFragment)
                commitNow()
            }
        } else {
            tab.findViewById<TextView>(R.id.tabText).setTextColor(Color.parseColor("#d4d4d4"))
            supportFragmentManager.beginTransaction().run {
                setMaxLifecycle(targetFragment!!, Lifecycle.State.STARTED)
                hide(targetFragment)
                commitNow()
            }
        }
    }

    /**
     * Other screens can switch tabs by relaunching this activity with an "index" extra.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            if (hasExtra("index")) {
                // Only an index of an existing tab is selected (app_tab5 asks for a fifth tab).
                getIntExtra("index", 0).takeIf { it in tabs.indices }?.let { select(it) }
            }
        }
    }

    /**
     * First press: count goes 0 to 1 and the toast shows. A second press while the count is 1
     * sends the task back instead of finishing it and writes the report log.
     */
    override fun onBackPressed() {
        lifecycleScope.launch {
            // Each press starts its own 3-second reset, so a reset from an earlier press can clear
            // the count before a later second press.
            launch {
                // 3秒后重置点击状态
                delay(3000)
                backPressedCount = 0
            }
            if (backPressedCount == 1) {
                moveTaskToBack(true)
                lifecycleScope.launch {
                    writeReportLog(this@HomeActivity)
                }
            } else {
                backPressedCount++
                toast("再按一次确认退出")
            }
        }
    }

    /**
     * Always called with false here, so the environment switch stays hidden.
     */
    private fun initConfigEnv(isDebug: Boolean) {
        if (isDebug) {
            visible(findViewById(R.id.tvEnvChange))
            findViewById<TextView>(R.id.tvEnvChange).setOnClickListener { view ->
                go("/common/env")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // Returning true consumes the long press, so the click listener does not also fire.
            findViewById<TextView>(R.id.tvEnvChange).setOnLongClickListener {
                go("/common/quick")
                return@setOnLongClickListener true
            }
        } else {
            gone(findViewById(R.id.tvEnvChange))
        }
    }

    /**
     * Tracing hooks around the default key handling, which is unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    /**
     * Public, non-property field kept for the tracing hooks above.
     */
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

}
