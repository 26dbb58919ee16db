package com.sina.lib.share.view

import android.content.Context

/**
 * 微信功能入口
 */
interface WxFunctionAPI {


    /**
     * 是否安装微信
     */
    fun hasInstallWx(context: Context?): Boolean

    /**
     * 微信登陆
     */
    fun wxLogin(context: Context?): Boolean

    /**
     * 订阅高质量仅一次性通知
     */
    fun subscribeWxOnceMSG(context: Context, scene: Int, templateID: String, reserved: String)

    /**
     * 打开微信小程序
     */
    fun bringUpMiniProgram(
        context: Context,
        userName: String,
        path: String,
    )

}
