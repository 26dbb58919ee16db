/*
 * A minimal WebDelegateFragment that returns a fresh SonWebView from each getWebView call and
 * supplies no listener or layout. The base class therefore builds its default container, progress
 * bar and listener, and loads a fixed start URL.
 */
package com.garrezo.lib_webview.fragment

import android.os.Bundle
import android.view.View

import com.garrezo.lib_webview.InsWebView
import com.garrezo.lib_webview.SonWebView
import com.garrezo.lib_webview.protocol.SylWebViewHandle

class DefaultFragment : WebDelegateFragment() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : InsWebView> getWebView(): T? {
        // This cast is unchecked: a caller asking for a T that SonWebView is not fails with
        // ClassCastException where the result is used.
        return SonWebView(requireContext()) as T
    }

    override fun initWebViewHandleListener(): SylWebViewHandle.WebViewHandleListener? {
        return null
    }

    override fun getWebLayout(): Any? {
        return null
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    override fun initWebViewUrl(): String {
        return "https://www.baidu.com/"
    }

    fun reload() {
        loadUrl(initWebViewUrl())
    }

}
