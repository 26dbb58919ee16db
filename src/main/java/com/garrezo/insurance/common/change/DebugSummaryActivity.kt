/*
 * Debug configuration screen that shows the app name, market channel and version, with buttons
 * that open the environment switcher and the router screen.
 */
package com.garrezo.insurance.common.change

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.injector.Injector

/**
 * DebugSummaryActivity
 */
class DebugSummaryActivity : BaseActivity() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so all of creation, including the layout and view
        // setup below, falls inside the trace that activityCreateEndIns closes at the end.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_summary)
        setupToolbar("配置")
        // Built once at creation, so a channel or version change shows only after the activity is
        // created again.
        findViewById<TextView>(R.id.tvAppInfo).text = "应用名称：" + AppInfoUtils.getAppName(this) + " \n" +
                "应用渠道: " + Injector.marketChannel + " \n" +
                "应用版本: " + AppInfoUtils.getAppVersionName(this)
        findViewById<Button>(R.id.btnEnv).setOnClickListener {

            // Each click handler starts its target screen first and then reports the click to
            // Sensors Data.
            startActivity(Intent(this, EnvChangeActivity::class.java))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<Button>(R.id.btnRoute).setOnClickListener {

            startActivity(Intent(this, RouterActivity::class.java))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Records the key press and then defers to BaseActivity, so default key handling still
     * applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // Reports the start to the NBS state monitor by class name before the super call; onStop
        // below reports the matching stop the same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

}
