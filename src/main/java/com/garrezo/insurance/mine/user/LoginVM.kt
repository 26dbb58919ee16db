/*
 * Drives the login screens: each public method launches a coroutine in viewModelScope, calls
 * MineRepo, and reports the result through one of three LiveData channels, toasting the server
 * message on failure. Successful logins hand the returned user data to
 * UserSystem.loginAppUserInfo. A WeChat login that returns no access token instead routes to the
 * easyBind page.
 */
package com.garrezo.insurance.mine.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.isSuccessful
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.mine.repo.MineRepo
import com.garrezo.lib.event.Event
import com.garrezo.lib.event.EventLiveData
import kotlinx.coroutines.launch

class LoginVM : ViewModel() {

    /**
     * One-shot result of sending a verification code: 0 when the request succeeded, -1 otherwise.
     */
    val verifiedCode = EventLiveData<Int>()
    /**
     * Plain LiveData, so the last value is kept and replayed to new observers; null covers both
     * failure and the still-needs-binding case, while LOGIN_SUCCESS means logged in.
     */
    val loginInfo = MutableLiveData<Int>()
    /**
     * Shared by phoneLogin and phoneBind, so an observer cannot tell which call produced a
     * LOGIN_SUCCESS or LOGIN_FAIL event.
     */
    val loginPhoneInfo = EventLiveData<Int>()

    private val LOGIN_SUCCESS = 1
    private val LOGIN_FAIL = -1

    fun sendIdentifyCode(phone: String) {
        viewModelScope.launch {
            val response = MineRepo.sendIdentifyCode(phone)
            if (response.isSuccessful()) {
                verifiedCode.sendEvent(Event("data", 0))
            } else {
                toast(response.msg)
                verifiedCode.sendEvent(Event("data", -1))
            }
        }
    }

    /**
     * 微信登录
     */
    fun wxLogin(wxcode: String) {
        viewModelScope.launch {
            val response = MineRepo.wxLogin(wxcode)
            // Success needs both a successful status and a non-null payload; otherwise the server
            // message is toasted and loginInfo is cleared.
            if (response.isSuccessful() && response.data != null) {
                val accessToken = response.data?.accessToken
                if (accessToken.isNullOrBlank()) {
                    // No token yet: the WeChat account still has to be bound to a phone number
                    loginInfo.value = null
                    // A missing unionid falls back to an empty string, which is still passed on to
                    // the easyBind route.
                    val wxUnionid = response.data?.userInfo?.wxUnionid ?: ""
                    to(Route(RouterPath(r_id = wxUnionid), "easyBind"))
                } else {
                    loginInfo.value = LOGIN_SUCCESS
                    UserSystem.loginAppUserInfo(response.data!!)
                }
            } else {
                toast(response.msg)
                loginInfo.value = null
            }
        }
    }

    /**
     * 手机号登录
     */
    fun phoneLogin(phone: String, code: String) {
        viewModelScope.launch {
            val response = MineRepo.phoneLogin(phone, code)
            if (response.isSuccessful() && response.data != null) {
                loginPhoneInfo.sendEvent(Event("data", LOGIN_SUCCESS))
                UserSystem.loginAppUserInfo(response.data!!)
            } else {
                toast(response.msg)
                loginPhoneInfo.sendEvent(Event("data", LOGIN_FAIL))
            }
        }
    }

    /**
     * 绑定手机号码
     */
    fun phoneBind(phone: String, code: String, unionid: String) {
        viewModelScope.launch {
            // The unionid is sent together with the phone number and code, and a successful bind
            // logs the user in like phoneLogin does.
            val response = MineRepo.phoneBind(phone, code, unionid)
            if (response.isSuccessful() && response.data != null) {
                loginPhoneInfo.sendEvent(Event("data", LOGIN_SUCCESS))
                UserSystem.loginAppUserInfo(response.data!!)
            } else {
                toast(response.msg)
                loginPhoneInfo.sendEvent(Event("data", LOGIN_FAIL))
            }
        }
    }
}
