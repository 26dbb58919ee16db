/*
 * Dispatches JavaScript prompt calls from an in-app web page to native actions. The prompt message
 * is a JSON object whose "name" selects the action and whose "param" object carries its data.
 * Share payloads and routes are parsed with Gson into typed objects and handed to listener
 * callbacks or the router. For "getCookies", the stored cookie info is sent back to the page
 * through the web view, together with the request's token.
 */
package com.garrezo.business.main.web

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.JsPromptResult
import com.google.gson.Gson
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.lib.hijack.HostHijack
import com.garrezo.lib.utils.LogUtils
import com.garrezo.lib_webview.InsWebView
import com.garrezo.lib_webview.protocol.ShareContent
import com.garrezo.lib_webview.protocol.SylWebViewHandle
import org.json.JSONObject

interface WebViewHandleListenerImpl : SylWebViewHandle.WebViewHandleListener {
    override fun hijackJsPrompt(webView: InsWebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?) {
        LogUtils.i("hijackJsPrompt" + message)
        // The message must be valid JSON; the constructor throws on malformed text and nothing
        // here catches it.
        val promptObj: JSONObject = JSONObject(message)
        // getString throws when "name" is absent, so every prompt must carry one.
        val name = promptObj?.getString("name")
        // optInt yields 0 when the page sends no token.
        val token = promptObj.optInt("token")
        // Null when "param" is missing or not an object; Gson then parses null to null, so the
        // callbacks below are skipped.
        val param: JSONObject? = promptObj?.optJSONObject("param")
        when (name) {
            "shareAction" -> {
                val gson = Gson()
                val paramString = param?.toString()
                val share: ShareContent? = gson.fromJson(paramString, ShareContent::class.java)
                share?.let {
                    onReceiveShareAction(it)
                }

            }
            "share" -> {
                val gson = Gson()
                val paramString = param?.toString()
                val share: ShareContent? = gson.fromJson(paramString, ShareContent::class.java)
                share?.let {
                    onReceiveShareContent(it)
                }

            }
            "getCookies" -> {
                // Only a page on one of the app's own hosts gets the user's cookie.
                webView?.takeIf { HostHijack.isOwnHost(url) }?.let { webView ->
                    try {
                        val gosn = Gson()
                        // Parses the stored cookie JSON into Ret; a parse failure lands in the
                        // catch below.
                        val jsonString = gosn.fromJson(UserSystem.cookieInfo, Ret::class.java)
                        // Carrying the request token back lets the page match this reply to its
                        // call.
                        val cookInfo = CookInfo(jsonString, token)
                        val json = gosn.toJson(cookInfo)
                        webView.callHandler(json)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
            "NativeUniversalJump" -> {
                val gson = Gson()
                val paramString = param?.toString()
                val route = gson.fromJson(paramString, Route::class.java)
                route?.let {
                    to(it)
                }
            }
            "keyboard" -> {
                webView?.requestFocus(View.FOCUS_DOWN)
                // Toggling shows the soft keyboard when hidden and hides it when shown.
                val imm = webView?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }

            "goHistory" -> {
                goBack()
            }
            "setNavigationBarTitle" -> {
                // One specific page title is shown under a different fixed title; getString throws
                // if "title" is absent.
                if (param?.getString("title")=="隐私政策"){
                    onReceivedTitle("个人信息保护指引")
                }else onReceivedTitle(param?.getString("title"))
            }
        }
    }

}
