package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName

/**
 * 消息参数
 */
data class WebSocketMessageParamsInfo (
        @SerializedName( value = "secret")
        var secret: String? = null,
        @SerializedName( value = "relation_id")
        var relationId: String?=null,
        @SerializedName( value = "uid")
        var uid: String?=null,
        @SerializedName( value = "from_id")
        var fromId:String? = null,
        @SerializedName( value = "msg_type")
        var msgType:String? = null,
        @SerializedName( value = "circle_id")
        var circleId:String? = null,
        @SerializedName( value = "cmn_type")
        var cmnType:String? = null,
        @SerializedName( value = "msg")
        var msg:String? = null,
        @SerializedName( value = "trace_id")
        var traceId:String? = null,
        @SerializedName( value = "identify")
        var identify:String? = null,
        @SerializedName( value = "praise_num")
        var praiseNum:Int? = null
)
