package com.garrezo.business.main.home.bean

import com.google.gson.annotations.SerializedName

/**
 * Width and height arrive as strings from the network and are null when absent, so callers must
 * parse them and handle a missing value.
 */
data class VideoContent(
    //视频内容
    val content: String,
    //视频封面图
    @SerializedName("cover_images")
    val coverImage: String,
    //视频展示的高度 从网络获取的话是String
    val height: String? = null,
    //视频标题
    val title: String? = null,
    val type: String,
    //内容标签
    val tags: List<String>,
    //视频时长
    val video_duration: String,
    //视频id
    val video_id: String,
    //视频展示的宽度 从网络获取的话是String
    val width: String? = null
)
