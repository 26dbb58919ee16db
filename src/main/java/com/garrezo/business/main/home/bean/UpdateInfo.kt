package com.garrezo.business.main.home.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 版本更新响应类
 */
data class UpdateInfo(
    @SerializedName("app_version")
    val version: String,
    val id: String,
    @SerializedName("is_force")
    val isForce: String,//强制更新 0非强制 1强制
    val package_name: String,
    @SerializedName("package_url")
    val url: String,
    val upgrade_info: String
) : Serializable
