/*
 * Extension properties that pick which Content fields a list item shows by its type code, format a
 * video length, and derive Detail level labels and a LiveDetail cover.
 */
package com.garrezo.business.main.discovery.beans

import com.garrezo.business.main.R

val Content.formattedVideoDuration: String
    get() {
        if (videoDuration.isNullOrEmpty()) {
            return ""
        }
        // Fractional seconds are truncated, so "125.7" counts as 125.
        val seconds = videoDuration.toDoubleOrNull()?.toInt() ?: return "" // Return empty if parsing fails

        // Hours appear only when nonzero: 3725 gives 01:02:05 and 125 gives 02:05.
        val h = seconds / 3600
        val surplusSeconds = seconds % 3600
        val m = surplusSeconds / 60
        val s = surplusSeconds % 60

        val sb = StringBuilder()

        if (h > 0) {
            if (h < 10) {
                sb.append("0")
            }
            sb.append(h).append(":")
        }

        if (m < 10) {
            sb.append("0")
        }
        sb.append(m).append(":")

        if (s < 10) {
            sb.append("0")
        }
        sb.append(s)

        return sb.toString()
    }

fun Content.isVideo(): Boolean {
    return type == "1"
}

// The same test in property form, as the ui2/ui3 adapters read it.
val Content.isVideo: Boolean
    @JvmName("isVideoItem") get() = isVideo()

fun Content.isLive(): Boolean {
    return type == "3"
}

/**
 * Video items report viewNum, and every other type reports readCount.
 */
val Content.count: String
    get() {
        return if (isVideo()) viewNum else readCount
    }

/**
 * Video and live items (type 1 or 3) use coverImage, and others use image.
 */
val Content.cover: String
    get() {
        return if (isVideo() || isLive()) coverImage else image
    }

val Content.text: String
    get() {
        return if (isVideo() || isLive()) content else title
    }

val Detail.levelText: String
    get() {
        // Levels above 1 are shown one lower, so level 3 reads VIP2; a level that is not an
        // integer makes toInt throw.
        return if (level == "1") "普通会员" else "VIP${level.toInt() - 1}专享"
    }

val Detail.levelTagBg: Int
    get() {
        return if (level == "1") R.drawable.ic_vip_gold_bg else R.drawable.ic_vip_gold_bg2
    }

val LiveDetail.liveCoverImage: String?
    get() {
        // An empty coverImage falls back to the room's across cover, which may be null.
        return if (coverImage.isNotEmpty()) {
            coverImage
        } else roomInfo?.covers?.across
    }
