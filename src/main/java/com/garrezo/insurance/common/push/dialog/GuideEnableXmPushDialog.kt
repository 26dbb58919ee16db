/*
 * Shows a full-width dialog anchored to the bottom of the screen that walks the user through
 * enabling push notifications via the push settings screen, with an extra help entry that opens a
 * separate help dialog. Window styling and layout inflation happen in onCreateView. onViewCreated
 * then calls initView, which fixes the starting visibility and attaches the click handlers. Two
 * flags kept by PushHelper shape the screen: a first-open flag hides the help, toggle and
 * confirmation controls on the first showing, and a no-longer-remind flag backs the toggle. The
 * other lifecycle overrides forward events to the NBS and Sensors agents around the super calls.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.push.PushHelper

class GuideEnableXmPushDialog : DialogFragment() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name,
                "com.garrezo.insurance.common.push.dialog.GuideEnableXmPushDialog", container)
        // Skipped when there is no dialog. The no-title request must precede the dialog's content
        // view, which DialogFragment installs after this method.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.clipToOutline = false
            // Writing the attributes back is what makes the window apply the full width, content
            // height, bottom gravity and slide-in animation.
            attributes = attributes.also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.gravity = Gravity.BOTTOM
                it.windowAnimations = R.style.BottomToTopAnim
            }
        }
        isCancelable = true
        val view = inflater.inflate(R.layout.dialog_frgm_push_xm, container)
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name,
                "com.garrezo.insurance.common.push.dialog.GuideEnableXmPushDialog")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)

    }


    private fun initView() {
        initHasEnabledView()
        requireView().findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The confirmation and help controls are shown first so they are waiting when the user
        // returns from the push settings screen.
        requireView().findViewById<TextView>(R.id.btn_enable).setOnClickListener {
            showHasEnabledView()
            PushHelper.startPushSetting(activity as Activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The click view is named because the inner let takes it. The help dialog is added to the
        // activity's FragmentManager under the tag guide_enable_push_help, so it is not a child of
        // this dialog. Nothing opens when the fragment has no activity.
        requireView().findViewById<LinearLayout>(R.id.ll_help).setOnClickListener { view ->
            activity?.supportFragmentManager?.let {
                GuideEnableXmPushHelpDialog.build().show(it,"guide_enable_push_help")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Reads the stored flag and writes its opposite to both the view's selected state and
        // PushHelper. For example, a stored false becomes a selected view and a stored true.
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
        // Confirming also turns on no-longer-remind before dismissing, so the stored flag is true
        // after the dialog closes this way.
        requireView().findViewById<TextView>(R.id.btn_has_enabled).setOnClickListener {
            PushHelper.setNoLongerRemindTrue(activity as Context)
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


    }

    /**
     * On the first showing the extra controls are hidden and the first-open flag is cleared, so
     * every later instance shows them. The toggle's selection is loaded from the stored flag in
     * both cases.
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

    /**
     * view_bottom_space is set opposite to view_space, so after either this method or
     * showHasEnabledView exactly one of the two spacers is visible.
     */
    private fun hideHasEnabledView() {
        requireView().findViewById<LinearLayout>(R.id.ll_help).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_not_remind).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_has_enabled).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_space).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_bottom_space).visibility = View.VISIBLE
    }

    private fun showHasEnabledView() {
        requireView().findViewById<LinearLayout>(R.id.ll_help).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_not_remind).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.btn_has_enabled).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_space).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_bottom_space).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing begins before super.onCreate so the agent times the base class's work as well.
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        // The pause is reported before super.onPause, passing whether the fragment is still
        // visible at that moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name,
                "com.garrezo.insurance.common.push.dialog.GuideEnableXmPushDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name,
                "com.garrezo.insurance.common.push.dialog.GuideEnableXmPushDialog")
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name,
                "com.garrezo.insurance.common.push.dialog.GuideEnableXmPushDialog")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name,
                "com.garrezo.insurance.common.push.dialog.GuideEnableXmPushDialog")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {

        /**
         * Builds a fresh instance with no arguments; all state the dialog shows comes from
         * PushHelper.
         */
        fun build(): GuideEnableXmPushDialog {


            return GuideEnableXmPushDialog()
        }
    }

}
