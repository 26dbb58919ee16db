/*
 * Suspending calls for the discovery, live, top-topic and insure-class pages; each looks up the
 * DiscoveryApi2 service through getApiServer on every call and returns whatever invokeIOSafety2
 * yields around that request.
 */
package com.garrezo.business.main.discovery.repo

import com.sina.lib.network.getApiServer
import com.garrezo.business.main.discovery.api.DiscoveryApi2
import com.garrezo.insurance.common.utils.invokeIOSafety2

object DiscoveryRepo2 {

    suspend fun discoveryPage() = invokeIOSafety2 {
        getApiServer(DiscoveryApi2::class.java).discoveryPage()
    }

    suspend fun discoveryLivePage() = invokeIOSafety2 {
        getApiServer(DiscoveryApi2::class.java).discoveryLivePage()
    }

    /**
     * The tag and page go to the service unchanged, and num defaults to 10 when the caller omits
     * it.
     */
    suspend fun discoveryTopTopicPage(tag: String, page: Int, num: Int = 10) =
        invokeIOSafety2 {
            getApiServer(DiscoveryApi2::class.java).discoveryTopTopicPage(
                tag,
                page,
                num
            )
        }

    suspend fun discoveryInsureClassPage() = invokeIOSafety2 {
        getApiServer(DiscoveryApi2::class.java).discoveryInsureClassPage()
    }



}
