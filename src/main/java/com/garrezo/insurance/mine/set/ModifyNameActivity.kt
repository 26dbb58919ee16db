/*
 * Lets the user edit their nickname. The field is prefilled from UserSystem and focused with the
 * keyboard shown. Saving closes the screen if the text is unchanged, or otherwise asks SetVM to
 * update it. When SetVM's bindInfo emits, the screen shows a success toast and returns the entered
 * name to the caller as the userName extra with RESULT_OK. The lifecycle overrides only wrap the
 * superclass calls with NBS performance tracing.
 */
package com.garrezo.insurance.mine.set

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.vm.SetVM
import kotlinx.android.synthetic.main.activity_name_modify.*

class ModifyNameActivity : BaseActivity() {

    // Tracing handle exposed as a plain JVM field for NBS instrumentation.
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    // Created on first use and scoped to this activity.
    private val setVM by lazy { ViewModelProvider(this).get(SetVM::class.java) }

    /**
     * 修改姓名
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends at activityCreateEndIns, so it covers the
        // whole setup in between.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_name_modify)
        setupToolbar("修改昵称")
        val userInfo = UserSystem.getUserInfo()
        etNickName.setText(userInfo?.name)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        etNickName.requestFocus()
        // The keyboard request is posted 200 ms later instead of being made during onCreate.
        etNickName.postDelayed({ imm.showSoftInput(etNickName, 0) }, 200)
        slSaveNickName.setOnClickListener { view ->
            if (etNickName.text.toString() == UserSystem.getUserInfo()?.name) {
                finish()
            } else {
                setVM.updateNameOrAvatar(etNickName.text.toString())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Any emission counts as success, and the returned name is read from the field at that
        // moment.
        setVM.bindInfo.observe(this, Observer {
            toast("修改成功")
            val intent = Intent()
            intent.putExtra("userName", etNickName.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
        NBSAppInstrumentation.activityCreateEndIns()
    }

    // Each lifecycle override reports to NBS around the superclass call and returns that call's
    // result unchanged.
    public override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

}
