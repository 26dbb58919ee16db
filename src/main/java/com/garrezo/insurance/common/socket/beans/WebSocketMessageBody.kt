package com.garrezo.insurance.common.socket.beans

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * WebSocket 消息体
 */
data class WebSocketMessageBody (
        // 消息类型 路由
        var route:String? = null,
        // 接收端用户或群id
        var relation_id:String? = null,
        // 发送端
        var fr:String? = null,
        // 版本号
        var fc_v:String? = null,
        // 设备id
        var device_id:String? = null,
        var data: JsonObject? = null,
        var datas: JsonArray? = null,
        var params: WebSocketMessageParamsInfo? = null
) {
}
