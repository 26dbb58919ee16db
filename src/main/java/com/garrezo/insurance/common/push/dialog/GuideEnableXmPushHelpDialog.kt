/*
 * Shows a full-width help dialog anchored to the bottom of the screen, with a close action and a
 * button that opens push settings through PushHelper.startPushSetting. onCreateView sets up the
 * dialog window first and only then inflates dialog_frgm_push_help_xm. onViewCreated then wires
 * the two click handlers. Each lifecycle override keeps its super call between NBSFragmentSession
 * begin and end calls and reports to SensorsDataAutoTrackHelper, so new work belongs inside that
 * order. Callers get an instance from build() and show it like any DialogFragment.
 */
package com.garrezo.insurance.common.push.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.push.PushHelper

class GuideEnableXmPushHelpDialog : DialogFragment() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Marks the start of view creation for the trace session. The matching end call must run
        // after inflation, just before returning.
        NBSFragmentSession.fragmentOnCreateViewBegin(
            javaClass.name,
            "com.garrezo.insurance.common.push.dialog.GuideEnableXmPushHelpDialog",
            container
        )
        //底部弹窗样式设置
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog exists by the time onCreateView runs when the fragment is shown as a dialog.
        // If showsDialog is false, dialog is null and the safe calls skip all window setup.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setClipToOutline(false)
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.windowAnimations = R.style.BottomToTopAnim
        window?.attributes = layoutParams
        //点击外面消失
        setCancelable(true)
        // inflate(resource, root) attaches when root is non-null. With the usual null container of
        // a shown dialog it returns the unattached layout root; with a non-null container it would
        // return the container itself.
        val view: View = inflater.inflate(R.layout.dialog_frgm_push_help_xm, container)
        NBSFragmentSession.fragmentOnCreateViewEnd(
            javaClass.name,
            "com.garrezo.insurance.common.push.dialog.GuideEnableXmPushHelpDialog"
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView relies on requireView(), which works only after onCreateView has returned a
        // view, so it has to run here rather than in onCreate.
        initView()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initView() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss would throw if the click
        // arrives after the host has saved its state.
        requireView().findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // This handler does not dismiss the dialog, so it stays open when the user returns from
        // settings. activity is null once the fragment is detached.
        requireView().findViewById<TextView>(R.id.btn_enable).setOnClickListener {
            PushHelper.startPushSetting(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    companion object {
        fun build(): GuideEnableXmPushHelpDialog {
            return GuideEnableXmPushHelpDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the framework's own creation work is
        // included in the measurement.
        NBSTraceEngine.startTracingInFragment(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        // isVisible() is sampled before super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.javaClass.name, isVisible())
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            javaClass.name,
            "com.garrezo.insurance.common.push.dialog.GuideEnableXmPushHelpDialog"
        )
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(
            javaClass.name,
            "com.garrezo.insurance.common.push.dialog.GuideEnableXmPushHelpDialog"
        )
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }


    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            this.javaClass.name,
            "com.garrezo.insurance.common.push.dialog.GuideEnableXmPushHelpDialog"
        )
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(
            this.javaClass.name,
            "com.garrezo.insurance.common.push.dialog.GuideEnableXmPushHelpDialog"
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // setUserVisibleHint is deprecated in androidx but still overridable. Both hooks receive
        // the same flag that the superclass gets.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
