package com.garrezo.insurance.mine.vm

/**
 * Section type keys matched against the type of each page list entry.
 */
const val VIP = "vip"//我的保险头部vip信息
const val USER_FUNCTION = "top_banner"//我的保险区顶部利益点banner
const val SYSTEMS = "systems"//我的保险区通用的功能列表
const val BANNER = "banner"//我的保险末尾的小banner
const val MY_POLICY = "my_policy"//我的保单
