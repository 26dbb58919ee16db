package com.sina.lib.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sina.lib.share.utils.ShareBitmapUtils
import com.sina.lib.share.view.ImgBottomShareDialog
import com.sina.lib.share.view.ShareProxyAPI

class ShareProxy private constructor() : ShareProxyAPI {

    private var shareType: EnumShareType? = null

    var dialogType: EnumShareDialogType? = null

    private var shareListener: OnShareListener? = null

    private var shareInfoModel: ShareInfoModel? = null

    override fun showDialog(fm: FragmentManager?) {
        if (fm == null) {
            return
        }
        // Every branch yields an ImgBottomShareDialog, so the dialog type only reaches the dialog
        // through the "type" argument below.
        val dialog: BottomSheetDialogFragment = when (dialogType) {
            EnumShareDialogType.ALL -> ImgBottomShareDialog()
            EnumShareDialogType.HAS_LINK -> ImgBottomShareDialog()
            else -> ImgBottomShareDialog()
        }
        val bundle = Bundle()
        // Passes the dialog type's channel under the "type" key, or 0 when no dialog type was set.
        bundle.putInt("type", dialogType?.channel ?: 0)
        dialog.arguments = bundle
        // The presenter is attached only when the dialog implements IShareView; it bundles the
        // share type, model and listener held at the moment showDialog runs.
        if (dialog is IShareView) {
            dialog.setSharePresenter(ShareAllocate(shareType, shareInfoModel, shareListener))
        }
        dialog.show(fm, "SHARE")
    }

    override fun share2WechatSession(context: Context?) {
        if (context == null) {
            return
        }
        // Returns without sharing when handed a destroyed Activity, so nothing is started from a
        // screen that is gone.
        if (context is Activity && context.isDestroyed) {
            return
        }
        // Unlike showDialog, the direct WeChat paths build ShareAllocate without the listener, so
        // no share events are reported for them.
        val allocate = ShareAllocate(shareType, shareInfoModel)
        allocate.share2WeChat(context)
    }

    override fun share2WechatMoment(context: Context?) {
        if (context == null) {
            return
        }
        if (context is Activity && context.isDestroyed) {
            return
        }
        val allocate = ShareAllocate(shareType, shareInfoModel)
        allocate.share2WeChatMoment(context)
    }

    class Builder {
        /**
         * The model and the proxy below are created once per Builder, so repeated build() calls
         * return the same ShareProxy sharing this same model.
         */
        private val model = ShareInfoModel()
        private var onShareListener: OnShareListener? = null
        private val share = ShareProxy()

        fun setTitle(title: String?): Builder {
            model.title = title
            return this
        }

        fun setSessionTitle(title: String?): Builder {
            model.sessionTitle = title
            return this
        }

        fun setMomentTitle(title: String?): Builder {
            model.momentTitle = title
            return this
        }

        fun setClipTitle(title: String?): Builder {
            model.clipTitle = title
            return this
        }

        fun setWeiboTitle(title: String?): Builder {
            model.weiboTitle = title
            return this
        }

        fun setDescription(description: String?): Builder {
            model.description = description
            return this
        }

        fun setUrl(url: String?): Builder {
            model.url = url
            return this
        }

        fun setThumbBitmap(bitmap: Bitmap?): Builder {
            model.thumbBitmap = bitmap
            return this
        }

        fun setThumbBitmapResId(context: Context, resId: Int): Builder {
            model.thumbBitmap = ShareBitmapUtils.decodeResource(context, resId)
            return this
        }

        fun setSmallId(smallId: String?): Builder {
            model.smallId = smallId
            return this
        }

        fun setSmallPath(path: String?): Builder {
            model.smallPath = path
            return this
        }

        /**
         * The stored bitmap is the result of compress with a limit of 1 * 1024 * 1024 = 1,048,576
         * bytes, not the bitmap passed in.
         */
        fun setPicBitmap(bitmap: Bitmap?): Builder {
            //最大不超过1M
            val bm = ShareBitmapUtils.compress(bitmap, 1 * 1024 * 1024)
            model.picBitmap = bm
            return this
        }

        /**
         * A null listener is ignored, so an earlier listener set on this Builder is kept.
         */
        fun setOnShareListener(listener: OnShareListener?): Builder {
            if (listener == null) {
                return this
            }
            onShareListener = listener
            return this
        }

        /**
         * Unlike build(), this overload applies no defaults: a null dialogType overwrites any
         * earlier one, and a null shareType leaves whatever was set before.
         */
        fun build(shareType: EnumShareType?, dialogType: EnumShareDialogType?): ShareProxyAPI {
            share.dialogType = dialogType
            if (shareType != null) {
                share.shareType = shareType
            }

            share.shareListener = onShareListener
            share.shareInfoModel = model
            return share
        }

        /**
         * Returns Unit, so it cannot be chained like the other setters; a null type keeps the
         * current one.
         */
        fun setShareType(shareType: EnumShareType?) {
            if (shareType == null) {
                return
            }
            share.shareType = shareType
        }

        fun setDialogType(dialogType: EnumShareDialogType?) {
            if (dialogType == null) {
                return
            }
            share.dialogType = dialogType
        }


        /**
         * Fills in defaults before handing out the proxy: a missing share type becomes LINK and a
         * missing dialog type becomes ALL, so showDialog receives channel ALL when nothing was
         * chosen.
         */
        fun build(): ShareProxyAPI {
            if (share.shareType == null) {
                share.shareType = EnumShareType.LINK
            }

            if (share.dialogType == null) {
                share.dialogType = EnumShareDialogType.ALL
            }

            if (share.dialogType == null) {
                onShareListener = object : OnShareListener {
                    override fun onShare(type: EnumShareEvent) {
                    }
                }
            }
            // The listener may still be null here if setOnShareListener was never given a non-null
            // value.
            share.shareListener = onShareListener
            share.shareInfoModel = model
            return share
        }

    }
}
