/*
 * Defines the loading operations that the Glide-backed and empty implementations must both
 * provide. Several overloads load a URL into an ImageView, and they differ in how a transform is
 * given: an Int code, a TransFormType, or a fit-width flag. Separate calls cover rounded corners,
 * GIF resources, downloading to a Bitmap callback, and loading into a bitmap target.
 */
package com.sina.lib.image.api

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

interface ImageLoader {

    /**
     * 加载指定的图片资源url
     */
    fun loadImage(imageView: ImageView?, url: String?, placeHolder: Int? = null, transType: Int? = -1)

    /**
     * 加载指定的图片资源url
     *  @param trans 说明参考 @see TransFormEnum
     */
    fun loadImage(imageView: ImageView?, url: String?, trans: TransFormType, placeHolder: Int? = null)

    /**
     * 加载指定的图片资源url
     */
    fun loadImage(imageView: ImageView, url: String?, placeHolder: Int? = null, fitWidth: Boolean)

    /**
     * 加载圆角图片
     *
     * @Param position 作用于圆角图片的某个角（0表示四角都是圆角）
     */
    fun loadRoundImage(imageView: ImageView?, url: String?, radius: Int, position: Int = 0)

    /**
     * 加载Gif图片
     */
    fun loadGifImage(imageView: ImageView?, id: Int?, corner: Int? = null)

    /**
     * 下载图片
     */
    fun downloadImage(context: Context, url: String?, callbacks: (Bitmap?) -> Unit)

    /**
     * 加载bitmap
     */
    fun loadTargetImage(imageView: ImageView?, url: String?)

    /**
     * Names the transforms a caller can request through TransFormType.
     */
    enum class TransFormEnum {
        //圆形图片、
        CircleTrans,
        //高斯模糊
        BlurTrans,
        //圆角
        RadiusTrans
    }

    /**
     * The radius defaults to 0 when not given. The type does not link it to any particular
     * TransFormEnum value.
     */
    class TransFormType(val trans: TransFormEnum, val radius: Int = 0)

}
