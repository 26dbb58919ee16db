/*
 * Returns a random UUID kept in the private preferences file "syl_device", creating and saving it
 * on the first call so later calls read the same value.
 */
package com.garrezo.insurance.common.utils.device

import android.content.Context
import java.util.UUID

/**
 * 设备标识：首次生成一个随机 UUID 并保存，之后一直返回同一个。
 */
object SylDeviceId {

    private const val FILE_NAME = "syl_device"
    private const val KEY_DEVICE_ID = "device_id"

    fun getDeviceId(context: Context): String {
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        sp.getString(KEY_DEVICE_ID, null)?.let { return it }
        val deviceId = UUID.randomUUID().toString()
        sp.edit().putString(KEY_DEVICE_ID, deviceId).apply()
        return deviceId
    }
}
