/*
 * Displays a heart image tinted with a chosen color by drawing a shared source bitmap into a fresh
 * one through a color filter. The source heart, paint and canvas live in the companion object, so
 * every instance reuses one decoded bitmap. Each call to createHeart sets the shared paint and
 * canvas state and clears it again before returning.
 */
package com.garrezo.insurance.video.live.ui.view.heart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.garrezo.insurance.video.R

class HonorHeartView : ImageView {

    private val mHeartResId = R.drawable.ic_thumb_up_default
    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    fun setColorAndDrawables(@ColorInt color: Int, heartResId: Int, heartBorderResId: Int) {
    }

    fun setColor(@ColorInt color: Int) {
        val bitmap = createHeart(color)
        setImageDrawable(BitmapDrawable(resources, bitmap))
    }

    fun setDrawable(@DrawableRes heartResId: Int) {
        setImageResource(heartResId)
    }

    /** Returns a copy of the shared heart bitmap tinted with [color], or null when allocation fails. */
    fun createHeart(@ColorInt color: Int): Bitmap? {
        // Decoded on first use and then kept for all instances, since mHeartResId names the same
        // resource for every view.
        if (sHeart == null) {
            sHeart = NBSBitmapFactoryInstrumentation.decodeResource(resources, mHeartResId)
        }
        val heart = sHeart
        // ARGB_4444 uses two bytes per pixel, so a 64x64 heart needs 8,192 bytes per tinted copy.
        val bitmap = createBitmapSafely(heart!!.width, heart.height) ?: return null
        sCanvas.setBitmap(bitmap)
        // SRC_ATOP paints the color only where the heart is opaque, keeping its shape and edge
        // alpha.
        sPaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        sCanvas.drawBitmap(heart, 0F, 0F, sPaint)
        // Filter and target are cleared so the shared paint and canvas carry no tint or bitmap
        // into the next call.
        sPaint.colorFilter = null
        sCanvas.setBitmap(null)
        return bitmap
    }

    companion object {
        private val sPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        private val sCanvas = Canvas()
        private var sHeart: Bitmap? = null

        private fun createBitmapSafely(width: Int, height: Int): Bitmap? {
            return try {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                null
            }

        }
    }
}
