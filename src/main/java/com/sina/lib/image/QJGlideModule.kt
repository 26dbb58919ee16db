/*
 * Sets Glide's global cache limits for the app, and Glide reads them once when it builds its
 * singleton. applyOptions swaps in an internal-storage disk cache under the folder "Glide". It
 * also replaces Glide's computed memory cache and bitmap pool with LRU versions 20% larger than
 * the device defaults.
 */
package com.sina.lib.image

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class QJGlideModule : AppGlideModule() {
    companion object {
        /**
         * 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB), which fits in Int and is widened to
         * Long only when passed to the disk cache factory.
         */
        const val IMAGE_DISK_CACHE_MAX_SIZE = 1024 * 1024 * 100
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        //自定义图片磁盘缓存
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "Glide", IMAGE_DISK_CACHE_MAX_SIZE.toLong()))
        val calculator = MemorySizeCalculator.Builder(context).build()
        val memoryCacheSize = calculator.memoryCacheSize
        val bitmapPoolSize = calculator.bitmapPoolSize
        // Scaling truncates toward zero, e.g. a default of 20,000,000 bytes becomes 24,000,000.
        val customMemoryCacheSize = (1.2 * memoryCacheSize).toInt()
        val customBitmapPoolSize = (1.2 * bitmapPoolSize).toInt()
        //设置内存缓存大小
        builder.setMemoryCache(LruResourceCache(customMemoryCacheSize.toLong()))
        //设置内存图片缓存大小……
        builder.setBitmapPool(LruBitmapPool(customBitmapPoolSize.toLong()))
    }


    /**
     * Returning false stops Glide from scanning AndroidManifest for older-style modules, so only
     * this annotated module applies.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
