/*
 * Top-level image helpers. crop and cropCircle cut centred regions out of bitmaps, and the
 * ImageView.loadImage extension sends http URLs to the configured ImageLoader while treating other
 * strings as drawable ids. dp2px converts dp to pixels using the system display density.
 */
@file:JvmName("GlideImageLoaderKt")

package com.sina.lib.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.sina.lib.image.api.ImageLoadFactory

/**
 * Cuts a centred width×height region; for example, cropping 100×80 to 60×60 starts at (20,10). If
 * either side is too small, the original bitmap is returned unchanged.
 */
fun crop(bitmap: Bitmap, width: Int, height: Int): Bitmap {
    return if (bitmap.width >= width && bitmap.height >= height) {
        Bitmap.createBitmap(
            bitmap,
            (bitmap.width - width) / 2,
            (bitmap.height - height) / 2,
            width,
            height
        )
    } else {
        bitmap
    }
}

fun cropCircle(bitmap: Bitmap, radius: Int): Bitmap {
    var cropRadius = radius
    // The radius is clamped to half the shorter side when the circle would not fit. For example, a
    // 100×60 bitmap with radius 50 becomes a 60×60 crop with radius 30.
    if (bitmap.width / 2 < radius || bitmap.height / 2 < radius) {
        cropRadius = Math.min(bitmap.width, bitmap.height) / 2
    }
    val cropBitmap = crop(bitmap, cropRadius * 2, cropRadius * 2)
    val output = Bitmap.createBitmap(cropBitmap.width, cropBitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    canvas.drawARGB(0, 0, 0, 0)
    val paint = Paint()
    paint.isAntiAlias = true
    canvas.drawCircle(
        (output.width / 2).toFloat(),
        (output.height / 2).toFloat(),
        cropRadius.toFloat(),
        paint
    )

    val rect = Rect(0, 0, output.width, output.height)
    // SRC_IN keeps the bitmap's pixels only where the circle was drawn, leaving the corners
    // transparent.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(cropBitmap, rect, rect, paint)
    return output
}

fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeHolder: Int? = null
) {
    // Any URL beginning with http, https included, goes to the loader. Everything else is parsed
    // as an Int resource id: null does nothing, and a non-numeric string only prints its stack
    // trace.
    if (url != null && url.startsWith("http")) {
        ImageLoadFactory.imageLoader.loadImage(this, url, placeHolder)
    } else {
        // non-http values are treated as a drawable resource id
        kotlin.runCatching {
            val int = url?.toInt()
            int?.let {
                this.setImageResource(it)
            }
        }.getOrElse {
            it.printStackTrace()
        }
    }
}

fun Int.dp2px(): Int {
    // The result is truncated toward zero; for example, 3 dp at density 2.75 gives 8.
    val density: Float = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}
