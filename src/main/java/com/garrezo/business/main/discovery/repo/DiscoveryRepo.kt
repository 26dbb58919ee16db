/*
 * Exposes a suspending call that fetches the discovery page from DiscoveryApi, wrapped in
 * invokeIOSafety2.
 */
package com.garrezo.business.main.discovery.repo

import com.sina.lib.network.getApiServer
import com.garrezo.business.main.discovery.api.DiscoveryApi
import com.garrezo.insurance.common.utils.invokeIOSafety2

object DiscoveryRepo {

    suspend fun discoveryPage() = invokeIOSafety2 {
        getApiServer(DiscoveryApi::class.java).discoveryPage()
    }


}
