/*
 * Shows a full-width dialog anchored to the bottom of the screen that guides the user to turn on
 * push notifications through the app's settings screen. onCreateView styles the dialog window and
 * inflates the layout, then onViewCreated calls initView, which sets the starting visibility and
 * wires every click handler. Two flags kept by PushHelper shape what the user sees: a first-open
 * flag decides whether the extra controls start hidden, and a no-longer-remind flag backs the
 * toggle's selected state. The other lifecycle overrides forward events to the NBS and Sensors
 * tracking agents around the super calls.
 */
package com.garrezo.insurance.common.push.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.push.PushHelper

class GuideEnableOppoPushDialog : DialogFragment() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name,
                "com.garrezo.insurance.common.push.dialog.GuideEnableOppoPushDialog", container)
        // The safe calls skip all window setup when there is no dialog. The no-title request has
        // to come before the dialog's content view is set, which DialogFragment does after this
        // method returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.clipToOutline = false
            // Assigning the attributes back, rather than only mutating the returned object, makes
            // the window apply the new width, height, gravity and animation.
            attributes = attributes.also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.gravity = Gravity.BOTTOM
                it.windowAnimations = R.style.BottomToTopAnim
            }
        }
        isCancelable = true
        val view = inflater.inflate(R.layout.dialog_frgm_push_oppo, container)
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name,
                "com.garrezo.insurance.common.push.dialog.GuideEnableOppoPushDialog")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)

    }


    /**
     * Sets the starting visibility before attaching the click handlers, and each handler reports
     * its click to Sensors after doing its work. Every activity cast needs the fragment to still
     * be attached.
     */
    private fun initView() {
        initHasEnabledView()
        requireView().findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The confirmation controls are revealed before leaving for the settings screen, so the
        // has-enabled button and the toggle are already on screen when the user comes back.
        requireView().findViewById<TextView>(R.id.btn_enable).setOnClickListener {
            showHasEnabledView()
            PushHelper.startAppSetting(activity as Activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Flips the stored flag rather than the view's own state, so the view and storage stay in
        // step. If PushHelper reports true, the text is deselected and the flag set false;
        // otherwise both become true.
        requireView().findViewById<TextView>(R.id.tv_not_remind).setOnClickListener {
            val has = PushHelper.getNoLongerRemind(activity as Context)
            if (has) {
                requireView().findViewById<TextView>(R.id.tv_not_remind).isSelected = false
                PushHelper.setNoLongerRemindFalse(activity as Context)
            } else {
                requireView().findViewById<TextView>(R.id.tv_not_remind).isSelected = true
                PushHelper.setNoLongerRemindTrue(activity as Context)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Confirming that push is on also stops future reminders, then closes the dialog.
        requireView().findViewById<TextView>(R.id.btn_has_enabled).setOnClickListener {
            PushHelper.setNoLongerRemindTrue(activity as Context)
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


    }

    /**
     * On the very first showing isFirstOpenGuide is true, so the extra controls are hidden and the
     * flag is cleared; any later instance finds it false and shows them. The toggle's selection is
     * loaded from storage in both cases.
     */
    private fun initHasEnabledView() {
        requireView().findViewById<TextView>(R.id.tv_not_remind).isSelected =  PushHelper.getNoLongerRemind(activity as Context)
        //判断是否需要展现
        if(PushHelper.isFirstOpenGuide(activity as Context)){
            hideHasEnabledView()
            PushHelper.setFirstOpenGuideFalse(activity as Context)
        }else{
            showHasEnabledView()
        }
    }

    private fun hideHasEnabledView() {
        requireView().findViewById<TextView>(R.id.tv_not_remind).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_has_enabled).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_space).visibility = View.GONE
    }

    private fun showHasEnabledView() {
        requireView().findViewById<TextView>(R.id.tv_not_remind).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.btn_has_enabled).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_space).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the agent's measurement also covers the base
        // class's work.
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name,
                "com.garrezo.insurance.common.push.dialog.GuideEnableOppoPushDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name,
                "com.garrezo.insurance.common.push.dialog.GuideEnableOppoPushDialog")
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name,
                "com.garrezo.insurance.common.push.dialog.GuideEnableOppoPushDialog")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name,
                "com.garrezo.insurance.common.push.dialog.GuideEnableOppoPushDialog")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {

        /**
         * Creates a fresh instance with no arguments bundle, so everything the dialog shows is
         * read from PushHelper when its view is built.
         */
        fun build(): GuideEnableOppoPushDialog {


            return GuideEnableOppoPushDialog()
        }
    }
}
