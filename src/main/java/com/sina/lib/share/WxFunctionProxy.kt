/*
 * Implements WxFunctionAPI by forwarding calls to ShareUtil's companion methods. The login and
 * install checks return false at once for a null context or a destroyed Activity, so no WeChat API
 * is created for them. Mini-program launch and subscription calls are forwarded without any check.
 */
package com.sina.lib.share

import android.app.Activity
import android.content.Context
import com.sina.lib.share.view.WxFunctionAPI

class WxFunctionProxy : WxFunctionAPI {
    override fun wxLogin(context: Context?): Boolean {
        context ?: return false
        if (context is Activity && context.isDestroyed) {
            return false
        }
        return ShareUtil.wxLogin(context)
    }

    override fun hasInstallWx(context: Context?): Boolean {
        context ?: return false
        if (context is Activity && context.isDestroyed) {
            return false
        }
        return ShareUtil.hasWx(context)
    }

    override fun bringUpMiniProgram(context: Context, userName: String, path: String) {
        ShareUtil.bringUpMiniProgram(context, userName, path)
    }

    override fun subscribeWxOnceMSG(
        context: Context,
        scene: Int,
        templateID: String,
        reserved: String
    ) {
        ShareUtil.subscribeWxOnceMSG(context, scene, templateID, reserved)
    }


}
