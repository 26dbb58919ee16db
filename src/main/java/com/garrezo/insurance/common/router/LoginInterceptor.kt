/*
 * ARouter interceptor that stops navigation when the route's extras set needLogin and UserSystem
 * reports no login, then opens the "login" route. All other navigations continue unchanged.
 */
package com.garrezo.insurance.common.router

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.garrezo.insurance.common.user.UserSystem

/**
 * 登录拦截器
 */
@Interceptor(priority = 1, name = "登录拦截器")
class LoginInterceptor : IInterceptor {
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // getBoolean returns false when the key is missing, so unmarked routes always pass.
        if (!UserSystem.isLogin() && (postcard.extras.getBoolean("needLogin"))) {
            callback.onInterrupt(null)
            to(Route(null, "login"))
        } else {
            callback.onContinue(postcard)
        }
    }

    override fun init(context: Context) {
    }

}
