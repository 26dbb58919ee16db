package com.garrezo.insurance.common.router

import java.io.Serializable

/**
 * 传递的路由参数
 * @param params 其他参数
 * @param rname 用于路由回调的名字
 */
data class Route(val params: RouterPath?, val rname: String?) : Serializable
