/*
 * Keeps the app-wide login session in memory, backed by SPUtils storage. init restores the saved
 * UserModel JSON; login, profile update and logout then write or delete that JSON and push the
 * token into the HTTP client through refreshOkHttpToken. Each of these, like the two header
 * setters, rebuilds cookieInfo from the current header map, so it follows every header change.
 * Login and logout also re-register the push id on an IO coroutine and post LocalEventBus events.
 */
package com.garrezo.insurance.common.user

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.sina.lib.network.buildHeadersMap
import com.sina.lib.network.getApiServer
import com.sina.lib.network.refreshOkHttpBxxx
import com.sina.lib.network.refreshOkHttpToken
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.insurance.common.push.PushApi
import com.garrezo.insurance.common.utils.invokeIOSafety2
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.SPUtils
import com.garrezo.lib_webview.WebViewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object UserSystem {

    private const val USER_INFO = "user_info"

    const val BXXX = "bxxx"

    var isLogin = false
        private set

    /**
     * The property's getter already compiles to isLogin() on the JVM, so this function takes
     * another JVM name to avoid a signature clash.
     */
    @JvmName("isLoginNow")
    fun isLogin() = isLogin

    private var setIsFloat = false

    private var userModel: UserModel? = null

    /**
     * updateVipPoint ignores null and loginOut leaves this alone, so once set it stays for the
     * life of the process.
     */
    var vipPoint: PointExpireBean? = null
        private set

    private var bxxx = ""

    var cookieInfo = ""
        private set

    @JvmName("cookieInfoNow")
    fun getCookieInfo() = cookieInfo

    fun init() {
        val jsonString = SPUtils.get(USER_INFO, "")
        // This call rebuilds cookieInfo before any token is set; the final updateCookieInfo below
        // picks the token up as well.
        refreshHeaderBxxx(SPUtils.get(BXXX, ""))
        setIsFloat = SPUtils.get("float", false)

        // A missing or whitespace-only stored value counts as logged out.
        if (jsonString.isBlank()) {
            isLogin = false
        } else {
            isLogin = true
            userModel = Gson().fromJson(jsonString, UserModel::class.java)
            refreshHeader()
        }
        updateCookieInfo()
    }

    fun loginAppUserInfo(user: UserModel) {
        SPUtils.put(USER_INFO, Gson().toJson(user))
        // copy() is shallow, so the UserInfo inside stays the caller's instance.
        userModel = user.copy()
        refreshHeader()
        this.isLogin = true
        pushChannel()
        LocalEventBus.post("qijianbao_login")
        updateCookieInfo()
        if (OneKeyLoginManager.getInstance().preIntStatus) {
            OneKeyLoginManager.getInstance().finishAuthActivity()
        }
    }

    fun updateAppUserInfo(model: UserModel) {
        if (this.userModel != null) {
            if (model.userInfo != null) {
                // Keeps the current token and takes only the new profile; the token and cookieInfo
                // inside model are ignored.
                userModel = UserModel(
                    accessToken = this.userModel?.accessToken ?: "",
                    userInfo = model.userInfo.copy(),
                )
                SPUtils.put(USER_INFO, Gson().toJson(userModel))
                this.refreshHeader()
                isLogin = true
                LocalEventBus.post("qijianbao_refresh_userinfo")
            }
        }
        updateCookieInfo()
    }

    // Caches the current request headers (without the debug flag) as a JSON string
    private fun updateCookieInfo() {
        val json = JSONObject()
        buildHeadersMap().forEach {
            val key = it.key
            // Example: headers {a=1, native-debug=true} give cookieInfo {"a":"1"}.
            if (key != "native-debug") {
                json.put(it.key, it.value)
            }
        }
        cookieInfo = json.toString()
    }

    fun updateVipPoint(point: PointExpireBean?) {
        if (point != null) {
            this.vipPoint = point
        }
    }

    fun getUserInfo(): UserInfo? {
        return userModel?.userInfo
    }

    val userInfo: UserInfo?
        @JvmName("userInfoNow") get() = getUserInfo()

    fun getUserId(): String {
        return userModel?.userInfo?.id ?: ""
    }

    fun loginOut(notify: Boolean = true) {
        SPUtils.delete(USER_INFO)
        isLogin = false
        userModel = null
        // With userModel now null, this sends an empty token to the HTTP client.
        refreshHeader()
        pushChannel()
        WebViewManager.clearCookie(Injector.applicationContext)
        updateCookieInfo()
        if (notify) {
            LocalEventBus.post("qijianbao_login_out")
        }
    }

    private fun pushChannel() {
        // Fire-and-forget on the IO dispatcher, so login and logout return before the registration
        // finishes.
        GlobalScope.launch(Dispatchers.IO) {
            invokeIOSafety2 {
                val api = getApiServer(PushApi::class.java)
                val pushId = SPUtils.get("pushId", "")
                api.pushChannelUser(pushId)
            }
        }
    }

    private fun refreshHeader() {
        refreshOkHttpToken(userModel?.accessToken ?: "")
    }

    fun refreshHeaderBxxx(bxxx: String) {
        this.bxxx = bxxx
        refreshOkHttpBxxx(bxxx)
        updateCookieInfo()
    }

    fun refreshHeader(token: String) {
        // Changes only memory; the stored JSON keeps the old token until updateAppUserInfo or a
        // login writes it again.
        userModel?.accessToken = token
        refreshOkHttpToken(token)
        updateCookieInfo()
    }

    fun setFloat(isChecked: Boolean) {
        this.setIsFloat = isChecked
        SPUtils.put("float", isChecked)
    }

    fun isFloat(): Boolean {
        return setIsFloat
    }

    /**
     * Kotlin-side property over isFloat() and setFloat(); the JVM names keep its accessors from
     * clashing with those functions' signatures.
     */
    var isFloat: Boolean
        @JvmName("isFloatNow") get() = isFloat()
        @JvmName("setFloatNow") set(value) = setFloat(value)
}
