/*
 * Gson-mapped video record in which JSON "cover_images" fills coverImage; isReplay is its only
 * mutable field.
 */
package com.garrezo.insurance.common.router

import com.google.gson.annotations.SerializedName

data class VideoContent(
    val content: String,
    @SerializedName("cover_images")
    val coverImage: String,
    val height: String? = null,
    val title: String? = null,
    val type: String,
    val tags: List<String>,
    val video_duration: String,
    val video_id: String,
    val width: String? = null,
    var isReplay: Boolean = false
)
