/*
 * Holds a single integer constant for the user module's WeChat login code.
 */
package com.garrezo.insurance.mine.user

/**
 * 用户模块相关常量
 */
object ConstantsAPI {
    val GET_WECHAT_LOGIN_CODE = 0X00301
}
