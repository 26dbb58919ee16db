/*
 * Wires one InsWebView to a page. setupWithWebView turns on JavaScript and DOM storage, installs
 * clients that forward to a WebViewHandleListener, and ties onResume and onPause to the owner's
 * lifecycle. pageLoaded is cleared on each page start and set on finish, where queued JS messages
 * are flushed. loadUrl, reLoad and canGoBack work through the stored webView, which is cleared on
 * destroy.
 */
package com.garrezo.lib_webview.protocol

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garrezo.lib.hijack.HostHijack
import com.garrezo.lib_webview.InsWebView

/**
 * 把 InsWebView 接到页面：WebViewClient / WebChromeClient 的回调和 JS prompt 协议交给
 * WebViewHandleListener；页面加载完后放出 InsWebView 排队的 JS 消息；跟随宿主生命周期。
 */
class SylWebViewHandle(private val activity: Activity? = null) {

    private var webView: InsWebView? = null
    /**
     * The last URL given to loadUrl, before host rewriting; reLoad loads it again.
     */
    private var currentUrl: String? = null

    /**
     * Every method has a default, so a page overrides only what it uses.
     */
    interface WebViewHandleListener {
        fun onPageStart() {}
        fun onPageFinish() {}
        fun onProgressChanged(newProgress: Int) {}
        fun onReceivedTitle(title: String?) {}
        fun showEmptyLayout(text: String?) {}
        fun goBack() {}

        /**
         * 返回 true 表示已自行处理，WebView 不再加载该链接。
         */
        fun hijackShouldOverrideUrlLoading(webView: InsWebView?, req: Uri?, url: String?): Boolean = false
        fun hijackJsPrompt(webView: InsWebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?) {}
        fun onReceiveShakeAction(callBackName: String) {}
        fun onReceiveShareContent(shareContent: ShareContent) {}
        fun onReceiveShareAction(shareContent: ShareContent) {}
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWithWebView(owner: LifecycleOwner, webView: InsWebView, listener: WebViewHandleListener) {
        this.webView = webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Cleared on every navigation start; onPageFinished sets it again and flushes the
                // queue.
                webView.pageLoaded = false
                listener.onPageStart()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webView.pageLoaded = true
                // Queued messages are flushed before the listener hears of the finish.
                webView.handlePendingMessages()
                listener.onPageFinish()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                listener.hijackShouldOverrideUrlLoading(webView, request?.url, request?.url?.toString())

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only main-frame errors show the empty layout; failed images or scripts inside a
                // page are ignored.
                if (request?.isForMainFrame == true) {
                    listener.showEmptyLayout(error?.description?.toString())
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                listener.onProgressChanged(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                listener.onReceivedTitle(title)
            }

            override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
                listener.hijackJsPrompt(webView, url, message, defaultValue, result)
                // confirm runs after the listener, so the page's prompt call always completes.
                // Returning true keeps the default prompt dialog from showing.
                result?.confirm()
                return true
            }
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = webView.onResume()
            override fun onPause(owner: LifecycleOwner) = webView.onPause()
            override fun onDestroy(owner: LifecycleOwner) {
                // Only the reference is dropped. After this, loadUrl and reLoad do nothing and
                // canGoBack returns false.
                this@SylWebViewHandle.webView = null
            }
        })
    }

    /**
     * cookie 为 JSON 对象（键为 cookie 名），先写入再加载。
     */
    fun loadUrl(url: String, cookie: String?) {
        currentUrl = url
        if (!cookie.isNullOrEmpty()) {
            // Cookies are set for the rewritten URL, the same one loadHijackUrl loads next.
            webView?.synCookies(cookie, HostHijack.handleUrl(url))
        }
        webView?.loadHijackUrl(url)
    }

    /**
     * 登录状态变了：换上新的 cookie 重新加载当前页面。
     */
    fun reLoad(cookie: String?) {
        // Does nothing before the first loadUrl.
        loadUrl(currentUrl ?: return, cookie)
    }

    /**
     * 能后退就后退一页并返回 true。
     */
    fun canGoBack(): Boolean {
        val view = webView ?: return false
        // Returns false without navigating when there is no history, leaving the back press to the
        // caller.
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }
}

fun InsWebView.loadHijackUrl(url: String?) {
    // Every load through this helper first passes the URL through HostHijack.handleUrl.
    loadUrl(HostHijack.handleUrl(url))
}
