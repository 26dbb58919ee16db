/*
 * Glide bitmap target that scales the bitmap uniformly so its width fills the ImageView. When the
 * view has no height, it derives one from the bitmap's aspect ratio.
 */
package com.sina.lib.image

import android.graphics.Bitmap
import android.graphics.Matrix
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget

class FitWidthBitmapImageViewTarget(view: ImageView) : BitmapImageViewTarget(view) {


    override fun setResource(resource: Bitmap?) {
        resource?.let {
            val densityDpi = view.context.resources.displayMetrics.densityDpi
            // it.density/densityDpi turns bitmap pixels into screen pixels. For example, a
            // 1080-wide view and a 540-wide bitmap at equal density give a factor of 2.0.
            val widthRatio = view.width.toFloat() * it.density / (it.width.toFloat() * densityDpi)
            view.scaleType = ImageView.ScaleType.MATRIX
            view.imageMatrix = Matrix().apply {
                setScale(widthRatio, widthRatio)
            }
            if (view.height == 0) {
                view.layoutParams = view.layoutParams.apply {
                    height = view.width * it.height / it.width
                }
            }
        }
        super.setResource(resource)
    }


}
