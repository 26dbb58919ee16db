/*
 * Wraps ARouter navigation in extension functions on route path strings, and maps a Route's rname
 * to a screen, login flow, share, dial or system action. Most helpers build a postcard from the
 * string, optionally add a Bundle, flags or callback, and call navigation. Route.to first checks
 * the route's needLogin flag against UserSystem and, if login is needed but missing, starts a
 * login flow and returns; otherwise it dispatches on rname, and names with no matching branch do
 * nothing. Share routes go through shareProxyAPIByType, which downloads the thumbnail before
 * building the share proxy and handing it to the caller's action.
 */
package com.garrezo.insurance.common.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.google.gson.Gson
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.share.ShareProxyAPIFactory
import com.sina.lib.share.view.ShareProxyAPI
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.insurance.common.onekey.OneKeyHandler
import com.garrezo.insurance.common.router.service.ICommonService
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.CacheDataManager
import com.garrezo.insurance.common.utils.toast
import com.garrezo.lib.hijack.HostHijack

/**
 * 通过路由，获得Fragment
 */
fun String.obtainFragment(url: String?, bundle: Bundle? = null): Fragment {
    // Any non-Fragment result, such as null, falls back to a new empty Fragment, so callers always
    // get an instance to attach.
    val o = ARouter.getInstance().build(this).navigation()
    val fragment = if (o is Fragment) o else Fragment()
    // The given bundle replaces the fragment's arguments; passing null leaves it with none.
    fragment.arguments = bundle
    return fragment
}

/**
 * 获取服务
 * eg：IUserService::class.java.getService()
 */
fun <T> Class<out T>?.getService(): T {
    // ARouter looks up the provider registered for this interface type; the result is returned as
    // T with no check here.
    return ARouter.getInstance().navigation(this)
}

fun String.go() {
    ARouter.getInstance().build(this).navigation()
}

/**
 * String.go() and go(path: String) compile to the same JVM signature, so this one needs its own
 * Java name.
 */
@JvmName("goPath")
fun go(path: String) = path.go()

fun String.goWithAnim(context: Context?) {
    // Same as go() but hands the given context, possibly null, to navigation.
    ARouter.getInstance().build(this).navigation(context)
}

fun String.goWithAnim(context: Context?, bundle: Bundle) {
    ARouter.getInstance().build(this).with(bundle).navigation(context)
}

fun String.goWithParams(bundle: Bundle) {
    // All entries of the bundle are copied into the postcard's extras.
    ARouter.getInstance().build(this).with(bundle).navigation()
}

/**
 * 增加一个 flags 参数
 */
fun String.goWithParams(bundle: Bundle, flags: Int) {
    // Flags such as Intent.FLAG_ACTIVITY_NEW_TASK are set on the launched intent.
    ARouter.getInstance().build(this).with(bundle).withFlags(flags).navigation()
}

/**
 * Both Java overloads share the name goPathWithParams; their parameter counts differ, so the
 * signatures don't clash.
 */
@JvmName("goPathWithParams")
fun goWithParams(path: String, bundle: Bundle) = path.goWithParams(bundle)

@JvmName("goPathWithParams")
fun goWithParams(path: String, bundle: Bundle, flags: Int) = path.goWithParams(bundle, flags)

fun String.goWithParams(key: String, bundle: Bundle) {
    // Unlike goWithParams(bundle), the whole bundle is nested as one extra under key, so the
    // target reads it with getBundle(key).
    ARouter.getInstance().build(this).withBundle(key,bundle).navigation()
}

fun String.goWithParamsAndResult(bundle: Bundle) {
    ARouter.getInstance().build(this).with(bundle).navigation()
}

/**
 * callback优先
 */
fun String.goWithCallBackAndResult(
    activity: Activity,
    requestCode: Int,
    bundle: Bundle,
    callback: NavigationCallback? = null
) {
    // With a callback, ARouter reports the navigation result to it; in both branches activity and
    // requestCode are used to start the target for a result.
    if (callback != null) {
        ARouter.getInstance().build(this).with(bundle).navigation(activity, requestCode, callback)
    } else {
        ARouter.getInstance().build(this).with(bundle).navigation(activity, requestCode)
    }
}

/**
 * Same branching as goWithCallBackAndResult, without extras.
 */
fun String.goWithCallBack(activity: Activity, requestCode: Int, callback: NavigationCallback? = null) {
    if (callback != null) {
        ARouter.getInstance().build(this).navigation(activity, requestCode, callback)
    } else {
        ARouter.getInstance().build(this).navigation(activity, requestCode)
    }
}

/**
 * 组件化初始化
 */
fun String.initModule() {
    ARouter.getInstance().build(this).navigation()
}

/**
 * The "/mine/app" route result is cast to ICommonService; a different result makes the cast throw.
 */
fun showLoginDialog(isLogin: Boolean = true, wxCode: String? = null) {
    (ARouter.getInstance().build("/mine/app").navigation() as ICommonService).showLoginDialog(isLogin, wxCode)
}

fun Context.callService() {
    // ACTION_DIAL only opens the dialer with the number filled in and needs no call permission; it
    // is started from this Context, so no new-task flag is added.
    val intent = Intent(Intent.ACTION_DIAL)
    val data: Uri = Uri.parse("tel:${"4000000000"}")
    intent.data = data
    startActivity(intent)
}

/**
 * Like go(path), a separate Java name avoids a clash with Route.to(), which compiles to the same
 * signature.
 */
@JvmName("toRoute")
fun to(route: Route) = route.to()

// Inside a class a plain to(route) would bind to kotlin's Pair builder on `this`; this form wins there.
@JvmName("toRouteFrom")
fun Any?.to(route: Route?) = route?.to()

/**
 * 跳转到对应的页面
 */
fun Route.to() {
    Log.i("intentHome", "onCreate: ${this.params?.r_id} ${this.params?.path}")
    Log.i("intentHome", "onCreate: ${this.rname} ")
    // Only the exact string "1" requires login; null params or any other value skip the check. For
    // example, with needLogin "1" and no user, the WeChat login page opens if WeChat is installed,
    // else the login dialog, and nothing else happens.
    if ("1" == this.params?.needLogin && !UserSystem.isLogin()) {
        if (ShareProxyAPIFactory.createWXFunction().hasInstallWx(Injector.applicationContext)) {
            "/mine/wxLogin".go()
        } else {
            showLoginDialog()
        }
        return // 需要登录却未登录，即不跳转
    }
    val bundle = Bundle()
    // The whole route is stored under "common_router"; only the "link" branch forwards it, nested
    // as "bundle_router".
    bundle.putSerializable("common_router", this)
    when (rname) {
        "system_informs" -> "/main/notice".go()
        "bx_discovery_lecture" -> "/main/insure_class".go()
        "bx_discovery_topic" -> "/main/topic_square".go()
        "bx_discovery_live" -> "/main/live_square".go()
        "bx_myconsult" -> "/main/counselor".go()
        "bx_accountManage" -> "/mine/account".go()
        "bx_vip_system" -> "/main/vip_center".go()
        "bx_goods_orders" -> "/main/order_list".go()
        "bx_goods_detail" -> {
            // These branch bundles are separate from the outer one; a null r_id is stored as a
            // null string.
            val bundle = Bundle()
            bundle.putString("commodity_id", params?.r_id)
            "/main/commodity_detail".goWithParams(bundle)
        }
        "bx_goods_orders_detail" -> {
            val bundle = Bundle()
            bundle.putString("order_id", params?.r_id)
            "/main/order_detail".goWithParams(bundle)
        }
        "live_broadcast" -> {
            val bundle = Bundle()
            bundle.putString("live_id", params?.r_id)
            "/video/LIVE_PREVIEW".goWithParams(bundle)
        }

        "bx_protocols" -> "/mine/protocol".go()
        "set_p" -> "/mine/setting".go()
        "wx_minipro" -> {
            var path = params?.path
            // Only a non-empty path gets env parameters; a null or empty path reaches the launch
            // below unchanged.
            if (!path.isNullOrEmpty()) { // 需要动态设置 env
                var env = 0 // default is RELEASE(生产环境)
                // PRO maps to 0, PRE to 1, TEST to 2, and any other hostEnv keeps 0.
                when (HostHijack.hostEnv) {
                    "a1b2c3${HostHijack.Env.PRO.ordinal}" -> env = 0
                    "a1b2c3${HostHijack.Env.TEST.ordinal}" -> env = 2
                    "a1b2c3${HostHijack.Env.PRE.ordinal}" -> env = 1
                }
                // For example, "pages/a" under TEST becomes "pages/a?env=2&s_env=1", while
                // "pages/a?x=1" becomes "pages/a?x=1&env=2&s_env=1".
                path = if (path.contains("?")) {
                    "$path&env=$env&s_env=1"
                } else {
                    "$path?env=$env&s_env=1"
                }
            }
            // A null r_id or path returns from to() without launching the mini program.
            ShareProxyAPIFactory.createWXFunction().bringUpMiniProgram(Injector.applicationContext, params?.r_id ?: return, path ?: return)
        }
        "force_login" -> {
            // The current user is logged out before the login flow, whether or not anyone was
            // logged in.
            UserSystem.loginOut(false)
            if (ShareProxyAPIFactory.createWXFunction().hasInstallWx(Injector.applicationContext)) {
                "/mine/wxLogin".go()
            } else {
                OneKeyHandler.startLoginActivity(Injector.applicationContext)
            }
        }
        "phone_login" -> {
            if (!UserSystem.isLogin()) {
                showLoginDialog()
            }
        }
        "bx_call_phone" -> {
            val intent = Intent(Intent.ACTION_DIAL)
            val data: Uri = Uri.parse("tel:${params?.r_id}")
            intent.data = data
            // Started from the application context, so it needs a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The dialled number is r_id as given; a null r_id gives the text "tel:null".
            Injector.applicationContext.startActivity(intent)
        }
        "phone_bind" -> {
            if (!UserSystem.isLogin()) {
                showLoginDialog(false, params?.r_id)
            }
        }// 需要需要登录
        "wx_login" -> {
            // When WeChat isn't installed this branch does nothing.
            if (!UserSystem.isLogin() && ShareProxyAPIFactory.createWXFunction().hasInstallWx(Injector.applicationContext)) {
                "/mine/wxLogin".go()
            }
        }
        "login" -> {
            if (!UserSystem.isLogin()) {
                if (ShareProxyAPIFactory.createWXFunction().hasInstallWx(Injector.applicationContext)) {
                    "/mine/wxLogin".go()
                } else {
                    OneKeyHandler.startLoginActivity(Injector.applicationContext)
                }
            }
        }
        "easyBind" -> {
            // A null r_id is passed as an empty string.
            OneKeyHandler.startBindActivity(Injector.applicationContext, params?.r_id ?: "")
        }
        "easyLogin" -> {
            OneKeyHandler.startLoginActivity(Injector.applicationContext)
        }
        "video_details" -> params?.r_id?.let { vid ->
            val fakeEntity = listOf(
                VideoContent(
                    content = "",
                    coverImage = "",
                    type = "1",
                    tags = emptyList(),
                    video_duration = "",
                    video_id = vid
                )
            )
            // The swipe video page gets a one-item list holding only the video id, serialized with
            // Gson, starting at index 0.
            val bundle = Bundle()
            bundle.putInt("swipe_video_index", 0)
            bundle.putString("swipe_video_list", Gson().toJson(fakeEntity))
            "/video/SWIPE_VIDEO".goWithParams(bundle)
        }
        "consulting_page", "my_page", "find_page", "home_page" -> {
            // home_page keeps 0, consulting_page 1, find_page 2, my_page 3.
            var index = 0
            when (rname) {
                "consulting_page" -> index = 1
                "find_page" -> index = 2
                "my_page" -> index = 3
            }
            ARouter.getInstance().build("/main/home").withInt("index", index).navigation()
        }
        "home_allPro" -> {
            val bundle = Bundle()
            bundle.putString("group_id", params?.r_id)
            "/main/insure_list".goWithParams(bundle)
        }
        "feedback" -> {
            FeedbackAPI.openFeedbackActivity()
        }
        "clearAllCache" -> {
            // The toast is shown right after clearAllCache returns.
            CacheDataManager.clearAllCache()
            "清理成功".toast()
        }

        //微信好友分享
        "wx_session" -> {
            // Null params skip sharing; otherwise the session share runs once the thumbnail
            // download calls back.
            params?.shareProxyAPIByType {
                it.share2WechatSession(Injector.applicationContext)
            }
        }

        //朋友圈分享
        "wx_timeline" -> {
            params?.shareProxyAPIByType {
                it.share2WechatMoment(Injector.applicationContext)
            }
        }
        "app_store" -> {
            // Opens the store page for the fixed package id; the new-task flag is needed because
            // the application context starts it.
            val uri = Uri.parse("market://details?id=com.example.client")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Injector.applicationContext.startActivity(intent)
        }

        "app_tab1" -> {
            // app_tab1 through app_tab5 open the home route with index 0 through 4.
            ARouter.getInstance().build("/main/home").withInt("index", 0).navigation()
        }

        "app_tab2" -> {
            ARouter.getInstance().build("/main/home").withInt("index", 1).navigation()
        }

        "app_tab3" -> {
            ARouter.getInstance().build("/main/home").withInt("index", 2).navigation()
        }

        "app_tab4" -> {
            ARouter.getInstance().build("/main/home").withInt("index", 3).navigation()
        }

        "app_tab5" -> {
            ARouter.getInstance().build("/main/home").withInt("index", 4).navigation()
        }

        "logout" -> {
            // The dialog needs an activity context, so it appears only while a current activity is
            // still held; confirming logs out and returns to home tab 0.
            Injector.currentActivity?.get()?.run {
                this.let {
                    AlertDialog.Builder(it)
                        .setTitle("确认要退出示例应用吗？")
                        .setNegativeButton("取消") { dialog, _ -> dialog?.cancel() }
                        .setPositiveButton("退出") { _, _ ->
                            UserSystem.loginOut()
                            ARouter.getInstance().build("/main/home").withInt("index", 0).navigation()
                        }
                        .create().show()
                }
            }
        }
        "link" -> {
            Log.i("intentHome", "onCreate: ${params?.nativeWeb}")
            Log.i("intentHome", "onCreate: ${params?.r_id}")
            // The web page receives the full route, nested under "bundle_router".
            ARouter.getInstance().build("/main/web").withBundle("bundle_router", bundle).navigation()
        }
    }
}


private fun RouterPath.shareProxyAPIByType(action: (ShareProxyAPI) -> Unit) {
    // The share is built inside the download callback, so action runs only after the thumbnail
    // image arrives, passed in as it.
    ImageLoadFactory.getImageLoader().downloadImage(Injector.applicationContext, thumbImageUrl) {
        // miniProgram builds a mini-program share, webPage and link build a link share, and any
        // other type, including null, builds a picture share.
        val api = when (type) {
            "miniProgram" -> {
                ShareProxyAPIFactory.createMiniProShare(title, msgDescription, r_id, it, path)
            }
            "webPage", "link" -> {
                ShareProxyAPIFactory.createLinkShare(title, msgDescription, r_id, it)
            }
            else -> { // "picture"
                ShareProxyAPIFactory.createPicShare(title, msgDescription, it, r_id)
            }
        }
        action(api)
    }
}


fun String.buildFragment(): Fragment {
    // Unlike obtainFragment, the unchecked cast throws if the route yields null or a non-Fragment.
    return ARouter.getInstance().build(this).navigation() as Fragment
}

fun String.buildActivity(): BaseActivity? {
    // ARouter starts an activity route and hands back null; throws ClassCastException if the
    // route produces something other than a BaseActivity.
    return ARouter.getInstance().build(this).navigation() as BaseActivity?
}
