package com.garrezo.insurance.video.live.beans

/**
 * Every field is nullable with a null default except v1_tg_id. It has no default, so it must
 * always be passed when constructing.
 */
data class LiveTrackBean(
    val v1_message_title: String?=null,
    val v1_message_id:String?=null,
    val v1_element_content:String?=null,
    val v1_message_type:String?=null,
    val v1_source: String?=null,
    val v1_share_channel: String?=null,
    val v1_custom_params: String?=null,
    val v1_custom_params2: String?=null,
    val v1_remain: String?=null,
    val v1_play_time: String?=null,
    val visit_time: String?=null,
    val v1_visit_client: String?=null,
    val v1_visit_sign: String?=null,
    val v1_lcs_id: String?=null,
    val v1_lcs_name: String?=null,
    val notice_id:String?=null,
    val v1_channel:String?=null,
    val v1_invest_wxid: String?=null,
    val v1_page_title: String?=null,
    val v1_tg_id: String
)
