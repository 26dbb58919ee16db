package com.garrezo.insurance.common.socket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.garrezo.insurance.common.socket.beans.WebSocketMessageBody

/**
 * The callback gets a non-null body for every message that is delivered to the circle; the
 * observer leaves the circle's list when its lifecycle is destroyed.
 */
open class SocketMessageObserver(
    val circleId: String,
    val callback: (WebSocketMessageBody) -> Unit
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        OkSocketManager2.circleToObservers[circleId]?.remove(this)
    }
}
