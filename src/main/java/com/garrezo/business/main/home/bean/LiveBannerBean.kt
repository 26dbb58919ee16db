/*
 * Describes one live banner item on the home page. Gson fills it from the JSON keys named in each
 * @SerializedName. The item links to a room, a route and a video, and carries cover image sizes as
 * integer width and height.
 */
package com.garrezo.business.main.home.bean

import com.google.gson.annotations.SerializedName
import com.garrezo.business.main.discovery.beans.RoomInfo
import com.garrezo.insurance.common.router.Route

/**
 * Every parameter except roomInfo has a default, so Kotlin callers must always pass roomInfo.
 * liveId, roomInfo and route are the only nullable fields. Text fields default to empty strings,
 * and the integer fields default to zero. Counts such as popularity and viewNum are kept as
 * strings.
 */
data class LiveBannerBean(
    @SerializedName("room_no")
    val liveId: String? = null,
    @SerializedName("content")
    val content: String = "",  // 内容
    @SerializedName("cover_images")
    val coverImages: String = "",   //封面大图
    @SerializedName("room_info")
    val roomInfo: RoomInfo?,
    @SerializedName("height")
    val height: Int = 0,  //图片高
    @SerializedName("id")
    val id: String = "",   // id
    @SerializedName("is_main_rec")
    val isMainRec: Int = 0,
    @SerializedName("live_status")
    val liveStatus: Int = 0,
    @SerializedName("notice_id")
    val noticeId: String = "",
    @SerializedName("original_start_time")
    val originalStartTime: String = "",
    @SerializedName("p_image")
    val pImage: String = "",
    @SerializedName("p_name")
    val pName: String = "",
    @SerializedName("p_uid")
    val pUid: String = "",
    @SerializedName("popularity")
    val popularity: String = "",
    @SerializedName("route")
    val route: Route? = null,
    @SerializedName("start_time")
    val startTime: String = "",
    @SerializedName("tags")
    val tags: List<Any> = listOf(),
    @SerializedName("title")
    val title: String = "",  //直播标题
    @SerializedName("type")
    val type: String = "",
    @SerializedName("video_duration")
    val videoDuration: String = "",
    @SerializedName("video_id")
    val videoId: String = "",
    @SerializedName("view_num")
    val viewNum: String = "",
    @SerializedName("width")
    val width: Int = 0  //  图 宽
)
