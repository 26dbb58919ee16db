package com.garrezo.business.main.home.bean

/**
 * 视频资源地址
 */

data class VideoInfo(
    val url: String,
    val height: Int,
    val width: Int,
    val coverURL: String,
    val duration: Double,
    val m3u8_url: String
)
