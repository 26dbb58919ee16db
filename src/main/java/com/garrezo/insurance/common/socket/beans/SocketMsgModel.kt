/*
 * Chat message read from the live socket, with Gson keys mapped to Kotlin properties; every
 * constructor argument has a default except praiseNum. Equality and hashing use only content and
 * msgTime, so sets and maps keep one entry per text-and-time pair.
 */
package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName

data class SocketMsgModel(
    @SerializedName("content")
    val content: String = "",
    @SerializedName("from_id")
    val fromId: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("level_info")
    val levelInfo: LevelInfo = LevelInfo(),
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("msg_id")
    val msgId: String = "",
    @SerializedName("msg_time")
    val msgTime: String = "",

    @SerializedName("msg_type")
    val msgType: String = "",
    @SerializedName("sub_type")
    val subType: String? = "",
    @SerializedName("relation_id")
    val relationId: String = "",
    @SerializedName("room_id")
    val roomId: String = "",
    @SerializedName("to_id")
    val toId: String = "",
    @SerializedName("user_info")
    val userInfo: LiveUserInfo = LiveUserInfo(),
    @SerializedName("identify")
    val identify: String = "",

    @SerializedName("praiseNum")
    val praiseNum: Int
) {
    // Two messages are the same when content and send time match
    override fun equals(other: Any?): Boolean {

        // A null never matches, and the same reference matches before any field is compared.
        if (other == null) {
            return false
        } else if (other === this) {
            return true
        }
        var temp = false
        // Any other type stays false. Ids, sender and room are ignored, so two messages sent with
        // identical text at the same msgTime count as equal.
        if(other is SocketMsgModel){
            temp = other.content==this.content && other.msgTime == this.msgTime
        }

        return temp


    }

    /**
     * This uses the same two fields as equals, so equal messages share a hash, as HashSet and
     * HashMap require.
     */
    override fun hashCode(): Int {
        // The hash combines msgTime and content in that order, each step multiplying by
        // 31.
        var result = msgTime.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }


}
