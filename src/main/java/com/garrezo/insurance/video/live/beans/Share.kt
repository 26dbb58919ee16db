/*
 * Pairs a share image with introduction text, which Gson maps from JSON. It is parcelled as two
 * strings, image then introduction, to pass between Android components.
 */
package com.garrezo.insurance.video.live.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Share(@SerializedName("image") val image: String = "",
                 @SerializedName("introduction") val introduction: String = "") : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(introduction)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Share> = object : Parcelable.Creator<Share> {
            // Reads image then introduction to match writeToParcel; a null read throws
            // NullPointerException through !! rather than defaulting to empty.
            override fun createFromParcel(parcel: Parcel): Share = Share(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<Share?> = arrayOfNulls(size)
        }
    }
}
