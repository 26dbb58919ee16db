/*
 * Gson reads live_video into playbackVideo, and both live and playbackVideo may be null.
 */
package com.garrezo.business.main.discovery.beans

import com.google.gson.annotations.SerializedName

data class InsureLiveResponse(val live: InsureLiveData?, @SerializedName("live_video") val playbackVideo: PlaybackBean?)
