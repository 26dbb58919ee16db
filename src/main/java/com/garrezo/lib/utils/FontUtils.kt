/*
 * Loads every .ttf and .otf under assets/fonts into a map keyed by base name. A missing folder
 * leaves the map unchanged, and a repeated base name such as a.ttf and a.otf keeps the later one.
 */
package com.garrezo.lib.utils

import android.content.Context
import android.graphics.Typeface

/**
 * 预加载 assets/fonts 下的字体，按文件名（不含扩展名）缓存。
 */
object FontUtils {

    private val fonts = mutableMapOf<String, Typeface>()

    fun init(context: Context) {
        val names = context.assets.list("fonts") ?: return
        names.filter { it.endsWith(".ttf") || it.endsWith(".otf") }.forEach {
            fonts[it.substringBeforeLast('.')] = Typeface.createFromAsset(context.assets, "fonts/$it")
        }
    }
}
