/*
 * Offers one entry point per share kind (picture, mini program, link) plus a WeChat helper. Each
 * share method first checks the module-debug flag and returns an EmptyShare when it is set;
 * otherwise it feeds its arguments into a ShareProxy.Builder, fixes the share type, and finishes
 * with the no-argument build(), which fills in ALL when no dialog type was given.
 */
package com.sina.lib.share

import android.graphics.Bitmap
import com.sina.lib.share.view.EmptyShare
import com.sina.lib.share.view.ShareProxyAPI
import com.sina.lib.share.view.WxFunctionAPI

class ShareProxyAPIFactory {
    companion object {

        //是否是Module独立调试状态
        private val isModuleBuild = false

        fun isModuleBuild(): Boolean = isModuleBuild

        /**
         * Returns a new WxFunctionProxy on every call; nothing is cached.
         */
        fun createWXFunction(): WxFunctionAPI {
            return WxFunctionProxy()
        }

        /**
         * 图片分享
         */
        fun createPicShare(
            title: String?,//微信分享title
            description: String?,//微信分享description
            picBitmap: Bitmap?,//图片分享图标
            url: String?,//微信跳转地址，微博分享地址
            thumbBitmap: Bitmap? = null,//微信分享icon 可以为空
            dialogType: EnumShareDialogType? = null,//设置分享类型
            onShareListener: OnShareListener? = null//设置监听回调
        ): ShareProxyAPI {

            //组件测试专用
            if (isModuleBuild()) {
                return EmptyShare()
            }

            val builder = ShareProxy.Builder()
            builder.setTitle(title)
            builder.setDescription(description)
            builder.setThumbBitmap(thumbBitmap)
            builder.setUrl(url)
            // setPicBitmap compresses the picture to at most 1,048,576 bytes before storing it in
            // the model.
            builder.setPicBitmap(picBitmap)
            // The share type is set before build(), so build's LINK default does not replace PIC.
            builder.setShareType(EnumShareType.PIC)
            // A null dialogType is ignored by the setter and then becomes ALL inside build().
            builder.setDialogType(dialogType)
            // A null listener is skipped, leaving the proxy without one.
            builder.setOnShareListener(onShareListener)
            return builder.build()
        }

        /**
         * 小程序分享
         */
        fun createMiniProShare(
            title: String?,//微信分享title
            description: String?,//微信分享description
            smallId: String?,//微信小程序id
            picBitmap: Bitmap?,//图片分享图标
            smallPath: String? = null,//微信小程序跳转地址
            thumbBitmap: Bitmap? = null,//微信分享icon 可以为空
            dialogType: EnumShareDialogType? = null,//设置分享类型
            onShareListener: OnShareListener? = null//设置监听回调
        ): ShareProxyAPI {
            //组件测试专用
            if (isModuleBuild()) {
                return EmptyShare()
            }

            val builder = ShareProxy.Builder()
            builder.setTitle(title)
            builder.setDescription(description)
            builder.setThumbBitmap(thumbBitmap)
            // The mini-program id and path go into smallId and smallPath; smallPath defaults to
            // null when the caller omits it.
            builder.setSmallId(smallId)
            builder.setSmallPath(smallPath)
            // The picture takes the same 1,048,576-byte compression as in createPicShare.
            builder.setPicBitmap(picBitmap)
            builder.setShareType(EnumShareType.MINIPRO)
            builder.setDialogType(dialogType)
            builder.setOnShareListener(onShareListener)
            return builder.build()

        }

        /**
         * 链接分享
         */
        fun createLinkShare(
            title: String?,//微信分享title
            description: String?,//微信分享description
            url: String?,//分享链接地址
            thumbBitmap: Bitmap? = null,//微信分享icon 可以为空
            dialogType: EnumShareDialogType? = null,//设置分享类型
            onShareListener: OnShareListener? = null//监听
        ): ShareProxyAPI {

            //组件测试专用
            if (isModuleBuild()) {
                return EmptyShare()
            }

            val builder = ShareProxy.Builder()
            builder.setTitle(title)
            builder.setDescription(description)
            builder.setThumbBitmap(thumbBitmap)
            // Link shares set no picBitmap, so the model's picBitmap stays null and only the
            // optional thumbnail travels with the link.
            builder.setUrl(url)
            // Setting LINK explicitly gives the same type that build() would have defaulted to.
            builder.setShareType(EnumShareType.LINK)
            builder.setDialogType(dialogType)
            builder.setOnShareListener(onShareListener)
            return builder.build()
        }

    }
}
