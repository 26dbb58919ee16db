/*
 * Compile-time string constants used as keys, so code that writes a value and code that reads it
 * back name it by exactly the same text.
 */
package com.garrezo.lib

const val PAGE_INDEX = "index"

/**
 * 引导页
 */
const val GUIDE_SHOW = "guideShow"

const val COMMODITY_ID = "commodity_id"

const val ORDER_ID = "order_id"

const val LIVE_ID = "live_id"

const val NOTICE_ID = "notice_id"

const val RESERVE_INFO = "reserve_info"

const val COUNSELLOR_INFO = "counsellor_info"

const val USER_VIP_INTENT = "user_vip_intent"

const val USER_PRIVACY_PROTOCOL = "user_privacy_protocol"

const val PHONE_BIND_WXID = "phone_bind_wxid"

const val IS_PHONE_LOGIN = "is_phone_login"

const val FIRST_TIME_INSTALL = "is_first_install"

const val SWIPE_VIDEO_LIST = "swipe_video_list"

const val SWIPE_VIDEO_INDEX = "swipe_video_index"

/**
 * Unlike most keys here, the three anchor keys are camelCase text, and readers must match that
 * spelling exactly.
 */
const val SWIPE_ANCHOR_ID = "anchorId"

const val SWIPE_ANCHOR_NAME = "anchorName"

const val SWIPE_ANCHOR_ICON = "anchorIcon"
