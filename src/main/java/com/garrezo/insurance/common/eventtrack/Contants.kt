package com.garrezo.insurance.common.eventtrack

//=================== 事件参数Key ===================//

//是否登录
const val MSG_KEY_LOGIN = "v1_login"

//是否push
const val MSG_KEY_ISPUSH = "v1_ispush"

//push标题
const val MSG_KEY_PUSH_TITLE = "v1_push_title"

//push内容
const val MSG_KEY_PUSH_CONTENT = "v1_push_content"

//热销
const val MSG_KEY_IS_HOT = "v1_ishot"

//跳转ID
const val MSG_KEY_JUMP_ID = "v1_jump_id"

//跳转类型
const val MSG_KEY_JUMP_TYPE = "v1_jump_type"

//首语首屏事件是否一样
const val MSG_KET_IS_FIRST = "v1_isfirst"

//params
const val MSG_KET_CUSTOM_PARAMS = "v1_custom_params"

//params2
const val MSG_KET_CUSTOM_PARAMS2 = "v1_custom_params2"

/**
 * visit事件
 */

//直播间页面标题
const val MSG_KET_V1_PAGE_TITLE = "v1_page_title"

//智能体代称
const val MSG_KET_V1_LCS_ID = "v1_lcs_id"

//智能体名称
const val MSG_KET_V1_LCS_NAME = "v1_lcs_name"

//直播间号
const val MSG_KET_V1_ROOM_NO = "v1_room_no"

//进入直播间时间
const val MSG_KET_VISIT_TIME = "visit_time"

//用户微信openId
const val MSG_KET_WX_OPENID = "wx_openid"

//用户微信uid
const val MSG_KET_WX_UID = "wx_uid"

//直播人头
const val MSG_KET_V1_VISIT_SIGN = "v1_visit_sign"

//停留时长所在端（ h5 / app /小程序）
const val MSG_KET_V1_VISIT_CLIENT = "v1_visit_client"

//直播通知id
const val MSG_KET_NOTICE_ID = "notice_id"

//离开时间
const val MSG_KET_LEAVE_TIME = "leave_time"

//访问时长（xx分xx秒）
const val MSG_KET_ACCESS_TIME = "access_time"

/**
 * 曝光点击
 */

//id
const val MSG_KEY_ID = "v1_message_id"

//1.顶部开屏
//2.顶部超级弹窗
//3.顶部banner
//4.顶部大金刚入口
//5.底部产品推荐
//6.底部尊享规划师
//7.底部最热直播
const val MSG_TYPE_PLANNER = "5"
/**
 * These values are sent as strings in MSG_KEY_TYPE. Splash is "0" and video is "6", so the
 * numbering starts at zero.
 */
const val MSG_TYPE_PRODUCT = "4"
const val MSG_TYPE_KING_ENTRANCE = "3"
const val MSG_TYPE_BANNER = "2"
const val MSG_TYPE_SUPER_POP = "1"
const val MSG_TYPE_SPLASH = "0"
const val MSG_TYPE_VIDEO = "6"

//标题
const val MSG_KEY_TITLE = "v1_message_title"

//类型 1 开屏 2 顶部
const val MSG_KEY_TYPE = "v1_message_type"

//来源
const val MSG_KEY_SOURCE = "v1_source"

//顶部广告：1广告位置(1:2:3:) 2 banner顺序
const val MSG_KEY_ORDER = "v1_order"

//element_key 元素唯一标识
const val MSG_KEY_CONTENT = "v1_element_content"

//排序 横滑 1左 2右
const val MSG_KET_SPORT_NAME = "sport_name"

/**
 * These are the event names passed to SensorsDataAPI.track. Renaming one starts a separate event
 * series in analytics.
 */
const val EVENT_VISIT = "BXNativeVisit"
const val EVENT_LEAVE = "BXNativeAppLeave"
const val EVENT_CLICK = "BXNativeClick"
const val EVENT_APP_START = "BXNativeAppStart"
