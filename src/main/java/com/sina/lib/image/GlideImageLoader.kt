/*
 * Implements ImageLoader on top of Glide. Each method that takes a view returns early when the
 * view's context is an already destroyed Activity, because Glide refuses to start loads for one.
 * The methods differ only in request options: placeholder and error drawables, cross-fade, shape
 * transformations, or custom targets such as PopImageViewTarget, FitWidthBitmapImageViewTarget and
 * TopCircleImageViewTarget. downloadImage is context-based and instead hands a Bitmap, or null, to
 * a callback.
 */
package com.sina.lib.image

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.sina.lib.image.api.ImageLoader
import com.sina.lib.image.transformation.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import android.graphics.Bitmap

object GlideImageLoader : ImageLoader {

    /**
     * transType 0 adds a cross-fade, and any other value, null included, loads without a
     * transition. A null placeHolder becomes 0, which is Glide's unset default for resource ids.
     */
    override fun loadImage(imageView: ImageView?, url: String?, placeHolder: Int?, transType: Int?) {
        imageView?.let {
            if (it.context is Activity && (it.context as Activity).isDestroyed) return
            if (transType == 0) {
                Glide.with(it)
                    .load(url)
                    .placeholder(placeHolder ?: 0)
                    .error(placeHolder ?: 0)
                    .transition(
                        DrawableTransitionOptions.withCrossFade(
                            DrawableCrossFadeFactory.Builder()
                                .setCrossFadeEnabled(true)
                                .build()
                        )
                    )
                    .into(it)
            } else {
                Glide.with(it)
                    .load(url)
                    .placeholder(placeHolder ?: 0)
                    .error(placeHolder ?: 0)
                    .into(it)
            }
        }
    }

    /**
     * No placeholder or error drawable is set. The result goes to a PopImageViewTarget that wraps
     * the view.
     */
    override fun loadTargetImage(imageView: ImageView?, url: String?) {
        imageView?.let {
            if (it.context is Activity && (it.context as Activity).isDestroyed) return
            Glide.with(it)
                .load(url)
                .into(PopImageViewTarget(it))
        }
    }

    override fun loadImage(
        imageView: ImageView?,
        url: String?,
        trans: ImageLoader.TransFormType,
        placeHolder: Int?
    ) {
        imageView?.let {
            if (it.context is Activity && (it.context as Activity).isDestroyed) return
            Glide.with(it)
                .load(url)
                .placeholder(placeHolder?:0)
                .error(placeHolder?:0)
                .transform(when (trans.trans) {
                    ImageLoader.TransFormEnum.BlurTrans -> com.sina.lib.image.transformation.BlurTransformation(it.context,trans.radius)
                    ImageLoader.TransFormEnum.CircleTrans -> CircleCrop()
                    ImageLoader.TransFormEnum.RadiusTrans -> RoundedCorners(trans.radius)
                })
                .into(it)
        }
    }

    override fun loadGifImage(imageView: ImageView?, id: Int?, corner: Int?) {
        imageView?.let {
            if (it.context is Activity && (it.context as Activity).isDestroyed) return
            // asGif decodes the resource id as an animated GIF, so a resource in any other format
            // makes the request fail.
            Glide.with(imageView)
                .asGif()
                .load(id)
                .into(imageView)
        }
    }

    override fun loadRoundImage(imageView: ImageView?, url: String?, radius: Int, position: Int) {
        // Defaults to left corners with zero margin. Position 0 or 1 switches to top corners and 2
        // to all corners; any other value keeps the left corners.
        var radiusTransformation =
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.LEFT)
        when (position) {
            0 -> {
                radiusTransformation =
                    RoundedCornersTransformation(
                        radius,
                        0,
                        RoundedCornersTransformation.CornerType.TOP
                    )
            }
            1 -> {
                radiusTransformation =
                    RoundedCornersTransformation(
                        radius,
                        0,
                        RoundedCornersTransformation.CornerType.TOP
                    )
            }
            2 -> {
                radiusTransformation =
                    RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
            }
        }
        // CenterCrop runs first, so the corners are rounded on the cropped, view-sized bitmap
        // rather than on the source.
        val cropTransformation = MultiTransformation(CenterCrop(), radiusTransformation)
        imageView?.let {
            if (it.context is Activity && (it.context as Activity).isDestroyed) return
            Glide.with(it)
                .load(url)
                .apply(RequestOptions.bitmapTransform(cropTransformation))
                .into(it)
        }
    }

    /**
     * Unlike the other view methods, this request is scoped to the view's context rather than the
     * view itself. With fitWidth off, it delegates to the shorter loadImage overload.
     */
    override fun loadImage(imageView: ImageView, url: String?, placeHolder: Int?, fitWidth: Boolean) {
        if (imageView.context is Activity && (imageView.context as Activity).isDestroyed) return
        if (fitWidth) {
            Glide.with(imageView.context)
                .asBitmap()
                .load(url)
                .placeholder(placeHolder ?: 0)
                .error(placeHolder ?: 0)
                .into(FitWidthBitmapImageViewTarget(imageView))
        } else {
            loadImage(imageView, url, placeHolder)
        }
    }

    override fun downloadImage(context: Context, url: String?, callbacks: (Bitmap?) -> Unit) {
        // Null or blank URLs call back null immediately, without starting any Glide request.
        if (url.isNullOrBlank()) {
            callbacks(null)
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callbacks.invoke(null)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    Log.e("download", (resource != null).toString())
                    callbacks.invoke(resource)
                }
            })
    }


    /**
     * Loads the image as a Bitmap into a TopCircleImageViewTarget that wraps the view.
     */
    fun loadTopRoundImage(imageView: ImageView?, url: String?, radius: Int, width: Int, height: Int) {
        imageView?.let {
            if (it.context is Activity && (it.context as Activity).isDestroyed) return
            Glide.with(it)
                .asBitmap()
                .load(url)
                .into(TopCircleImageViewTarget(it))
        }
    }
}
