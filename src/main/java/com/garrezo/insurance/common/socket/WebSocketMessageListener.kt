/*
 * Implementers receive a WebSocketMessageBody through onMessageComming.
 */
package com.garrezo.insurance.common.socket

import com.garrezo.insurance.common.socket.beans.WebSocketMessageBody

interface WebSocketMessageListener {

    fun onMessageComming(messageBody: WebSocketMessageBody)
}
