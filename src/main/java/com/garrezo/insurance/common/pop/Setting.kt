package com.garrezo.insurance.common.pop

import com.google.gson.annotations.SerializedName

/**
 *  用户协议
 */
data class Setting(
    /**
     *  个人信息收集清单
     */
    @SerializedName("personal_info_collection")
    val personalInfoCollection: String = "",

    /**
     *  第三方信息共享清单
     */
    @SerializedName("third_collection_info")
    val thirdCollectionInfo: String = "",

    /**
     *  用户协议
     */
    @SerializedName("user_pro")
    val userPro: String = "",

    /**
     *  权限开启说明
     */
    @SerializedName("power_open")
    val powerOpen: String = "",

    /**
     *  免责声明
     */
    @SerializedName("disclaimer")
    val disclaimer: String = "",
    /**
     *  隐私协议
     */
    @SerializedName("privacy_policy")
    val privacyPolicy: String = "",
    /**
     *  活动时间
     */
    @SerializedName("event_time")
    val eventTime: EventTime? = null
)
