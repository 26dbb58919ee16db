/*
 * Builds an account-management screen of four tappable rows in a vertical container, and reports
 * lifecycle and key events to the NBS tracing hooks. onCreate sets the layout before calling
 * updateSystemInfo, which inflates the rows into llContent from that layout. Tapping the
 * account-cancellation row sends MineRepo.cancelUser on the IO dispatcher. Every other row shows a
 * dialog that offers to call customer service.
 */
package com.garrezo.insurance.mine.set

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sina.lib.network.isSuccessful
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.router.callService
import com.garrezo.insurance.common.utils.setSingleClickListener
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.repo.MineRepo
import kotlinx.android.synthetic.main.activity_user_protocol.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountManagerActivity : BaseActivity() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * 更换手机号
     * 更换微信号
     * 解绑微信
     * 注销账号
     */


    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the whole creation is inside the trace, which
        // activityCreateEndIns closes after the rows are built.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        // This must run before updateSystemInfo, because llContent is looked up from this layout.
        setContentView(R.layout.activity_user_protocol)
        setupToolbar("账号管理")
        updateSystemInfo()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun updateSystemInfo() {
        // Each title adds one row followed by one divider, so these four titles put eight child
        // views into llContent, in list order.
        listOf(
            CommonTitle("更换手机号", ""),
            CommonTitle("更换微信号", ""),
            CommonTitle("解绑微信号", ""),
            CommonTitle("注销账号", "")
        ).forEach { d ->
            val inflate = LayoutInflater.from(this).inflate(
                R.layout.layout_setting_item,
                llContent,
                false
            )

            // The row's click branch below matches on this same title, so changing a title string
            // also changes which action its row takes.
            inflate.findViewById<TextView>(R.id.tvText).text = d.title

            inflate.setSingleClickListener {
                if (d.title == "注销账号") {
                    // The request is launched in lifecycleScope, so it is cancelled if the
                    // activity is destroyed while the call is still running.
                    lifecycleScope.launch(Dispatchers.IO) {
                        MineRepo.cancelUser().apply {
                            if (isSuccessful()) {
                                // A toast appears only when the response is successful and data
                                // equals 1. A failed call or any other data value shows nothing.
                                if (data == 1) {
                                    ToastUtils.showShort("申请注销成功")
                                }

                            }
                        }
                    }
                } else {
                    // The message is built from the row's title. For example, the phone row's text
                    // starts with that title, followed by wording that it can no longer be used to
                    // log in.
                    AlertDialog.Builder(inflate.context)
                        .setTitle("提示")
                        .setMessage(
                            "${d.title}后，您将无法继续" + (if (d.title == "注销账号") "使用" else "用它登录") + "示例APP。" +
                                    "如需更换，请联系客服4000123456，我们的服务时间为工作日9:00-18:00。")

                        .setNegativeButton("取消") { dialog, which ->
                            dialog?.cancel()
                            // Each button handler passes its dialog and button index to the
                            // Sensors tracker, so both choices are recorded.
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        }
                        .setPositiveButton("联系客服，点击拨打客服电话") { dialog, which ->
                            inflate.context?.callService()
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        }
                        .create()
                        .show()
                }
            }

            // The row is added before its divider, so every row, including the last, is followed
            // by a line.
            llContent.addView(inflate)
            llContent.addView(
                LayoutInflater.from(this).inflate(
                    R.layout.view_line,
                    llContent,
                    false
                )
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key press is reported before the default handling, which still decides the return
        // value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // Begin and end hooks bracket super.onRestart, so the timing covers only the superclass
        // work.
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

    /**
     * Stopping is reported only to the state monitor, and no end hook follows the superclass call.
     */
    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    /**
     * Each row is modelled by this class, and its title is both the displayed text and the key
     * that the click handler compares.
     */
    data class CommonTitle(val title: String, val url: String?)
}
