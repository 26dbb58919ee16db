package com.garrezo.insurance.common.utils

import com.sina.lib.network.ApiResponse
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.lib.event.LocalEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Like invokeIOSafety, but also signs the user out and posts "offline_log_out" when a logged-in
 * user gets a response whose isLogin is 0.
 */
suspend fun <T> invokeIOSafety2(block: suspend CoroutineScope.() -> ApiResponse<T>): ApiResponse<T> {
    return withContext(Dispatchers.IO) {
        try {
            val response =  block()
            // The server reports the session as logged out: sign out locally and notify listeners
            // The sign-out clears the WebView's cookies, which only the main thread may do.
            if (UserSystem.isLogin() && response.isLogin == 0) withContext(Dispatchers.Main) {
                UserSystem.loginOut()
                LocalEventBus.post("offline_log_out")
            }
            response
        } catch (exception: Throwable) {
            exception.printStackTrace()
            if (exception is HttpException) {
                // HTTP errors keep their status code and message; any other failure maps to code
                // -1.
                ApiResponse(exception.code(), exception.message(), null, null)
            } else {
                ApiResponse(-1, "未知错误", null, null)
            }
        }
    }
}

/**
 * Runs the request on Dispatchers.IO and never throws; failures come back as an ApiResponse with
 * null payload.
 */
suspend fun <T> invokeIOSafety(block: suspend CoroutineScope.() -> ApiResponse<T>): ApiResponse<T> {
    return withContext(Dispatchers.IO) {
        try {
            block()
        } catch (exception: Throwable) {
            exception.printStackTrace()
            if (exception is HttpException) {
                ApiResponse(exception.code(), exception.message(), null, null)
            } else {
                ApiResponse(-1, "未知错误", null, null)
            }
        }
    }
}
