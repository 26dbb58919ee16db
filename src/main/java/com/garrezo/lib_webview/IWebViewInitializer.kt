/*
 * Lets a host supply its InsWebView, an optional handle listener and the first URL to load.
 */
package com.garrezo.lib_webview

import com.garrezo.lib_webview.protocol.SylWebViewHandle

interface IWebViewInitializer {
    fun <T : InsWebView> getWebView(): T?
    fun initWebViewHandleListener(): SylWebViewHandle.WebViewHandleListener?
    fun initWebViewUrl(): String
}
