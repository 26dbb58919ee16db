/*
 * Holds one live broadcast or notice record that Gson fills from the JSON keys named in
 * SerializedName, and lets it pass between Android components as a Parcelable. writeToParcel
 * writes the fields in constructor order, and CREATOR reads them back in that same order, passing
 * them to the constructor by position. Adding, removing or reordering a property needs matching
 * changes in writeToParcel and createFromParcel, or values land in the wrong fields.
 */
package com.garrezo.insurance.video.live.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isReserve and liveStatus are Ints and every other field is a String, so the parcel mixes readInt
 * and readString calls at fixed positions.
 */
data class Live(
    @SerializedName("height")
    val height: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("introduction")
    val introduction: String = "",
    @SerializedName("is_reserve")
    val isReserve: Int = 0,
    @SerializedName("live_share_image")
    val liveShareImage: String = "",
    @SerializedName("live_share_summary")
    val liveShareSummary: String = "",
    @SerializedName("live_status")
    val liveStatus: Int = 0,
    @SerializedName("live_url")
    val liveUrl: String = "",
    @SerializedName("notice_id")
    val noticeId: String = "",
    @SerializedName("notice_share_image")
    val noticeShareImage: String = "",
    @SerializedName("notice_share_summary")
    val noticeShareSummary: String = "",
    @SerializedName("notice_share_title")
    val noticeShareTitle: String = "",
    @SerializedName("notice_title")
    val noticeTitle: String = "",
    @SerializedName("notice_start_time")
    val noticeStartTime: String = "",//开始时间
    @SerializedName("notice_end_time")
    val noticeEndTime: String = "",//结束时间
    @SerializedName("notice_share_poster")
    val noticeSharePoster: String = "",//分享海报
    @SerializedName("polularity")
    val polularity: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("width")
    val width: String = ""
) : Parcelable {
    /**
     * No flags are reported, since no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is ignored; each of the 19 properties is written once, in declaration order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(height)
        parcel.writeString(image)
        parcel.writeString(introduction)
        // The fourth slot is an int, so createFromParcel must call readInt here, or every later
        // value is misread.
        parcel.writeInt(isReserve)
        parcel.writeString(liveShareImage)
        parcel.writeString(liveShareSummary)
        // The seventh slot is the second int.
        parcel.writeInt(liveStatus)
        parcel.writeString(liveUrl)
        parcel.writeString(noticeId)
        parcel.writeString(noticeShareImage)
        parcel.writeString(noticeShareSummary)
        parcel.writeString(noticeShareTitle)
        parcel.writeString(noticeTitle)
        parcel.writeString(noticeStartTime)
        parcel.writeString(noticeEndTime)
        parcel.writeString(noticeSharePoster)
        parcel.writeString(polularity)
        parcel.writeString(title)
        parcel.writeString(width)
    }

    /**
     * Android looks up the static CREATOR field to rebuild a Parcelable, and a companion object
     * with this name is exposed as that field.
     */
    companion object CREATOR : Parcelable.Creator<Live> {
        /**
         * Gson may leave a field null, so a null string in the parcel comes back as an empty field.
         */
        override fun createFromParcel(parcel: Parcel): Live {
            // Read order matches writeToParcel
            return Live(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for Parcel to fill when
         * reading an array of Live.
         */
        override fun newArray(size: Int): Array<Live?> {
            return arrayOfNulls(size)
        }
    }
}
