/*
 * Holds the route keys for the common module as compile-time String constants, grouped by feature
 * such as login, settings, discovery, the bottom tabs, the insurance store and WeChat actions. The
 * class has no state and no logic, so each key is only a literal.
 */
package com.garrezo.insurance.common.router

/*
 * @Description //公共模块中的路由常量
 */
class UniversalRoutePath {
    /**
     * Callers read these as UniversalRoutePath.LOGIN with no instance. Being const val, each value
     * is inlined where it is used, so changing one means recompiling every module that reads it.
     * Values do not track the names (SET is "set_p", NOTICE is "system_informs") and mix camelCase
     * with snake_case, so copy a key exactly.
     */
    companion object {

        // 登录
        const val LOGIN = "login"

        //强制重新登录
        const val FORCE_LOGIN = "force_login"
        // 退出登录
        const val LOGOUT = "logout"

        //APP内跳转路由
        const val LINK = "link"

        const val VIDEO_DETAILS = "video_details"

        //设置模块

        //账号管理
        const val ACCOUNT_MANAGE = "bx_accountManage"

        //系统通知
        const val NOTICE = "system_informs"

        //设置
        const val SET = "set_p"

        //意见反馈
        const val APP_FEEDBACK = "feedback"

        //清理全部缓存
        const val CLEAR_ALL_CACHE = "clearAllCache"

        //易捷登录
        const val EASY_LOGIN = "easyLogin"

        //易捷绑定
        const val EASY_BIND = "easyBind"

        //    发现语录跳转
        const val INSURE_CLASS_PAGE = "bx_discovery_lecture"//保险课堂

        /**
         * These three discovery keys share the "bx_discovery_" prefix.
         */
        const val LIVE_SQUARE_PAGE = "bx_discovery_live"//直播广场

        const val LIVE_BROADCAST = "live_broadcast"//保险直播界面

        const val TOPIC_SQUARE_PAGE = "bx_discovery_topic"//话题广场

        // 发现页
        const val FIND_PAGE = "find_page"

        // 首页
        const val HOME_PAGE = "home_page"

        //首页所有商品
        const val HOME_PRODUCT_ALL = "home_allPro"

//底部导航: 首页
        const val TAB_ONE = "app_tab1"
//底部导航：发现
        const val TAB_TWO = "app_tab2"
//底部导航：直播
        const val TAB_THREE = "app_tab3"
//底部导航：购物车
        const val TAB_FOUR = "app_tab4"
//底部导航：我的
        const val TAB_FIVE = "app_tab5"
        /**
         * MY_PAGE ("my_page") and TAB_FIVE ("app_tab5") are separate strings.
         */
        const val MY_PAGE = "my_page"

        //保险超市
        const val APP_STORE = "app_store"

        //保险超市商品详情
        const val COMMODITY_DETAIL = "bx_goods_detail"

        //保险超市订单列表页面
        const val ORDER_LIST = "bx_goods_orders"

        //保险超市订单详情页面
        const val ORDER_DETAIL = "bx_goods_orders_detail"

        //保险记事本列表页面
        const val VIP_SYSTEM_PAGE = "bx_vip_system"

        //指定顾问列表页面
        const val SPECIFIC_COUNSELOR = "bx_myconsult"

        //咨询主页
        const val CONSULTING_PAGE = "consulting_page"

        /**
         * Uses the "bx_" prefix like the store and order keys.
         */
        const val CALL_PHONE = "bx_call_phone"

        //保险保单条款列表
        const val PROTOCOLS = "bx_protocols"
        //微信小程序
        const val WX_MINI_PRO = "wx_minipro"
        //分享好友
        const val WX_SESSION = "wx_session"
        //保存朋友圈证件照
        const val WX_TIMELINE = "wx_timeline"
        //微信登陆
        const val WX_LOGIN = "wx_login"
        //跳转到新手机登录页
        const val PHONE_BIND = "phone_bind"
        //跳转到登录页
        const val PHONE_LOGIN = "phone_login"
    }
}
