package com.garrezo.insurance.video.live.repo

import com.sina.lib.network.ApiResponse
import com.sina.lib.network.getApiServer
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.invokeIOSafety
import com.garrezo.insurance.video.live.api.LiveService
import com.garrezo.insurance.video.live.beans.LiveHistory
import com.garrezo.insurance.video.live.beans.LiveInfo
import com.garrezo.insurance.video.live.beans.LiveRuleBean
import com.garrezo.insurance.video.live.beans.LiveTrackBean

/**
 * <p> 直播间repo</p>
 */

class LiveRepo {

    /**
     * Each function gets a LiveService from getApiServer on every call and wraps the request in
     * invokeIOSafety, so callers use them from a coroutine without an instance.
     */
    companion object{

        /** 直播之签规则*/
        suspend fun getLiveRules(liveId : String?) = invokeIOSafety {
            // A null, empty or whitespace-only liveId falls back to the fixed id 48664; " "
            // requests 48664, while "123" passes through unchanged.
            getApiServer(LiveService::class.java).liveRule(if (liveId.isNullOrBlank()) "48664" else liveId)
        }

        /** 直播状态*/
        suspend fun getLiveStatus(liveId : String?) = invokeIOSafety {
            // Uses the same blank-id fallback as getLiveRules.
            getApiServer(LiveService::class.java).getLive(if (liveId.isNullOrBlank()) "48664" else liveId)
        }

        /** 直播分享url*/
        suspend fun liveShare(liveId : String?) = invokeIOSafety {
            getApiServer(LiveService::class.java).liveShare(if (liveId.isNullOrBlank()) "48664" else liveId)
        }

        /** 历史录播*/
        suspend fun getLiveHistories(liveId : String?, page : Int) = invokeIOSafety {
            // Only liveId gets the fallback; page is forwarded unchecked.
            getApiServer(LiveService::class.java).getLiveHistory(if (liveId.isNullOrBlank()) "48664" else liveId, page = page)
        }

        /** 预约*/
        suspend fun postReserve(noticeId : String?) = invokeIOSafety {
            // noticeId has no fallback and may be sent as null; the phone is read at call time and
            // is null when UserSystem.userInfo is null.
            getApiServer(LiveService::class.java).postReserve(noticeId, UserSystem.userInfo?.phone)
        }

        /** 直播埋点*/
        suspend fun liveTrack(data : LiveTrackBean) = invokeIOSafety {
            // The bean is sent as given, with no id fallback or user data added.
            getApiServer(LiveService::class.java).liveTrack(data)
        }
    }
}
