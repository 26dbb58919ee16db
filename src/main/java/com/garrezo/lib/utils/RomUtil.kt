/*
 * Vendor checks that match lowercase substrings against the manufacturer and brand joined
 * together. isEmui runs the same test as isHuawei.
 */
package com.garrezo.lib.utils

import android.os.Build

/**
 * 判断手机厂商 ROM，用于选择推送通道和通知设置页。
 */
object RomUtil {

    @JvmStatic
    fun isHuawei(): Boolean = brandIs("huawei", "honor")

    @JvmStatic
    fun isEmui(): Boolean = isHuawei()

    @JvmStatic
    fun isMiui(): Boolean = brandIs("xiaomi", "redmi")

    @JvmStatic
    fun isOppo(): Boolean = brandIs("oppo", "realme", "oneplus")

    @JvmStatic
    fun isVivo(): Boolean = brandIs("vivo", "iqoo")

    private fun brandIs(vararg names: String): Boolean {
        // Joining both fields lets a match in either count. contains also accepts the name inside
        // a longer value.
        val brand = (Build.MANUFACTURER + " " + Build.BRAND).lowercase()
        return names.any { brand.contains(it) }
    }
}
