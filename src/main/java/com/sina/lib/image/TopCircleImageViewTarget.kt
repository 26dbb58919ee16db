/*
 * Turns each loaded bitmap into a fixed square whose top two corners are rounded and whose bottom
 * corners are square, then hands it to the ImageView. It works by drawing through a BitmapShader
 * that wraps the cropped source.
 */
package com.sina.lib.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget

class TopCircleImageViewTarget(view: ImageView): BitmapImageViewTarget(view) {

    override fun setResource(resource: Bitmap?) {
        Log.i("TopCircleImageViewTarge", resource?.toString() ?: "null")
        // A null bitmap returns before super is called, so the view keeps whatever drawable it
        // already showed.
        if (resource == null) {
            return
        }
        // The same side length is used for the crop and for the output bitmap, so the shader maps
        // the crop one-to-one with no scaling.
        val dp2px = 151.dp2px()
        val cropBitmap = crop(resource, dp2px, dp2px)
        val bitmap = Bitmap.createBitmap(dp2px, dp2px, Bitmap.Config.ARGB_8888)
        //画布
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        //使用裁剪后的bitmap作为着色器，并将横纵向TileMode均设为CLAMP（伸展显示，边界颜色延伸）
        val bitmapShader = BitmapShader(
            cropBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = bitmapShader
        //实现画布裁切：顶部圆角，下部直角
        val radius: Float = 6.dp2px().toFloat()
        // Two shapes are filled with the same shader. This rounded rect spans only the top band
        // 0..2r, and the next rect runs from r down to the bottom, covering the band's lower
        // rounded corners. With r = 6 units, only the corners above y = 6 stay curved.
        canvas.drawRoundRect(RectF(0f, 0f, dp2px.toFloat(), 2 * radius), radius, radius, paint)
        canvas.drawRect(RectF(0f, radius, dp2px.toFloat(), dp2px.toFloat()), paint)
        super.setResource(bitmap)
    }
}
