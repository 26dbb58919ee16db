/*
 * Root of the Gson-mapped config, holding the setting block.
 */
package com.garrezo.insurance.common.pop

import com.google.gson.annotations.SerializedName

data class QJConfig(
    @SerializedName("setting")
    val setting: Setting = Setting()
)
