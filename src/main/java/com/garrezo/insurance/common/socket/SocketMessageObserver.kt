package com.garrezo.insurance.common.socket

import androidx.lifecycle.DefaultLifecycleObserver

import com.garrezo.insurance.common.socket.beans.WebSocketMessageBody

/**
 * The callback gets a non-null body for every message that is delivered.
 */
open class SocketMessageObserver(
    val callback: (WebSocketMessageBody) -> Unit
) : DefaultLifecycleObserver
