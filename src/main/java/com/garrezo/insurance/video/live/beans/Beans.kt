/*
 * Declares two string key constants used by the live-video code.
 */
package com.garrezo.insurance.video.live.beans

const val RESERVE_INFO = "reserve_info"

const val LIVE_ID = "liveId"
