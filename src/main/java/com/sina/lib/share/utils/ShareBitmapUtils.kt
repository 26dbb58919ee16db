/*
 * Bitmap helpers for sharing. compress scales a bitmap down until its JPEG fits a byte limit, and
 * bmp2ByteArrayQualityCompress lowers JPEG quality until it fits. getThumbBitmapByteArray rescales
 * to 150 px wide and then runs the quality loop. jpeg and jpegSize encode into memory for these
 * size checks.
 */
package com.sina.lib.share.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * 分享用的图片处理：按字节上限压缩、转字节数组、生成缩略图。
 */
object ShareBitmapUtils {

    /** 微信缩略图的边长 */
    private const val THUMB_SIZE = 150

    /** 微信缩略图不超过 32 KB */
    private const val THUMB_MAX_BYTES = 32 * 1024

    /**
     * 按比例缩小，直到 JPEG 编码后不超过 maxBytes；本来就不超过时原样返回。
     */
    fun compress(bitmap: Bitmap?, maxBytes: Int): Bitmap? {
        var result = bitmap ?: return null
        // Each pass scales both sides to 3/4, about 56% of the pixels, and size is measured at
        // quality 100. The 1 px checks end the loop even if the JPEG never fits.
        while (jpegSize(result, 100) > maxBytes && result.width > 1 && result.height > 1) {
            result = Bitmap.createScaledBitmap(result, result.width * 3 / 4, result.height * 3 / 4, true)
        }
        return result
    }

    fun bmp2ByteArray(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless and ignores the quality argument.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bitmap.recycle()
        }
        return output.toByteArray()
    }

    /**
     * 逐步降低 JPEG 质量，直到不超过 maxBytes（最低质量 10）。
     */
    fun bmp2ByteArrayQualityCompress(bitmap: Bitmap?, maxBytes: Int): ByteArray? {
        bitmap ?: return null
        var quality = 100
        var bytes = jpeg(bitmap, quality)
        // Quality steps 100, 90, down to 10. If quality 10 is still too large, those bytes are
        // returned anyway.
        while (bytes.size > maxBytes && quality > 10) {
            quality -= 10
            bytes = jpeg(bitmap, quality)
        }
        return bytes
    }

    fun decodeResource(context: Context, resId: Int): Bitmap? =
        BitmapFactory.decodeResource(context.resources, resId)

    fun getThumbBitmapByteArray(bitmap: Bitmap): ByteArray {
        // Height keeps the aspect ratio, so a 1200 x 800 bitmap becomes 150 x 100.
        // coerceAtLeast(1) keeps the divisor above zero.
        val thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.height / bitmap.width.coerceAtLeast(1), true)
        return bmp2ByteArrayQualityCompress(thumb, THUMB_MAX_BYTES) ?: ByteArray(0)
    }

    /**
     * 分享链接：这里没有要追加的统计参数，链接原样分享。
     */
    fun appendSinaNewsWM(url: String?): String = url ?: ""

    private fun jpeg(bitmap: Bitmap, quality: Int): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        return output.toByteArray()
    }

    private fun jpegSize(bitmap: Bitmap, quality: Int) = jpeg(bitmap, quality).size
}
