package com.garrezo.insurance.common.router

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *
 * @param path 路由路径
 * @param r_id 记录路由的id
 */

data class RouterPath(
        @SerializedName("n_login")
        val needLogin: String? = null,
        @SerializedName("path")
        val path: String? = null,
        @SerializedName("r_id")
        val r_id: String? = null,
        @SerializedName("native_web")
        val nativeWeb: String? = null,
        val type: String? = null,
        /**
         * web路由标题
         */
        val title: String? = null,
        /**
         * web路由描述
         */
        val msgDescription: String? = null,
        /**
         * web路由分享图标
         */
        val thumbImageUrl: String? = null
) : Serializable
