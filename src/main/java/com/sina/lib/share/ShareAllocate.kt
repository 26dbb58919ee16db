/*
 * Turns a ShareInfoModel into WeChat session, WeChat Moments, saved-image and clipboard actions.
 * An instance holds the share type, model and optional listener; share2WeChat and
 * share2WeChatMoment notify the listener, then pick a companion function by shareType. Each
 * companion share function first runs checkParams to fill missing bitmaps with share_icon, then
 * resizes through ShareBitmapUtils and hands the model to ShareUtil. These functions write back
 * into the model they get, so the changes stay on the instance's shareModel.
 */
package com.sina.lib.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.Log

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.sina.lib.share.utils.ShareBitmapUtils
import com.sina.lib.share.utils.ToastShare

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 分享的presenter
 *
 *
 * 根据ShareUtil实现分享
 */
class ShareAllocate
(var shareType: EnumShareType?, var shareModel: ShareInfoModel?, var listener: OnShareListener? = null) {

    companion object {
        fun shareLink2WechatSession(context: Context, shareModel: ShareInfoModel) {
            checkParams(context, shareModel)
            // The false flag selects a friend chat; shareLink2WechatMoment passes true for
            // Moments. The returned pair is only logged.
            val pair = ShareUtil.shareLink2Weixin(context, shareModel, false)
            Log.i("SHARE", pair.toString())
        }

        fun shareMiniProgram2WechatSession(context: Context, shareModel: ShareInfoModel) {
            checkParams(context, shareModel)

            // An empty smallId is looked up in the xcx_id preferences and stored on the model, so
            // later calls reuse it.
            if (TextUtils.isEmpty(shareModel.smallId)) {
                val smallId = getSmallId(context)
                shareModel.smallId = smallId
            }
            if (TextUtils.isEmpty(shareModel.smallId)) {
                //小程序id拿不到，降级为链接方式分享
                shareLink2WechatSession(context, shareModel)
                return
            }

            // The picture is resized with 100 * 1024 = 102,400 as the second argument, then
            // encoded to thumbData with 1024 * 128 = 131,072; thumbData comes from picBitmap, not
            // thumbBitmap.
            shareModel.picBitmap = ShareBitmapUtils.compress(shareModel.picBitmap, 100 * 1024)
            shareModel.thumbData = ShareBitmapUtils.bmp2ByteArrayQualityCompress(shareModel.picBitmap,
                1024 * 128)

            ShareUtil.shareWeixinMiniProgram(context, shareModel)
        }

        private fun getSmallId(context: Context): String? {
            // Returns the empty default when the key is missing, which makes the caller fall back
            // to a link share.
            return context.getSharedPreferences("xcx_id", Context.MODE_PRIVATE).getString("xcx_id", "")
        }

        fun shareBigPic2WechatSession(context: Context, shareModel: ShareInfoModel) {
            checkParams(context, shareModel)

            shareModel.picBitmap = ShareBitmapUtils.compress(shareModel.picBitmap, 1024 * 1024)
            val pair = ShareUtil.sharePic2Weixin(context, shareModel, false)
            Log.i("SHARE", pair.toString())
        }

        /**分享微信朋友圈
         * 链接
         * @param context
         * @param shareModel
         */
        fun shareLink2WechatMoment(context: Context, shareModel: ShareInfoModel) {
            checkParams(context, shareModel)

            // A non-empty momentTitle replaces title on the model itself, so a later session share
            // of the same model also carries it.
            if (!TextUtils.isEmpty(shareModel.momentTitle)) {
                shareModel.title = shareModel.momentTitle
            }

            // true 朋友圈
            val pair = ShareUtil.shareLink2Weixin(context, shareModel, true)
            Log.i("SHARE", pair.toString())
        }

        /**分享图片朋友圈
         * @param context
         * @param shareModel
         */
        fun shareBigPic2WechatMoment(context: Context, shareModel: ShareInfoModel) {
            checkParams(context, shareModel)

            shareModel.picBitmap = ShareBitmapUtils.compress(shareModel.picBitmap, 1024 * 1024)

            val pair = ShareUtil.sharePic2Weixin(context, shareModel, true)
            Log.i("SHARE", pair.toString())
        }

        // 检查分享图片是否存在，别参数是否存在
        private fun checkParams(context: Context, shareModel: ShareInfoModel) {
            // Defaulting comes before compressing, so the share_icon fallback also goes through
            // the 28 * 1024 = 28,672 step.
            if (shareModel.thumbBitmap == null) {
                shareModel.thumbBitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.share_icon)
            }
            shareModel.thumbBitmap = ShareBitmapUtils.compress(shareModel.thumbBitmap, 28 * 1024)

            // The picture is only defaulted here, not compressed; callers that send the picture
            // resize it with their own value.
            if (shareModel.picBitmap == null) {
                shareModel.picBitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.share_icon)
            }
        }

    }

    /**分享平台「微信好友」
     * @param context
     */
    fun share2WeChat(context: Context) {
        // A null model stops here, before the listener hears anything.
        if (shareModel == null) {
            return
        }
        if (listener != null) {
            listener!!.onShare(EnumShareEvent.WeChatSession)
        }
        // A null shareType falls through to the link share.
        when (shareType) {
            EnumShareType.LINK -> shareLink2WechatSession(context, shareModel!!)
            EnumShareType.PIC -> shareBigPic2WechatSession(context, shareModel!!)
            EnumShareType.MINIPRO ->
                shareMiniProgram2WechatSession(context, shareModel!!)
            else -> shareLink2WechatSession(context, shareModel!!)
        }
    }

    /**分享朋友圈
     * @param context
     */
    fun share2WeChatMoment(context: Context) {
        if (shareModel == null) {
            return
        }
        if (listener != null) {
            listener!!.onShare(EnumShareEvent.WeChatMoment)
        }
        when (shareType) {
            EnumShareType.LINK -> shareLink2WechatMoment(context, shareModel!!)
            EnumShareType.PIC -> shareBigPic2WechatMoment(context, shareModel!!)
            // Mini program and null types share nothing to Moments, though the listener has
            // already been told.
            EnumShareType.MINIPRO, null -> { }
        }
    }

    fun download(context: Context) {
        // Unlike the share methods, the listener is notified even when shareModel is null.
        if (listener != null) {
            listener!!.onShare(EnumShareEvent.Download)
        }
        val path = Environment.getExternalStorageDirectory()
        val dir = File(path, "licaishi")
        if (!dir.exists()) {
            dir.mkdir()
        }
        // Named by epoch milliseconds, e.g. 1234567890123.jpg, so repeated saves get distinct
        // names unless two land in the same millisecond.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(dir, fileName)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            shareModel?.picBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos!!.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            ToastShare.showMessage(context, "保存图片失败")
            return
        } catch (e: IOException) {
            e.printStackTrace()
            ToastShare.showMessage(context, "保存图片失败")
            return
        }
        // The scan broadcast lets media apps index the new file; it runs only when writing did not
        // throw.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        intent.data = uri
        context.sendBroadcast(intent)
        ToastShare.showMessage(context, "保存图片成功")
        val pageMap = HashMap<String, String>()
        pageMap.put("channel", "2")
    }

    fun copy(ctx: Context) {
        if (listener != null) {
            listener!!.onShare(EnumShareEvent.CopyLink)
        }
        try {
            val shareResult = shareModel ?: return
            // Copies clipTitle, or the url when clipTitle is null.
            val clipTitle = if (shareResult.clipTitle != null) shareResult.clipTitle else shareResult.url
            val systemService = ctx.getSystemService(Context.CLIPBOARD_SERVICE)
            // Returns silently, with no toast, when the service is not a ClipboardManager.
            val clipboardManager = (if (systemService is ClipboardManager) systemService else null) ?: return
            clipboardManager.primaryClip = ClipData.newPlainText("Label", clipTitle)
            ToastShare.showMessage(ctx, "复制成功")
        } catch (e: Exception) {
            ToastShare.showMessage(ctx, "复制失败")
        }

    }

}
