/*
 * Deletes everything inside the app's internal and external cache directories through Injector's
 * application context, keeping the directories themselves.
 */
package com.garrezo.insurance.common.utils

import com.garrezo.insurance.common.injector.Injector
import java.io.File

/**
 * 清除应用缓存：内部和外部的 cache 目录。
 */
object CacheDataManager {

    fun clearAllCache() {
        val context = Injector.applicationContext
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    private fun deleteContents(dir: File?) {
        // A null directory, or one whose listFiles returns null, is skipped.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
