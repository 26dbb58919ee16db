package com.garrezo.insurance.common.socket

import androidx.lifecycle.DefaultLifecycleObserver

import com.garrezo.insurance.common.socket.beans.WebSocketMessage
import com.garrezo.insurance.common.socket.beans.WebSocketMessageBody

/**
 * Keeps the raw text next to the parsed message, and the callback's Boolean reports whether
 * sending succeeded.
 */
open class PostMessageObserver(
    val originalMessage: String,
    val webSocketMessage: WebSocketMessage? = null,
    val callback: (Boolean, WebSocketMessageBody?) -> Unit
) : DefaultLifecycleObserver
