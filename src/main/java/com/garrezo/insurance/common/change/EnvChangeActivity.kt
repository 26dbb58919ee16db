/*
 * Debug screen that shows and changes the host environment and the HTTP or HTTPS protocol held by
 * HostHijack, and edits the stored bxxx value. onCreate copies the current settings into radio
 * buttons. The two public onRadio…Clicked methods take a View, as click handlers do, and write
 * each selection straight back to HostHijack. A host change also shuts down OkSocketManager2. The
 * bxxx text is saved through SPUtils and passed to UserSystem.
 */
package com.garrezo.insurance.common.change

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.socket.OkSocketManager2
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.toast
import com.garrezo.lib.hijack.HostHijack
import com.garrezo.lib.utils.RomUtil
import com.garrezo.lib.utils.SPUtils
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient

/**
 * EnvChangeActivity
 */
class EnvChangeActivity : BaseActivity() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change)
        HostHijack.getHostEnv().run {
            // The stored env is compared with a fixed prefix followed by each Env's ordinal, for
            // example the prefix plus 0 for whichever Env has ordinal 0; an unmatched or unset
            // value falls back to checking production.
            if (this == "a1b2c3" + HostHijack.Env.TEST.ordinal) {
                findViewById<RadioButton>(R.id.radio_test).isChecked = true
            } else if (this == "a1b2c3" + HostHijack.Env.PRE.ordinal) {
                findViewById<RadioButton>(R.id.radio_simulation).isChecked = true
            } else if (this == "a1b2c3" + HostHijack.Env.PRO.ordinal) {
                findViewById<RadioButton>(R.id.radio_production).isChecked = true
            } else {
                findViewById<RadioButton>(R.id.radio_production).isChecked = true
            }
        }
        // Matches on each enum's toString text; any other value, including an unset one, shows
        // HTTPS as checked.
        HostHijack.currentProtocolEnv.run {
            if (this == HostHijack.ProtocolEnv.HTTP.toString()) {
                findViewById<RadioButton>(R.id.radio_http).isChecked = true
            } else if (this == HostHijack.ProtocolEnv.HTTPS.toString()) {
                findViewById<RadioButton>(R.id.radio_https).isChecked = true
            } else {
                findViewById<RadioButton>(R.id.radio_https).isChecked = true
            }
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Confirm only closes the screen, because the radio handlers have already applied each
        // choice when it was clicked.
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<Button>(R.id.btnPush).setOnClickListener {
            // Opens the push screen by router path rather than by an explicit Intent.
            go("/app/push")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Push registration IDs are only logged, for the vendor client that matches the device
        // ROM; if both checks return true, both IDs are logged.
        if (RomUtil.isVivo()) {
            Log.i("pushID", "vivo: ${PushClient.getInstance(this).regId}")
        }
        if (RomUtil.isMiui()) {
            Log.i("pushID", "xiaomi: ${MiPushClient.getRegId(this)}")
        }
        // Prefills the field from SPUtils, with an empty string as the default.
        findViewById<EditText>(R.id.etBx).setText(SPUtils.get("bxxx", ""))
        findViewById<Button>(R.id.btBx).setOnClickListener {
            // Blank input, meaning empty or whitespace only, is rejected with a toast and nothing
            // is stored; the click is still tracked before returning.
            if (findViewById<EditText>(R.id.etBx).text.toString().isBlank()) {
                toast("bxxx为空")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Saves first, then passes the same text to UserSystem; each read of the EditText
            // returns its current text.
            SPUtils.put("bxxx", findViewById<EditText>(R.id.etBx).text.toString())
            UserSystem.refreshHeaderBxxx(findViewById<EditText>(R.id.etBx).text.toString())
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    fun onRadioHttpClicked(view: View) {
        // Is the button now checked?
        if (view is RadioButton) {
            // Reads the state after the click; an unchecked button writes nothing, so only the
            // selected protocol is set.
            val checked = view.isChecked

            when (view.getId()) {
                R.id.radio_http -> if (checked) {
                    HostHijack.setCurrentProtocolEnv(HostHijack.ProtocolEnv.HTTP)
                }
                R.id.radio_https -> if (checked) {
                    HostHijack.setCurrentProtocolEnv(HostHijack.ProtocolEnv.HTTPS)
                }
            }
        }
    }

    fun onRadioButtonClicked(view: View) {
        // Is the button now checked?
        if (view is RadioButton) {
            val checked = view.isChecked

            when (view.getId()) {
                R.id.radio_test -> if (checked) {
                    HostHijack.setHostEnv(HostHijack.Env.TEST)
                }
                R.id.radio_simulation -> if (checked) {
                    HostHijack.setHostEnv(HostHijack.Env.PRE)
                }
                R.id.radio_production -> if (checked) {
                    HostHijack.setHostEnv(HostHijack.Env.PRO)
                }
            }
            // Runs on every RadioButton click that reaches this method, whatever its id or checked
            // state.
            OkSocketManager2.shutDown()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records the key press and then defers to BaseActivity for normal handling.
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
        // Reports the start to the NBS state monitor before the super call, matched by the stop
        // report in onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

}
