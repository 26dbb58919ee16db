/*
 * Wipes the app's web state in one call. Cookies are cleared through the API that matches the OS
 * level, then all WebStorage data is deleted. Form data, history, find matches, SSL choices and
 * the cache are cleared through a throwaway WebView. Because it constructs a WebView, it must run
 * on a thread that may create one, normally the main thread.
 */
package com.garrezo.lib_webview

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import android.webkit.WebView

object WebViewManager {

    /**
     * 清除Cookie
     * */
    fun clearCookie(context: Context) {
        // From Lollipop on, the removals are asynchronous and their callbacks are ignored; flush
        // then persists the cookie store.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 清除所有cookie。
            CookieManager.getInstance().removeAllCookies { value -> }
            // 清除session cookie。
            CookieManager.getInstance().removeSessionCookies { value -> }
            CookieManager.getInstance().flush()
        } else {
            // 清除session cookie。
            CookieManager.getInstance().removeSessionCookie()
            // 清除所有cookie。
            CookieManager.getInstance().removeAllCookie()
            // 立刻移除cookie。
            CookieSyncManager.createInstance(context)
            CookieSyncManager.getInstance().sync()
        }
        WebStorage.getInstance().deleteAllData()
        val webView = WebView(context)
        webView.clearFormData()
        webView.clearHistory()
        webView.clearMatches()
        webView.clearSslPreferences()
        // Passing true also deletes disk files, and the WebView cache is shared by the whole app,
        // not only this instance.
        webView.clearCache(true)
    }
}
