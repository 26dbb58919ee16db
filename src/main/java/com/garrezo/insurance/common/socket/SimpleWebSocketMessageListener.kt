/*
 * Listener with an empty message handler to override, plus an optional circle id.
 */
package com.garrezo.insurance.common.socket

import com.garrezo.insurance.common.socket.beans.WebSocketMessageBody

open class SimpleWebSocketMessageListener:WebSocketMessageListener {
    override fun onMessageComming(messageBody: WebSocketMessageBody) {
    }

    var circleId:String? = null
}
