/*
 * Groups the home screen's network calls as suspend functions. Each one looks up the HomeService
 * proxy through getApiServer on every call and runs the request inside an invokeIOSafety2 block,
 * so callers get whatever that wrapper returns.
 */
package com.garrezo.business.main.home.repo

import com.sina.lib.network.getApiServer
import com.garrezo.business.main.home.api.HomeService
import com.garrezo.insurance.common.utils.invokeIOSafety2

object HomeRepo {
    //首頁
    suspend fun getHomePage() = invokeIOSafety2 {
        getApiServer(HomeService::class.java).homePage()
    }

    //產品頁
    suspend fun getProductGroup() = invokeIOSafety2 {
        getApiServer(HomeService::class.java).getProductGroup()
    }

    //產品列表
    suspend fun getProductList(groupId:String,page:Int)= invokeIOSafety2 {
        // Uses the two-argument getProductGroup overload, so this list is fetched by group id and
        // page rather than as the group overview above.
        getApiServer(HomeService::class.java).getProductGroup(groupId,page)
    }

    suspend fun getVideoInfo(id: String) = invokeIOSafety2 {
        // The full request address is built here, with id appended unchanged as the videoId query
        // value.
        getApiServer(HomeService::class.java).videoInfo("http://video.finance-portal.example/video.php?type=2&videoId=$id")
    }

    suspend fun getSuperInfo() = invokeIOSafety2 {
        getApiServer(HomeService::class.java).getSuperInfo()
    }

    //直播鏈接
    suspend fun fetchLiveInfo()= invokeIOSafety2{
        getApiServer(HomeService::class.java).fetchLiveInfo()
    }

    //上報資源
    suspend fun reportResource(id: String)= invokeIOSafety2{
        getApiServer(HomeService::class.java).reportResource(id)
    }

    //檢測更新
    suspend fun checkUpgrade(version:String)= invokeIOSafety2 { getApiServer(HomeService::class.java).checkUpdate(version, "android") }

    //獲取用戶VIP狀態
    suspend fun fetchUserVipState()= invokeIOSafety2{
       getApiServer(HomeService::class.java).fetchUserVipState()
    }

    //更新用戶VIP狀態
    suspend fun updateUserVipState()= invokeIOSafety2{
        // Like fetchUserVipState, this passes no argument, so nothing from this object goes into
        // the request.
        getApiServer(HomeService::class.java).updateUserVipState()
    }


}
