/*
 * Bottom-anchored dialog that guides the user to the system push settings and stores their answers
 * through PushHelper. The first time it opens, PushHelper.isFirstOpenGuide is true, so the "no
 * longer remind" toggle, the "already enabled" button and a spacer are hidden. Tapping enable
 * reveals them before opening settings, and any later opening shows them from the start. The
 * toggle's selected state mirrors a stored flag and flips it on each tap, and "already enabled"
 * sets that flag and dismisses.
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
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.push.PushHelper

/**
 *  引导华为手机开启推送通道
 */
class GuideEnableHwPushDialog : DialogFragment() {

    companion object {
        /**
         * Takes no arguments because everything the dialog shows is read from PushHelper once its
         * view exists.
         */
        fun build(): GuideEnableHwPushDialog {
            return GuideEnableHwPushDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature has to be requested before the dialog's content is set, and that
        // happens only after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setClipToOutline(false)
        // The attributes object is edited and then assigned back at the end, because the window
        // applies the new width, gravity and animation only when they are set again.
        val params = window?.attributes //弹框相关属性
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        //添加动画
        params?.windowAnimations = R.style.BottomToTopAnim
        window?.attributes = params
        isCancelable = true
        return inflater.inflate(R.layout.dialog_frgm_push_hw, container)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every helper below calls requireView, so it can run only after onCreateView has returned
        // the inflated layout.
        initView()
    }


    private fun initView() {
        initHasEnabledView() //初始化按钮可见与否
        requireView().findViewById<TextView>(R.id.tv_close).setOnClickListener {
            // Closing leaves all the stored flags unchanged.
            dismissAllowingStateLoss()
        }
        //开启华为推送
        requireView().findViewById<TextView>(R.id.btn_enable).setOnClickListener {
            //显示已开启通道按钮
            showHasEnabledView()
            //前往华为手机推送开启通道界面
            PushHelper.startAppSetting(activity)
        }
        //不再提醒
        requireView().findViewById<TextView>(R.id.tv_not_remind).setOnClickListener {
            // The next state comes from the stored flag, not from the view's selected state, and
            // the view is then set to match it.
            val noLongerRemind = PushHelper.getNoLongerRemind(activity)
            if (noLongerRemind) {
                requireView().findViewById<TextView>(R.id.tv_not_remind).isSelected = false
                PushHelper.setNoLongerRemindFalse(activity)
            } else {
                requireView().findViewById<TextView>(R.id.tv_not_remind).isSelected = true
                PushHelper.setNoLongerRemindTrue(activity)
            }
        }
        //已开启通道
        requireView().findViewById<TextView>(R.id.btn_has_enabled).setOnClickListener {
            // This writes the same flag as the toggle, so confirming has the same effect as
            // choosing "no longer remind".
            PushHelper.setNoLongerRemindTrue(activity)
            dismissAllowingStateLoss()
        }
    }


    /**
     * 初始化显示不再提醒、已开启通道
     */
    private fun initHasEnabledView() {
        // The toggle reflects the stored flag even during the first opening, while it is still
        // hidden.
        requireView().findViewById<TextView>(R.id.tv_not_remind).isSelected = PushHelper.getNoLongerRemind(activity)
        // The first-open flag is cleared as soon as the dialog is shown, so only the very first
        // opening hides the controls, whether or not enable is tapped.
        if (PushHelper.isFirstOpenGuide(activity)) {
            hideHasEnabledView()
            PushHelper.setFirstOpenGuideFalse(activity)
        } else {
            showHasEnabledView()
        }
    }


    /**
     * 隐藏view
     */
    private fun hideHasEnabledView() {
        // The spacer is hidden along with the two controls so that no empty gap is left behind
        // them.
        requireView().findViewById<TextView>(R.id.tv_not_remind).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_has_enabled).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_space).visibility = View.GONE
    }

    /**
     * 显示view
     */
    private fun showHasEnabledView() {
        requireView().findViewById<TextView>(R.id.tv_not_remind).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.btn_has_enabled).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_space).visibility = View.VISIBLE
    }

}
