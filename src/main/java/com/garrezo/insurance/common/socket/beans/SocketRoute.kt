/*
 * Route strings that name each socket action: entering the live discussion, sending and listing
 * messages, subscribing, notices, products, sharing, praise, popularity and switching sessions.
 */
package com.garrezo.insurance.common.socket.beans

class SocketRoute {
    /**
     * Each value is a prefix and an action joined by a slash. Praise uses the circle prefix and
     * confirmation uses its own, while the rest use chat.
     */
    companion object {


        //圈子直播进入讨论区上报,退出讨论区上报
        const val ROUTE_CIRCLE_ENTER = "chat/liveEnter"
        //发送消息
        const val ROUTE_LIVE_MSG = "chat/liveMsg"
        //消息列表
        const val ROUTE_LIVE_MSG_LIST = "chat/liveMsgList"


        //订阅通知
        const val ROUTE_LIVE_SUBSCRIBE ="chat/liveSubscribe"
        //取消订阅通知
        const val ROUTE_LIVE_UNSUBSCRIBE ="chat/liveUnSubscribe"
        //返回圈子通知信息
        const val ROUTE_LIVE_NOTICE ="chat/liveNoticeList"



        //返回圈子产品信息
        const val ROUTE_LIVE_PRODUCT = "chat/liveProduct"


        //产品详情列表

         const val ROUTE_LIVE_PRODUCT_LIST= "chat/liveProductList"


        //分享
        const val ROUTE_LIVE_SHARE = "chat/liveShare"


        //直播点赞
        const val ROUTE_CIRCLE_LIVE_PRAISE = "circle/livePraise"

        //连接成功确认路由
        const val ROUTE_CONFIRM = "confirm/confirm"


        //直播人气
        const val ROUTE_CIRCLE_POLULARITY = "chat/livePolularity"



        //直播场次切换
        const val ROUTE_CIRCLE_LIVE_SWITCH = "chat/liveSwitch"

    }
}
