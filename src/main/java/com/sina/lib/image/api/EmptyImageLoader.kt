/*
 * Implements ImageLoader with every method doing nothing, so callers can run without a real image
 * backend.
 */
package com.sina.lib.image.api

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

class EmptyImageLoader: ImageLoader {
    override fun loadGifImage(imageView: ImageView?, id: Int?, corner: Int?) {
    }

    override fun loadImage(
        imageView: ImageView?,
        url: String?,
        placeHolder: Int?,
        transType: Int?
    ) {
    }

    override fun loadImage(
        imageView: ImageView?,
        url: String?,
        trans: ImageLoader.TransFormType,
        placeHolder: Int?
    ) {
    }

    override fun loadImage(
        imageView: ImageView,
        url: String?,
        placeHolder: Int?,
        fitWidth: Boolean
    ) {
    }

    override fun loadRoundImage(
        imageView: ImageView?,
        url: String?,
        radius: Int,
        position: Int
    ) {
    }

    override fun loadTargetImage(imageView: ImageView?, url: String?) {
    }

    /**
     * The callback is never invoked, so a caller waiting on it receives neither a bitmap nor null.
     */
    override fun downloadImage(context: Context, url: String?, callbacks: (Bitmap?) -> Unit) {
    }
}
