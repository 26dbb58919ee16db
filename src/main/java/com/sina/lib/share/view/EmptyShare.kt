/*
 * Implements ShareProxyAPI and WxFunctionAPI with no effect: every method does nothing, and the
 * two Boolean queries always return false, so callers see WeChat as not installed and login as not
 * started.
 */
package com.sina.lib.share.view

import android.content.Context
import androidx.fragment.app.FragmentManager

class EmptyShare: ShareProxyAPI, WxFunctionAPI {
    override fun showDialog(fm: FragmentManager?) {
    }

    override fun wxLogin(context: Context?): Boolean {
        return false
    }

    override fun subscribeWxOnceMSG(
        context: Context,
        scene: Int,
        templateID: String,
        reserved: String
    ) {
    }

    override fun hasInstallWx(context: Context?): Boolean {
        return false
    }

    override fun bringUpMiniProgram(context: Context, userName: String, path: String) {
    }

    override fun share2WechatSession(context: Context?) {
    }

    override fun share2WechatMoment(context: Context?) {
    }

}
