package com.garrezo.insurance.splash.net

import com.garrezo.insurance.common.router.Route
import java.io.Serializable

/**
 * Serializable so the whole model can be passed whole, for example through an Intent or Bundle.
 */
data class NSplashModel(
    val duration: Int, //闪屏持续时间
    val id: String, //上报id
    val image: String, //图片地址
    val route: Route, //跳转routs
    val show_frequency: String, //展示频率
    val show_num: String, //展示次数
    val title: String //标题
) : Serializable
