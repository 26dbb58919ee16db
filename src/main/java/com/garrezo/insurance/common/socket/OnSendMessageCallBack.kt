/*
 * Reports a sent message's outcome: onFail on failure, onSuccess with a possibly null reply.
 */
package com.garrezo.insurance.common.socket

import com.garrezo.insurance.common.socket.beans.WebSocketMessageBody

interface OnSendMessageCallBack {
    /**
     * 发送失败
     */
    fun onFail(replyModel: WebSocketMessageBody?);

    /**
     * 接收到消息
     */
    fun onSuccess(replyModel: WebSocketMessageBody?);
}
