/*
 * Holds the string names of app-wide events, such as login, logout, user-info refresh, tab clicks
 * and network errors, as compile-time constants on one object so every sender and handler can use
 * the same value.
 */
package com.garrezo.insurance.common.events

/**
 * 通用事件
 */
object CommonEvents {


    /** 用户登录相关 **/
    // 微信登陆
    const val WX_LOGIN = "qijianbao_wx_login"

    // 退出登录
    const val LOGIN_OUT = "qijianbao_login_out"

    // 更新用户信息
    const val REFRESH_USERINFO = "qijianbao_refresh_userinfo"

    //离线退出登录
    const val OFFLINE_LOG_OUT = "offline_log_out"

    //开屏
    const val SPLASH_EVENT = "splash_event"

    //登录成功
    const val LOGIN = "qijianbao_login"

    //用户协议状态码
    const val USER_PROTOCOL_STATE = "PROTOCOL"

    //会员状态码
    const val USER_VIP_STATE = "user_vip_state"
    
    //刷新tab
    const val CLICK_REFRESH_TAB = "refresh_tabs"

    //我的tab 点击
    const val CLICK_MINE_TAB = "click_mine_tab"

    /**
     * Has no description, and unlike the login keys its value carries no qijianbao prefix.
     */
    const val LIVE_EXPLAIN = "live_explain"

    //网络错误
    const val NETWORK_ERROR = "network_error"
    
}
