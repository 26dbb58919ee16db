/*
 * Extends WebView with cookie injection and a queue of calls into page JavaScript. callHandler
 * wraps a handler name and data in a WebJsMessage and queues it. The queue is flushed at once when
 * pageLoaded is true; otherwise it waits for a call to handlePendingMessages. Each flushed message
 * becomes a BxBridge script run through evaluateJavascript. synCookies writes every key of a JSON
 * object as a cookie, then persists the cookie store.
 */
package com.garrezo.lib_webview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView

import com.garrezo.lib.utils.LogUtils

import java.net.URI

import org.json.JSONObject

open class InsWebView : WebView {
    /**
     * Messages wait here in call order until handlePendingMessages empties the list.
     */
    private val startupMessage: MutableList<WebJsMessage> = mutableListOf()

    /**
     * Nothing in this class sets it; while it is false, callHandler only queues.
     */
    var pageLoaded: Boolean = false

    /**
     * Every constructor passes its context through getFixedContext before it reaches WebView.
     */
    constructor(context: Context) : super(getFixedContext(context))
    constructor(context: Context, attrs: AttributeSet?) : super(getFixedContext(context), attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        getFixedContext(context),
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        getFixedContext(context),
        attrs,
        defStyleAttr,
        defStyleRes
    )

    fun synCookies(data: String, baseUrl: String?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context)
        }
        val cookieManager = CookieManager.getInstance()
        LogUtils.d(cookieManager.getCookie(baseUrl))
        cookieManager.setAcceptCookie(true)
        try {
            // If baseUrl is null or malformed, or data is not a JSON object, this block throws;
            // the exception is only printed and no cookie is set.
            val host = URI(baseUrl).host
            val jsonObject = JSONObject(data)
            jsonObject.keys().forEach {
                val value = jsonObject.optString(it)
                // For data {"token":"abc"} and a baseUrl with host h, this gives
                // token=abc;path=/;domain=h. The next line repeats the cookie for the fixed
                // domain.
                val pathCookie = "${it}=${value};path=/;domain=${host}"
                val pathCookie2 = "${it}=${value};path=/;domain=.portal.example"
                cookieManager.setCookie(baseUrl, pathCookie)
                cookieManager.setCookie(baseUrl, pathCookie2)
            }
            // Writes the cookies out to storage, using the sync manager created above on older
            // releases.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync()
            } else {
                CookieManager.getInstance().flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun handlePendingMessages() {
        startupMessage.forEach {
            dispatchMessage(it)
        }
        startupMessage.clear()
    }

    private fun queueMessage(m: WebJsMessage) {
        startupMessage.add(m)
        with(this) {
            if (pageLoaded) {
                handlePendingMessages()
            }
        }
    }

    private fun dispatchMessage(m: WebJsMessage) {
        // Data is inserted as raw script, so it must be a valid JS expression: handler
        // callByNative with {"a":1} yields javascript:BxBridge.callByNative({"a":1});.
        val javaScriptStr = JS_HANDLE_MESSAGE_FROM_JAVA.format(m.handlerName, m.data)
        Log.e("JS", "execute script------$javaScriptStr")
        evaluateJavascript(javaScriptStr){
            Log.e("js return", it)
        }
    }

    fun callHandler(data: String, handlerName: String = "callByNative") {
        queueMessage(WebJsMessage(handlerName, data))
    }
}
