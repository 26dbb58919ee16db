/*
 * Dialog fragment base that inflates a subclass-supplied layout, stretches its window to fill the
 * screen with a transparent background, then runs initView, setViewListener and initData in that
 * order. Subclasses override getLayoutId and the hooks; show removes any earlier instance before
 * adding it again.
 */
package com.garrezo.insurance.common.base

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class BaseDialogFragment : DialogFragment() {
    open fun initView() {}
    open fun setViewListener() {}
    open fun initData() {}
    /**
     * Subclasses must return a real layout resource; the default 0 is passed to inflate as is.
     */
    open fun getLayoutId(): Int {
        return 0
    }


    open fun initAnim() {}
    //重写show方法，先移除相同实例再显示
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removing this instance first lets show be called on a fragment that is already
            // added; any exception from either step is printed and swallowed, so the dialog may
            // simply not appear.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initAnim()
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onStart() {
        super.onStart()
        //全屏显示，透明背景与状态栏
        dialog!!.window!!.apply {
            decorView.setPadding(0, 0, 0, 0)
            // Above R, the window attributes set which system bar insets it fits; older versions
            // get layout flags for a stable full-screen layout instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                attributes.setFitInsetsTypes(WindowInsets.Type.systemBars() or WindowInsets.Type.navigationBars())
            } else {
                decorView.systemUiVisibility
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), android.R.color.transparent))
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun getContextRect(activity: Activity): Int = Rect().run {
        activity.window.decorView.getWindowVisibleDisplayFrame(this)
        height()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setViewListener()
        initData()
    }
}
