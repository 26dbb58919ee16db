/*
 * A Glide target that sets the ImageView's height from the image's aspect ratio just before
 * showing it.
 */
package com.sina.lib.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget

/**
 * 弹窗图片：按图片宽高比设置 ImageView 的高度，宽度不变。
 */
class PopImageViewTarget(view: ImageView) : DrawableImageViewTarget(view) {

    override fun setResource(resource: Drawable?) {
        resource?.let {
            // Skipped before the view is measured or when the drawable has no intrinsic width; the
            // height is then left as laid out.
            if (view.width > 0 && it.intrinsicWidth > 0) {
                view.layoutParams = view.layoutParams.apply {
                    // For example, width 600 and a 400 x 300 image give height 450; integer
                    // division drops any fraction.
                    height = view.width * it.intrinsicHeight / it.intrinsicWidth
                }
            }
        }
        super.setResource(resource)
    }
}
