/*
 * Base fragment that inflates a layout chosen by the subclass and then runs two hooks in a fixed
 * order. initView gets the new root inside onCreateView, and initData runs later in onViewCreated.
 * Each lifecycle callback sets NBS tracing calls around its super call, and Sensors Data tracking
 * is notified after it. setToolBar works through the hosting BaseActivity to fill in the shared
 * toolbar title and back button, so every caller must be hosted by that activity type.
 */
package com.garrezo.insurance.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible

/**
 * BaseFragment
 */
abstract class BaseFragment : Fragment() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Set by setToolBar; null until that method runs.
     */
    protected var mTitle: TextView? = null
    /**
     * Layout resource inflated in onCreateView; every subclass must return a valid layout id.
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * Called from onCreateView with the freshly inflated root before it is returned, so look views
     * up on rootView, because the fragment's own view property is not yet set.
     */
    protected open fun initView(rootView: View) {

    }

    /**
     * Called from onViewCreated, which runs after onCreateView has called initView, so views wired
     * there are ready.
     */
    protected open fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view to
     * container itself; attaching it here as well would add it twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, "com.garrezo.insurance.common.base.BaseFragment", container)
        val rootView = inflater.inflate(this.getLayoutId(), container, false)
        initView(rootView)
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "com.garrezo.insurance.common.base.BaseFragment")
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * 设置Toolbar标题
     */
    protected fun setToolBar(title: CharSequence?, enable: Boolean? = true) {
        // Depends on holdingActivity, so calling this from a fragment hosted by any other activity
        // throws ClassCastException.
        // Stays null when the activity's layout has no toolbarTitle view. The later text
        // assignment is then skipped.
        mTitle = holdingActivity?.findViewById<TextView>(R.id.toolbarTitle)
        // Hides the platform action bar so the layout's own toolbarTitle and ivBack views are the
        // only bar on screen.
        if (holdingActivity?.supportActionBar != null) holdingActivity?.supportActionBar?.hide()
        mTitle?.text = title
        // apply returns the ImageView itself, so run receives the same view; if ivBack is absent,
        // the chain stops at null and neither block runs.
        holdingActivity?.findViewById<ImageView>(R.id.ivBack)
                ?.apply {
                    setOnClickListener {
                        holdingActivity?.finish()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
                ?.run {
                    // enable is a nullable Boolean, so null counts as false and hides the back
                    // button; only true, which is also the default, shows it.
                    if (enable == true) {
                        visible(this)
                    } else {
                        gone(this)
                    }
                }

    }

    /**
     * Throws ClassCastException also when the fragment is not attached, because a null activity
     * fails the is check, so this getter never actually returns null.
     */
    protected val holdingActivity: BaseActivity?
        get() {
            if (activity !is BaseActivity) {
                throw ClassCastException("activity must extends BaseActivity")
            }
            return activity as BaseActivity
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
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "com.garrezo.insurance.common.base.BaseFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "com.garrezo.insurance.common.base.BaseFragment")
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, "com.garrezo.insurance.common.base.BaseFragment")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "com.garrezo.insurance.common.base.BaseFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
