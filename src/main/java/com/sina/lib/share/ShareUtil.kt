/*
 * Builds WeChat Open SDK requests for login, mini-program launch, one-time subscription messages
 * and link, picture or mini-program shares, and sends each one through an IWXAPI made from
 * weChatShareAppKey. Every public method creates a fresh API instance on each call, so calls share
 * no state and need no order. The three share methods register the app key first and return
 * sendReq's result, or false when no API was made. ShareInfoModel supplies their text, URLs and
 * bitmaps, and ShareBitmapUtils turns the bitmaps into thumbnail bytes.
 */
package com.sina.lib.share

import android.content.Context
import android.text.TextUtils
import com.sina.lib.share.utils.ShareBitmapUtils
import com.garrezo.lib.hijack.HostHijack
import com.garrezo.lib.hijack.weChatShareAppKey
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ShareUtil {
    companion object {
        // 我的应用在微博开发平台申请的appkey
        const val WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY"

        // 微博的回调页回调地址，可以在微博开发平台新浪通行证的回调页配置
        private const val WEIBO_REDICTURL = "https://api.weibo.com/oauth2/default.html"

        /**
         * Launches the mini program given by userName at path and picks the build from
         * HostHijack.hostEnv. The PRE and TEST matches open the preview build, while DEF, or any
         * value that matches none of the three, opens the release build.
         */
        fun bringUpMiniProgram(context: Context, userName: String, path: String) {
            val api =
                WXAPIFactory.createWXAPI(
                    context,
                    weChatShareAppKey
                )
            val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
            req.userName = userName // 填小程序原始id
            req.path = path // 拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
            req.miniprogramType =
                when (HostHijack.hostEnv) {
                    "a1b2c3" + HostHijack.Env.DEF.ordinal -> WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    // 可以选择打开正式版、开发版或者体验版
                    "a1b2c3" + HostHijack.Env.PRE.ordinal -> WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                    "a1b2c3" + HostHijack.Env.TEST.ordinal -> WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                    else -> WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                }
            api.sendReq(req)
        }

        /**
         * Starts WeChat authorisation for the snsapi_userinfo scope, and the state string comes
         * back in the auth response so it can be matched. It returns true whatever sendReq
         * reports, so true only means that a request was attempted.
         */
        fun wxLogin(context: Context): Boolean {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            val wxApi =
                WXAPIFactory.createWXAPI(
                    context,
                    weChatShareAppKey
                )
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "qijianbao_wechat_login_android"
            wxApi.sendReq(req)
            return true
        }

        /**
         * Sends nothing and only reports whether the WeChat app is installed.
         */
        fun hasWx(context: Context): Boolean {
            val wxApi =
                WXAPIFactory.createWXAPI(
                    context,
                    weChatShareAppKey
                )
            return wxApi != null && wxApi.isWXAppInstalled
        }

        /**
         * Passes scene, templateID and reserved on unchanged and drops sendReq's result, so the
         * caller gets no success signal.
         */
        fun subscribeWxOnceMSG(context: Context, scene: Int, templateID: String, reserved: String) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            val wxApi =
                WXAPIFactory.createWXAPI(
                    context,
                    weChatShareAppKey
                )
            val req = SubscribeMessage.Req()
            req.scene = scene
            req.templateID = templateID
            req.reserved = reserved

            wxApi.sendReq(req)
        }


        /**
         * Shares a mini-program card to a chat session only. model.smallId becomes the card's
         * userName, smallPath becomes its path and url becomes its webpageUrl, and the fixed
         * address below takes over when url is null or empty.
         */
        fun shareWeixinMiniProgram(context: Context, model: ShareInfoModel): Boolean {
            val wxApi =
                WXAPIFactory.createWXAPI(context, weChatShareAppKey)
            wxApi?.registerApp(weChatShareAppKey)
            val title = model.title
            val description = model.description
            val linkUrl = model.url
            val miniProgramPath = model.smallPath
            val bitmap = model.picBitmap
            val webpageUrl = model.smallId

            val invalideWechatPath =
                "http://www.sina.com.cn"
            val msg = WXMediaMessage()
            val miniProgramObj = WXMiniProgramObject()
            msg.mediaObject = miniProgramObj
            // invalid websites
            miniProgramObj.webpageUrl = if (TextUtils.isEmpty(linkUrl)) invalideWechatPath else linkUrl
            miniProgramObj.userName = webpageUrl
            miniProgramObj.path = miniProgramPath
            msg.title = title
            msg.description = description

            bitmap?.run {
                msg.thumbData = ShareBitmapUtils.bmp2ByteArray(this, false)
                // Swaps in the model's own thumbnail only when the encoded bitmap reaches 128 KB,
                // measured by integer division, so 131072 bytes counts but 131071 does not, and
                // the model's thumbnail is under 128 KB.
                if (msg.thumbData.size / 1024 >= 128 && model.thumbData != null && (model.thumbData?.size ?: 0) / 1024 < 128) {
                    msg.thumbData = model.thumbData
                }
            } ?: model.thumbData?.run {
                if ((model.thumbData?.size ?: 0) / 1024 < 128) {
                    msg.thumbData = model.thumbData
                }
            }

            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            return wxApi?.sendReq(req) ?: false
        }


        /**
         * Shares model.url as a webpage card, to the timeline when isWXSceneTimeline is true and
         * to the session otherwise. The URL first passes through appendSinaNewsWM, and the
         * thumbnail comes from thumbBitmap rather than picBitmap.
         */
        fun shareLink2Weixin(
            context: Context,
            model: ShareInfoModel,
            isWXSceneTimeline: Boolean
        ): Boolean {
            val wxApi =
                WXAPIFactory.createWXAPI(context, weChatShareAppKey)
            wxApi?.registerApp(weChatShareAppKey)
            val title = model.title
            val description = model.description
            val linkUrl = model.url
            val bitmap = model.thumbBitmap

            val weMsg = WXMediaMessage()
            val urlObj = WXWebpageObject()
            urlObj.webpageUrl = ShareBitmapUtils.appendSinaNewsWM(linkUrl)
            weMsg.mediaObject = urlObj
            weMsg.title = title
            weMsg.description = description

            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("img")
            req.message = weMsg
            req.scene = if (isWXSceneTimeline) {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }

            // Setting thumbData after req.message is assigned still takes effect, because req
            // holds this same weMsg object. A null thumbBitmap just sends the card without a
            // thumbnail.
            bitmap?.run {
                weMsg.thumbData = ShareBitmapUtils.getThumbBitmapByteArray(bitmap)
            }

            return wxApi?.sendReq(req) ?: false
        }

        /**
         * Shares model.picBitmap as an image to the session or the timeline by the same flag, and
         * uses that bitmap again for the thumbnail.
         */
        fun sharePic2Weixin(
            context: Context,
            model: ShareInfoModel,
            isWXSceneTimeline: Boolean
        ): Boolean {
            val wxApi =
                WXAPIFactory.createWXAPI(context, weChatShareAppKey)
            wxApi?.registerApp(weChatShareAppKey)

            val bitmap = model.picBitmap
            val imageObject = WXImageObject(bitmap)
            val weMsg = WXMediaMessage()
            weMsg.mediaObject = imageObject

            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = weMsg
            req.scene = if (isWXSceneTimeline) {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }

            bitmap?.run {
                weMsg.thumbData = ShareBitmapUtils.getThumbBitmapByteArray(bitmap)
            }

            return wxApi?.sendReq(req) ?: false
        }


        /**
         * Joins the type prefix and the current time in milliseconds, so type "webpage" at time
         * 12345 gives "webpage12345". A null type gives the bare time, and calls of the same type
         * within one millisecond get equal ids.
         */
        private fun buildTransaction(type: String?): String {
            return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
        }
    }
}
