/*
 * Plain holder for a playable video's URLs, cover image, pixel size and duration.
 */
package com.garrezo.insurance.video.swipe.beans

data class VideoInfo(
        val url: String,
        val height: Int,
        val width: Int,
        val coverURL: String,
        val duration: Double,
        val m3u8_url:String
)
