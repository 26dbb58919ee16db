/*
 * Wraps both SplashService calls in invokeIOSafety2: one fetches the splash page and the other
 * reports a resource id.
 */
package com.garrezo.insurance.splash.net

import com.sina.lib.network.getApiServer
import com.garrezo.insurance.common.utils.invokeIOSafety2

object SplashRepo {

    suspend fun getSplashPage() = invokeIOSafety2 {
        getApiServer<SplashService>().getSplashInfo()
    }

    suspend fun reportResource(id: String?) = invokeIOSafety2 {
        getApiServer<SplashService>().reportResource(id)
    }

}
