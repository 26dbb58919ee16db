/*
 * Specifies a loader that reports cache hits, misses and download progress through a Callback. It
 * also supports prefetching and cancellation.
 */
package com.sina.lib.image.api

import android.net.Uri
import java.io.File

interface ImageProgressLoader {
    /**
     * The caller-chosen requestId is the handle that cancel uses later. onlyRetrieveFromCache
     * limits the request to what is already cached.
     */
    fun loadImageWithProgress(requestId: Int, uri: Uri, onlyRetrieveFromCache: Boolean, callback: Callback)
    fun prefetch(uri: Uri)
    fun cancel(requestId: Int)
    fun cancelAll()

    /**
     * The interface itself does not fix the order in which these events are delivered.
     */
    interface Callback {
        /**
         * url 从磁盘缓存命中
         */
        fun onCacheHit(imageType: Int, image: File)

        /**
         * url 从磁盘缓存未命中
         */
        fun onCacheMiss(imageType: Int, image: File)

        /**
         * 下载网络进度回调
         */
        fun onProgress(progress: Int)

        /**
         * 请求开始
         */
        fun onStart()

        /**
         * 请求失败
         */
        fun onFail(error: Exception)

        /**
         * 请求完成
         */
        fun onFinish()

        /**
         * 请求成功
         */
        fun onSuccess(image: File)
    }
}
