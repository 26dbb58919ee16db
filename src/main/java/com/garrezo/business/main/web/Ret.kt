/*
 * Carries six strings that Gson reads from and writes to JSON keys such as "access-token" and
 * "fc-v".
 */
package com.garrezo.business.main.web

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin emits a no-arg constructor, so keys missing from the
 * JSON stay empty.
 */
data class  Ret( @SerializedName("access-token")val accessToken:String="", @SerializedName("bxxx")val bxxx:String="", @SerializedName("channel")val channel:String="", @SerializedName("deviceId")val deviceId:String="", @SerializedName("fc-v")val fcV:String="", @SerializedName("fr")val fr:String="")
