/*
 * Runs one-key phone authorization for both login and account binding. A public entry picks a
 * theme config, opens the SDK authorization page and waits for its callbacks. When the user taps
 * the one-key button, the returned JSON is parsed for a token, which is posted to the syLogin
 * endpoint, with bindId added when binding. On success the user info is stored and the page is
 * closed. On failure the loading indicator is hidden, and if the page cannot be opened the user is
 * sent to the phone_login or phone_bind route.
 */
package com.garrezo.insurance.common.onekey

import android.content.Context
import android.util.Log
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.sina.lib.network.getApiServer
import com.sina.lib.network.isSuccessful
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.invokeIOSafety2
import com.garrezo.insurance.common.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object OneKeyHandler {

    /**
     * Closes the SDK authorization page after a successful request, after a fallback redirect, or
     * when the token JSON cannot be parsed.
     */
    fun finishOneKeyActivity() {
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }

    /**
     * Hides the SDK loading indicator but leaves the page open, so the user can tap again after a
     * failed attempt.
     */
    private fun hideLoading() {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
    }

    /**
     * An already logged-in user never reaches the authorization page.
     */
    fun startLoginActivity(context: Context) {
        if (UserSystem.isLogin()) {
            return
        }
        startOnKey(context)
    }

    /**
     * @param bindId 用于绑定
     */
    fun startBindActivity(context: Context, bindId: String) {
        // Unlike login, there is no login-state check, because binding starts from the same page
        // either way.
        startOnKey(context, true, bindId)
    }

    private fun startOnKey(
        context: Context,
        bind: Boolean = false,
        bindId: String = ""
    ) {
        // The theme is set before openLoginAuth, so the page opens with the login or bind config.
        val shanYanUIConfig = if (bind) {
            OneKeyConfig.getBindAuthConfig(context, bindId)
        } else {
            OneKeyConfig.getLoginAuthConfig(context)
        }
        OneKeyLoginManager.getInstance().setAuthThemeConfig(shanYanUIConfig)

        // The first lambda handles the result of opening the page, and the second handles the
        // one-key tap with its JSON result string.
        OneKeyLoginManager.getInstance().openLoginAuth(false,
            { code, result ->
                // Authorization page could not be opened: fall back to the regular phone pages
                if (code != 1000) {
                    hideLoading()
                    if (bind) {
                        to(Route(RouterPath(r_id = bindId), "phone_bind"))
                    } else {
                        to(Route(null, "phone_login"))
                    }
                    finishOneKeyActivity()
                }
                Log.e("lcs_ok", "=onGranted=getOpenLoginAuthStatus==getAuthCode=$code" + "result=" + result)
            }) { code, result ->
            if(bind) {
                // Each tap reports a click event, and its content label differs between the bind
                // and login flows.
                clickEvent().content("\u767b\u5f55\u9875\u9762_\u7ed1\u5b9a_\u624b\u673a\u53f7\u4e00\u952e\u7ed1\u5b9a\u6309\u94ae").report()
            } else {
                clickEvent().content("\u767b\u5f55\u9875\u9762_\u624b\u673a_\u4e00\u952e\u767b\u5f55\u6309\u94ae").report()
            }
            Log.e("lcs_ok", "=onGranted=getOneKeyLoginStatus==getAuthCode=$code" + "result=" + result)
            val tokenModel: OkTokenModel?
            try {
                // A malformed result throws here, so the page is closed and no request is sent.
                tokenModel = Gson().fromJson(result, OkTokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                finishOneKeyActivity()
                return@openLoginAuth
            }
            val oneKeyToken = tokenModel?.token
            // A null model or a blank token only hides the loading indicator, and the user stays
            // on the page.
            if (!oneKeyToken.isNullOrBlank()) {
                if (bind) {
                    bindRequest(oneKeyToken, bindId)
                } else {
                    loginRequest(oneKeyToken)
                }
            } else {
                hideLoading()
            }
        }
    }

    private fun loginRequest(oneKeyToken: String) {
        // The network call runs on IO, and its response is handled on Main because it updates UI
        // and user state.
        GlobalScope.launch(Dispatchers.IO) {
            val response = invokeIOSafety2 {
                getApiServer(OneKeyService::class.java).syLogin(oneKeyToken)
            }
            launch(Dispatchers.Main) {
                // The user is logged in only when the status is successful and data is non-null.
                if (response.isSuccessful().and(null != response.data)) {
                    UserSystem.loginAppUserInfo(response.data!!)
                    finishOneKeyActivity()
                } else {
                    hideLoading()
                    toast(response.msg)
                }
            }
        }
    }

    /**
     * Works like loginRequest but also sends bindId, and on failure it shows the toast before
     * hiding the loading indicator.
     */
    private fun bindRequest(oneKeyToken: String, bindId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val response = invokeIOSafety2 {
                // The bindId argument becomes the unionid form field.
                getApiServer(OneKeyService::class.java).syLogin(oneKeyToken, bindId)
            }
            launch(Dispatchers.Main) {
                if (response.isSuccessful().and(null != response.data)) {
                    UserSystem.loginAppUserInfo(response.data!!)
                    finishOneKeyActivity()
                } else {
                    toast(response.msg)
                    hideLoading()
                }
            }
        }
    }

}
