/*
 * Base fragment that forwards four lifecycle callbacks to SensorsDataAutoTrackHelper and leaves
 * IWebViewInitializer's methods to subclasses. Each override runs super first and the tracking
 * call second. A subclass that overrides these callbacks must still call super, as
 * WebDelegateFragment does for onResume and setUserVisibleHint; otherwise the tracking call is
 * skipped.
 */
package com.garrezo.lib_webview.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.lib_webview.IWebViewInitializer

/**
 * SDK Track 统计
 * */
abstract class BaseDelegate : Fragment(),IWebViewInitializer {

    /**
     * SDK Track 统计SDK
     * */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * SDK Track 统计SDK
     * */
    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    /**
     * SDK Track 统计SDK
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this,view,savedInstanceState)
    }

    /**
     * SDK Track 统计SDK
     * */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
