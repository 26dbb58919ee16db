/*
 * Carries level, level_name and level_image as strings, each empty when its key is absent.
 */
package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName

data class LevelInfo(
        @SerializedName("level")
        val level: String = "",
        @SerializedName("level_name")
        val levelName: String = "",
        @SerializedName("level_image")
        val levelImage: String = ""
)
