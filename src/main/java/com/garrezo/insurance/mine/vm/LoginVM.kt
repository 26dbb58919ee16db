/*
 * Runs the login flows in viewModelScope: each method calls a MineRepo suspend function and
 * reports the outcome through LiveData instead of a return value. Any failure toasts the response
 * message and posts null. Successful logins post 1 to loginInfo and pass the response data to
 * UserSystem. A WeChat login without an access token instead opens /mine/phoneLogin with the
 * wxUnionid in a Bundle.
 */
package com.garrezo.insurance.mine.vm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.isSuccessful
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.insurance.common.user.UserModel
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.mine.repo.MineRepo
import kotlinx.coroutines.launch

class LoginVM : ViewModel() {

    /**
     * Posts 0 once the code is sent and null on failure.
     */
    val verifiedCode = MutableLiveData<Int>()

    /**
     * Posts LOGIN_SUCCESS (1) on success; null covers both failures and the WeChat redirect to
     * phone login.
     */
    val loginInfo = MutableLiveData<Int>()

    private val LOGIN_SUCCESS = 1

    fun sendIdentifyCode(phone: String) {
        // The coroutine is cancelled with the ViewModel, so a late reply posts nothing.
        viewModelScope.launch {
            val response = MineRepo.sendIdentifyCode(phone)
            if (response.isSuccessful()) {
                verifiedCode.value = 0
            } else {
                response.msg.toast()
                verifiedCode.value = null
            }
        }
    }

    fun wxLogin(wxcode: String) {
        viewModelScope.launch {
            val response = MineRepo.wxLogin(wxcode)
            if (response.isSuccessful() && response.data != null) {
                // No access token yet: the WeChat account still has to be bound to a phone number
                if (response.data?.accessToken.isNullOrBlank()) {
                    val bunle = Bundle().apply {
                        putString("wxUnionid", response.data?.userInfo?.wxUnionid)
                    }
                    "/mine/phoneLogin".goWithParams(bunle)
                    loginInfo.value = null
                } else {
                    // Setting value notifies active observers at once, before loginAppUserInfo
                    // stores the user on the next line.
                    loginInfo.value = LOGIN_SUCCESS
                    UserSystem.loginAppUserInfo(response.data!!)
                }
            } else {
                response.msg.toast()
                loginInfo.value = null
            }
        }
    }

    fun phoneLogin(phone: String, code: String) {
        viewModelScope.launch {
            val response = MineRepo.phoneLogin(phone, code)
            if (response.isSuccessful() && response.data != null) {
                loginInfo.value = LOGIN_SUCCESS
                UserSystem.loginAppUserInfo(response.data!!)
            } else {
                response.msg.toast()
                loginInfo.value = null
            }
        }
    }

    fun phoneBind(phone: String, code: String, unionid: String) {
        viewModelScope.launch {
            // Like phoneLogin, but the WeChat unionid is sent along with phone and code.
            val response = MineRepo.phoneBind(phone, code, unionid)
            if (response.isSuccessful() && response.data != null) {
                loginInfo.value = LOGIN_SUCCESS
                UserSystem.loginAppUserInfo(response.data!!)
            } else {
                response.msg.toast()
                loginInfo.value = null
            }
        }
    }
}
