/*
 * Holds one playback entry that Gson maps from snake_case keys, and carries it between Android
 * components as a Parcelable. The parcel stores the nine strings by position, not by name. So
 * writeToParcel and createFromParcel must list the fields in the same order, or the values land in
 * the wrong properties.
 */
package com.garrezo.insurance.video.live.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class History(
    @SerializedName("cover_url") val coverUrl: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("notice_id") val noticeId: String = "",
    @SerializedName("share_summary") val shareSummary: String = "",
    @SerializedName("time") val time: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("video_duration") val videoDuration: String = "",
    @SerializedName("video_id") val videoId: String = ""
) : Parcelable {

    /**
     * The order here is the contract that createFromParcel reads against. A new field must be
     * appended in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverUrl)
        parcel.writeString(image)
        parcel.writeString(noticeId)
        parcel.writeString(shareSummary)
        parcel.writeString(time)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(videoDuration)
        parcel.writeString(videoId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel): History {
            // Reads the values back in write order. The !! throws a NullPointerException if a slot
            // holds a null or the parcel is shorter than expected.
            return History(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        /**
         * Parcelable.Creator requires this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<History?> {
            return arrayOfNulls(size)
        }
    }

}
