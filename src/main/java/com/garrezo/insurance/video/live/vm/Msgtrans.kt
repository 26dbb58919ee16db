/*
 * Turns the payload of a WebSocketMessageBody into typed models with Gson and passes them to a
 * callback supplied by the caller. Each function first compares the string form of data against
 * "{}", or of datas against "[]", to skip empty payloads. It then parses inside a try/catch, so a
 * malformed payload only prints a stack trace and the callback is not called. The functions share
 * no state, and each parse builds a fresh Gson instance.
 */
package com.garrezo.insurance.video.live.vm

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrezo.insurance.common.socket.beans.EnterInfo
import com.garrezo.insurance.common.socket.beans.LiveProductModel
import com.garrezo.insurance.common.socket.beans.LotteryModel
import com.garrezo.insurance.common.socket.beans.PopularInfo
import com.garrezo.insurance.common.socket.beans.SocketHistoryMSG
import com.garrezo.insurance.common.socket.beans.SocketMsgModel
import com.garrezo.insurance.common.socket.beans.SwitchMsg
import com.garrezo.insurance.common.socket.beans.WebSocketMessageBody

/**
 * Parses the single data object as a SwitchMsg; an empty "{}" payload produces no callback.
 */
fun handleLiveSwitchFormatMessage(
    message: WebSocketMessageBody?,
    handleMessageFilter: (SwitchMsg) -> Unit
) {
    if (message?.data?.toString() != "{}") {
        try {
            val socketMsg = Gson().fromJson(message?.data?.toString(), SwitchMsg::class.java)
            handleMessageFilter.invoke(socketMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
}

/**
 * Can call the callback twice for one message when both parts are non-empty: first with the parsed
 * datas list, then with data wrapped in a one-element list.
 */
fun handleFormatMessage(
    message: WebSocketMessageBody?,
    handleMessageFilter: (List<SocketMsgModel>) -> Unit
) {
    message?.route
    // 消息列表（datas）
    if (message?.datas?.toString() != "[]") {
        try {
            // The TypeToken keeps the generic element type, which Gson needs to build
            // SocketMsgModel items rather than untyped maps.
            val socketMsgs = Gson().fromJson<List<SocketMsgModel>>(
                message?.datas.toString(),
                object : TypeToken<List<SocketMsgModel>>() {}.type
            )
            handleMessageFilter.invoke(socketMsgs)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // 单条消息（data）
    if (message?.data?.toString() != "{}") {
        try {
            val res = Gson().fromJson(message?.data?.toString(), SocketMsgModel::class.java)
            handleMessageFilter.invoke(listOf(res))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


}

/**
 * 从消息中拿到历史消息
 */
fun handleHistoryFormatMessage(
    message: WebSocketMessageBody?,
    handleMessageFilter: (List<SocketMsgModel>) -> Unit
) {
    if (message?.data?.toString() != "{}") {
        try {
            val socketHistoryMSG =
                Gson().fromJson(message?.data?.toString(), SocketHistoryMSG::class.java)
            // Only the history list inside SocketHistoryMSG reaches the callback, and nothing is
            // sent when that list is null.
            socketHistoryMSG.history?.let { handleMessageFilter.invoke(it) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
}

fun handleProductListFormatMessage(
    message: WebSocketMessageBody?,
    handleMessageFilter: (List<LiveProductModel>) -> Unit
) {
    if (message?.datas?.toString() != "[]") {
        try {
            val socketMsg = Gson().fromJson<List<LiveProductModel>>(
                message?.datas?.toString(),
                object : TypeToken<List<LiveProductModel>>() {}.type
            )
            handleMessageFilter.invoke(socketMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    } else {
        // Unlike the other handlers, an empty "[]" payload still calls back, with an empty list,
        // so the receiver is told about an empty product list too.
        handleMessageFilter.invoke(emptyList())
    }
}

fun handleLiveProductFormatMessage(
    message: WebSocketMessageBody?,
    handleMessageFilter: (LiveProductModel) -> Unit
) {
    if (message?.data?.toString() != "{}") {
        try {
            val socketMsg = Gson().fromJson(message?.data?.toString(), LiveProductModel::class.java)
            handleMessageFilter.invoke(socketMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}


/**
 * Parses the datas array into LotteryModel items; an empty "[]" array produces no callback.
 */
fun handleLotteryMessage(
    message: WebSocketMessageBody?,
    handleMessageFilter: (List<LotteryModel>) -> Unit
) {
    if (message?.datas?.toString() != "[]") {
        try {
            val socketMsgs = Gson().fromJson<List<LotteryModel>>(
                message?.datas.toString(),
                object : TypeToken<List<LotteryModel>>() {}.type
            )
            handleMessageFilter.invoke(socketMsgs)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}


fun handleEnterMessage(
    message: WebSocketMessageBody?,
    handleMessageFilter: (EnterInfo) -> Unit
) {
    if (message?.data?.toString() != "{}") {
        try {
            val socketMsgs = Gson().fromJson(message?.data.toString(), EnterInfo::class.java)
            handleMessageFilter.invoke(socketMsgs)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}


fun handleLivePraiseMessage(
    message: WebSocketMessageBody?,
    handleMessageFilter: (Int) -> Unit
) {
    if (message?.data?.toString() != "{}") {
        try {
            val res = Gson().fromJson(message?.data.toString(), SocketMsgModel::class.java)
            // Praise updates reuse SocketMsgModel, and only its praiseNum count is handed on.
            handleMessageFilter.invoke(res.praiseNum)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}

/**
 * 人气值
 */
fun handlePopularMessage(
    message: WebSocketMessageBody?,
    handleMessageFilter: (String) -> Unit
) {
    if (message?.data?.toString() != "{}") {
        try {
            val res = Gson().fromJson(message?.data.toString(), PopularInfo::class.java)
            // Only the popular field of PopularInfo, a String, is passed to the callback.
            handleMessageFilter.invoke(res.popular)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


}
