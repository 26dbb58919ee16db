/*
 * Holds live page tracking fields, all nullable strings except v1_tg_id. The secondary constructor
 * maps its eleven positional arguments onto named primary fields and leaves the other nine null.
 */
package com.garrezo.insurance.video.live.beans

/**
 * Only v1_tg_id has no default, so it is the one argument the primary constructor needs. In the
 * secondary constructor, keyValues goes to v1_channel and ucid goes to v1_lcs_id.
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
) {
    /**
     * 直播页访问埋点：标题、事件说明、直播状态、访问时间、客户端、访问标识、主播 id 与名字、预告 id、
     * 推广 id 与渠道
     */
    constructor(
        title: String?, eventDesc: String?, liveStatus: String?, visitTimeSt: String?, visitClient: String?,
        visitSign: String?, ucid: String?, pName: String?, noticeId: String?, v_id: String, keyValues: String?
    ) : this(
        v1_page_title = title, v1_element_content = eventDesc, v1_message_type = liveStatus, visit_time = visitTimeSt,
        v1_visit_client = visitClient, v1_visit_sign = visitSign, v1_lcs_id = ucid, v1_lcs_name = pName,
        notice_id = noticeId, v1_tg_id = v_id, v1_channel = keyValues
    )
}
