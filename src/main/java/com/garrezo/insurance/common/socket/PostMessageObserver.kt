package com.garrezo.insurance.common.socket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson

import com.garrezo.insurance.common.socket.beans.WebSocketMessage
import com.garrezo.insurance.common.socket.beans.WebSocketMessageBody

/**
 * Keeps the raw text next to the parsed message, and the callback's Boolean reports whether
 * sending succeeded. A destroyed lifecycle drops the pending answer.
 */
open class PostMessageObserver(
    val originalMessage: String,
    val webSocketMessage: WebSocketMessage? = null,
    val callback: (Boolean, WebSocketMessageBody?) -> Unit
) : DefaultLifecycleObserver {

    constructor(webSocketMessage: WebSocketMessage, callback: (Boolean, WebSocketMessageBody?) -> Unit) :
            this(Gson().toJson(webSocketMessage), webSocketMessage, callback)

    override fun onDestroy(owner: LifecycleOwner) {
        OkSocketManager2.postMessageObserverMap.remove(webSocketMessage?.requestId)
    }
}
