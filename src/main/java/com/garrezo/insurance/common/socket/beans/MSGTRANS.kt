/*
 * Groups socket constants: integer live-state and message-kind codes, plus string message-type
 * tags.
 */
package com.garrezo.insurance.common.socket.beans

class MSGTRANS {
    companion object {
        const val SOCKET_TYPE_LIVE_PREVIEW = 0
        const val SOCKET_TYPE_LIVE_START = 1
        const val SOCKET_TYPE_LIVE_END = -1
        const val MSG_TYPE_SHARE = 2
        /**
         * Message-kind codes reuse 0 to 2, which overlap the live-state values, so the two sets
         * need separate fields.
         */
        const val MSG_TYPE_COMMON = 0
        const val MSG_TYPE_NOTICE = 1
        const val SOCKET_TYPE_COMMON_MSG = "text"
        const val SOCKET_TYPE_SHARE_MSG = "live_share"
        const val SOCKET_TYPE_IMAGE_MSG = "image"
        const val SOCKET_TYPE_NOTICE_MSG = "LCSG:IM:NOTICE"
        const val SOCKET_TYPE_ENTER = "LCSG:IM:LIVE_END"
    }
}
