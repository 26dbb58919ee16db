/*
 * Reads and writes one private SharedPreferences file through a single editor kept for the
 * object's life. init has to run first; until then reads return the caller's default, and writes
 * and deletes do nothing.
 */
package com.garrezo.lib.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreference存取值
 */
object SPUtils {

    const val FILE_NAME = "syl_insurance_data"
    private var sharePreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    /***
     *  初始化
     * @param context
     */
    fun init(context: Context) {
        sharePreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE) ?: return
        @Suppress("UNUSED_VALUE")
        editor = sharePreferences?.edit() ?: return
    }

    /**
     * Values of other types are skipped, yet apply still runs; apply writes to disk
     * asynchronously.
     */
    fun put(key: String?, value: Any?) {
        when (value) {
            is Int -> editor?.putInt(key, value)
            is Boolean -> editor?.putBoolean(key, value)
            is String -> editor?.putString(key, value)
            is Float -> editor?.putFloat(key, value)
            is Long -> editor?.putLong(key, value)
        }
        editor?.apply()
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String?, defaultObject: T): T {
        // The default's runtime type picks the getter. A missing file yields the default, and a
        // key stored with another type makes the getter throw ClassCastException.
        return when (defaultObject) {
            is String -> sharePreferences?.getString(key, defaultObject) as? T
            is Int -> sharePreferences?.getInt(key, defaultObject) as? T
            is Boolean -> sharePreferences?.getBoolean(key, defaultObject) as? T
            is Float -> sharePreferences?.getFloat(key, defaultObject) as? T
            is Long -> sharePreferences?.getLong(key, defaultObject) as? T
            else -> defaultObject
        } ?: defaultObject
    }

    operator fun contains(key: String?): Boolean {
        return sharePreferences?.contains(key) ?: false
    }

    fun delete(key: String?) {
        editor?.remove(key)
        editor?.apply()
    }
}
