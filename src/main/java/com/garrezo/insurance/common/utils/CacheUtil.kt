/*
 * Stores objects as Gson JSON strings in SPUtils under a URL key and reads them back, returning
 * null whenever reading or parsing throws.
 */
package com.garrezo.insurance.common.utils

import com.google.gson.Gson
import com.garrezo.lib.utils.SPUtils

fun getObjectCache(url: String, clazz: Class<*>?): Any? {
    return try {
        val response = SPUtils.get(url, "")
        Gson().fromJson(response, clazz)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun putObjectCache(url: String, obj: Any) {
    val jsonString = Gson().toJson(obj)
    SPUtils.put(url, jsonString)
}
