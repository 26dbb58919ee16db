/*
 * Collects ARouter path strings by module in nested objects. Each path is built from its module's
 * root segment with a string template; for example, MINE_SET resolves to "/mine/setting". Because
 * they are const val, they are compile-time constants that can go into annotation arguments such
 * as @Route(path = ...). ARouter takes the first segment as the default group, so every path in
 * one object shares a group. CommonRouter itself is empty and only namespaces the objects, as in
 * CommonRouter.Main.PAGE_HOME.
 */
package com.garrezo.insurance.common.router

class CommonRouter {
    object Test {
        /**
         * TEST is private, so code outside this object reads it only through getTest(), and it
         * cannot appear in annotations elsewhere.
         */
        private const val TEST = "/test"
        const val MODULE_SERVICE = "$TEST/service"
        const val MODULE_TEST_APP = "$TEST/app"
        const val PAGER_TEST = "$TEST/test"
        const val PAGER_TEST_ADAPTER = "$TEST/adapter"

        fun getTest(): String {
            return TEST
        }
    }

    object User {
        const val USER = "/user"
        const val PAGER_ATTENTION = "$USER/attention"
    }

    /**
     * Inside this object the constant MINE shadows the object name; from outside it is
     * CommonRouter.MINE.MINE.
     */
    object MINE {
        const val MINE = "/mine"
        const val MODULE_APP = "$MINE/app"
        const val PAGER_WX_LOGIN = "$MINE/wxLogin"
        const val MINE_HOME = "$MINE/home"
        const val MINE_ACCOUNT = "$MINE/account"
        /**
         * Resolves to "/mine/home2", a path separate from MINE_HOME, so each needs its own
         * registered target.
         */
        const val MINE_HOME2 = "$MINE/home2"
        const val MINE_SET = "$MINE/setting"
        const val MINE_PROTOCOL = "$MINE/protocol"
    }

    object Common {
        const val COMMON = "/common"
        const val COMMON_QUICK = "$COMMON/quick"
        const val PAGER_ENV_CONFIG = "$COMMON/env"
        const val PAGER_ENV_SUMMARY = "$COMMON/summary"
    }

    object App {
        const val APP = "/app"
        const val SPLASH = "$APP/splash"
        const val PAGE_GUIDE = "$APP/guide"
        const val PUSHTEST = "$APP/push"
    }

    object Main {
        const val MAIN = "/main"
        const val PAGE_HOME = "$MAIN/home"
        const val PAGE_SERVICE = "$MAIN/service"
        const val PAGE_INSURE_CLASS = "$MAIN/insure_class"
        const val PAGE_INSURE_LIST = "$MAIN/insure_list"
        const val PAGE_COMMODITY_DETAIL = "$MAIN/commodity_detail"
        const val PAGE_DISCOVERY = "$MAIN/discovery"
        const val PAGER_NOTICE = "$MAIN/notice"
        const val PAGE_VIP_CENTER = "$MAIN/vip_center"
        const val PAGE_TOPIC_SQUARE = "$MAIN/topic_square"
        /**
         * Resolves to "/main/topic_square2", which is separate from PAGE_TOPIC_SQUARE.
         */
        const val PAGE_TOPIC_SQUARE2 = "$MAIN/topic_square2"
        const val PAGE_LIVE_SQUARE = "$MAIN/live_square"
        const val PAGE_HOT_RECOMMEND = "$MAIN/hot_recommend"
        const val PAGER_SPECIFIC_COUNSELOR = "$MAIN/counselor"
        const val PAGER_CONSULT_PAGE = "$MAIN/consult"
        const val PAGE_ORDER_LIST = "$MAIN/order_list"
        const val PAGE_ORDER_DETAIL = "$MAIN/order_detail"
        const val PAGER_DEFAULT_WEB = "$MAIN/web"
        const val PAGER_CONSULT_ACTIVITY = "$MAIN/consult_activity"
    }

    object Video {
        const val VIDEO = "/video"
        const val MODULE_APP = "$VIDEO/app"
        /**
         * These segments are upper case. Path lookup compares the exact strings, so callers must
         * match that case.
         */
        const val PAGER_SWIPE_VIDEO = "$VIDEO/SWIPE_VIDEO"
        const val PAGER_LIVE_PREVIEW = "$VIDEO/LIVE_PREVIEW"
        const val PAGER_LIVE_VIDEO = "$VIDEO/LIVE_VIDEO"
        const val PAGER_LIVE_REPLAY = "$VIDEO/LIVE_REPLAY"
        const val PAGER_LIVE_RESERVE = "$VIDEO/LIVE_RESERVE"
    }
}
