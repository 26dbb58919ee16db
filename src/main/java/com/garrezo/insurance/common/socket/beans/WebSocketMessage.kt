/*
 * Socket envelope mapped by Gson: version, request-or-reply flag, ids, code, message and typed
 * body. route, data and datas have no SerializedName, so they map by property name; data holds an
 * object payload and datas an array.
 */
package com.garrezo.insurance.common.socket.beans

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class WebSocketMessage(
    @SerializedName("ver")
     var ver: String? = null,     //协议版本号
    @SerializedName("option")
     var option: Int = 0,  // 请求 或者应答 的标识
    @SerializedName("request_id")
     var requestId: String? = null, //请求标识符
    @SerializedName("trace_id")
     var traceId: String? = null,   //调用链路标识
    @SerializedName("code")
     var code: Int = 0,     //收发包（也或者是错误码）
    @SerializedName("msg")
     var msg: String? = null,
    @SerializedName("body")
     var body: WebSocketMessageBody? = null,
     var route: String? = null,//路由地址
    var data: JsonObject? = null,
    var datas: JsonArray? = null
)
