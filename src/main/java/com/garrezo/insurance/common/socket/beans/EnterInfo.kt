/*
 * Maps the JSON keys level, name and uid, and absent keys keep their empty defaults.
 */
package com.garrezo.insurance.common.socket.beans

import com.google.gson.annotations.SerializedName

data class EnterInfo(
        @SerializedName("level")
        val level: Level = Level(),
        @SerializedName("name")
        val name: String = "",
        @SerializedName("uid")
        val uid: String = ""
)
