package com.garrezo.insurance.common.socket.beans

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Parses both datas (array) and data (object); either or both may call the callback, so one body
 * can give two calls.
 */
inline fun handleFormatMessage(
    messageBody: WebSocketMessageBody?,
  handleMessageFilter: (List<SocketMsgModel>) -> Unit
) {
    val type = messageBody?.route
    // A null body or null datas turns into "null", not "[]", so it still reaches Gson, which
    // returns null for "null".
    if (messageBody?.datas.toString() != "[]") {
        try {
            // The TypeToken keeps the List element type, which Gson would otherwise lose to
            // erasure.
            val socketMsgs = Gson().fromJson<List<SocketMsgModel>>(
                messageBody?.datas.toString(),
                object : TypeToken<List<SocketMsgModel>>() {}.type
            )
            handleMessageFilter.invoke(socketMsgs)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    // Only a literal "{}" is skipped; "{ }" or other spacing still gets parsed.
    if (messageBody?.data.toString() != "{}") {
        try {
            val model = Gson().fromJson(
                messageBody?.data?.toString(),
                SocketMsgModel::class.java
            )
            handleMessageFilter.invoke(listOf(model))
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
}

inline fun handleLiveSwitchFormatMessage(
    messageBody: WebSocketMessageBody?,
    handleMessageFilter: (SwitchMsg) -> Unit
) {
    if (messageBody?.data.toString() != "{}") {
        try {
            val socketMsg = Gson().fromJson(
                messageBody?.data?.toString(),
                SwitchMsg::class.java
            )
            handleMessageFilter.invoke(socketMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

inline fun handleHistoryFormatMessage(
    messageBody: WebSocketMessageBody?,
  handleMessageFilter: (List<SocketMsgModel>) -> Unit
) {
    // Only the history page's data list is passed on; num, page, pages and total are dropped.
    if (messageBody?.data.toString() != "{}") {
        try {
            val model = Gson().fromJson(
                messageBody?.data?.toString(),
                SocketHistoryMSG::class.java
            )
            // A missing data key leaves history null and the callback is not called.
            model.history?.let { handleMessageFilter.invoke(it) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

inline fun handleProductListFormatMessage(
    messageBody: WebSocketMessageBody?,
   handleMessageFilter: (List<LiveProductModel>) -> Unit
) {
    // An empty array still calls the callback with an empty list, so the shown products can be
    // cleared.
    if (messageBody?.datas.toString() != "[]") {
        try {
            val socketMsg = Gson().fromJson<List<LiveProductModel>>(
                messageBody?.datas?.toString(),
                object : TypeToken<List<LiveProductModel>>() {}.type
            )
            handleMessageFilter.invoke(socketMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    } else {
        handleMessageFilter.invoke(emptyList())
    }

}

inline fun handleLiveProductFormatMessage(
    messageBody: WebSocketMessageBody?,
  handleMessageFilter: (LiveProductModel) -> Unit
) {
    if (messageBody?.data.toString() != "{}") {
        try {
            val socketMsg = Gson().fromJson(
                messageBody?.data?.toString(),
                LiveProductModel::class.java
            )
            handleMessageFilter.invoke(socketMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

inline fun handleLotteryMessage(
    messageBody: WebSocketMessageBody?,
   handleMessageFilter: (List<LotteryModel>) -> Unit
) {
    // Unlike the product list, an empty array here makes no call.
    if (messageBody?.datas.toString() != "[]") {
        try {
            val socketMsgs = Gson().fromJson<List<LotteryModel>>(
                messageBody?.datas.toString(),
                object : TypeToken<List<LotteryModel>>() {}.type
            )
            handleMessageFilter.invoke(socketMsgs)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

inline fun handleEnterMessage(
    messageBody: WebSocketMessageBody?,
  handleMessageFilter: (EnterInfo) -> Unit
) {
    if (messageBody?.data.toString() != "{}") {
        try {
            val socketMsgs = Gson().fromJson(
                messageBody?.data.toString(),
                EnterInfo::class.java
            )
            handleMessageFilter.invoke(socketMsgs)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

inline fun handleLivePraiseMessage(
    messageBody: WebSocketMessageBody?,
  handleMessageFilter: (Int) -> Unit
) {
    if (messageBody?.data.toString() != "{}") {
        try {
            val model = Gson().fromJson(
                messageBody?.data.toString(),
                SocketMsgModel::class.java
            )
            // Praise count is read through SocketMsgModel rather than its own type.
            handleMessageFilter.invoke(model.praiseNum)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

inline fun handlePopularMessage(
    messageBody: WebSocketMessageBody?,
 handleMessageFilter: (String) -> Unit
) {
    if (messageBody?.data.toString() != "{}") {
        try {
            val model = Gson().fromJson(
                messageBody?.data.toString(),
                PopularInfo::class.java
            )
            // The count stays a String as sent; nothing here converts it to a number.
            handleMessageFilter.invoke(model.popular)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
