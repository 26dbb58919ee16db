/*
 * Fetches one short video's info through LiveService on a full URL, wrapped in invokeIOSafety.
 */
package com.garrezo.insurance.video.swipe.repo

import com.garrezo.insurance.common.utils.invokeIOSafety
import com.garrezo.insurance.video.live.api.LiveService
import com.sina.lib.network.getApiServer

/**
 * 短视频播放地址
 */
object VideoRepo {

    /** 视频信息（播放地址 url）；视频接口是完整地址，不在服务基础地址下 */
    suspend fun getVideoInfo(videoId: String?) = invokeIOSafety {
        // videoId goes into the query string as is, so a null id becomes the text null.
        getApiServer(LiveService::class.java).videoInfo("http://video.finance-portal.example/video.php?type=2&videoId=$videoId")
    }
}
