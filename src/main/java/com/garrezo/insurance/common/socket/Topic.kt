/*
 * Groups topic items from the JSON keys R and W into two lists.
 */
package com.garrezo.insurance.common.socket

import com.google.gson.annotations.SerializedName

data class Topic(@SerializedName("R") val r: List<TopicItem>, @SerializedName("W") val w: List<TopicItem>) {


}
