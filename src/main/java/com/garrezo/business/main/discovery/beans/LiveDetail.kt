/*
 * Holds one live or video entry read from JSON. @SerializedName maps snake_case keys onto
 * camelCase properties, unannotated fields keep the key's spelling as their name, and room details
 * nest as a RoomInfo.
 */
package com.garrezo.business.main.discovery.beans

import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

/**
 * Eight properties are nullable. Gson fills fields by reflection, so a missing key can still leave
 * a non-null-typed property null at runtime.
 */
data class LiveDetail(
    val content: String,
    @SerializedName("cover_images") val coverImage: String,
    val height: Int,
    val id: String,
    val is_main_rec: Int,
    @SerializedName("live_status") val liveStatus: Int?,
    val notice_id: String,
    val original_start_time: String,
    @SerializedName("p_name") val pName: String?,
    @SerializedName("p_image") val pImage: String?,
    @SerializedName("p_uid") val pUid: String?,
    val popularity: String,
    @SerializedName("start_time") val startTime: String?,
    val tags: List<String>,
    val title: String,
    val type: String,
    val video_duration: String,
    val video_id: String,
    val view_num: String,
    val width: Int,
    val route: Route?,
    @SerializedName("room_no") val roomNo: String?,
    @SerializedName("room_info") val roomInfo: RoomInfo?
)
