/*
 * Holds a planner's circle id, introduction, image, name and user id, which Gson maps from JSON
 * keys. It is Parcelable so it can pass between Android components. writeToParcel and CREATOR must
 * agree on field order, because a parcel stores values by position, not by name.
 */
package com.garrezo.insurance.video.live.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlannerInfo(@SerializedName("circle_id") val circleId: String = "",
                       @SerializedName("introduction") val introduction: String = "",
                       @SerializedName("p_image") val pImage: String = "",
                       @SerializedName("p_name") val pName: String = "",
                       @SerializedName("p_uid") val pUid: String = "") : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes circleId, introduction, pImage, pName, pUid in that order; reordering without
     * changing createFromParcel would shift every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(circleId)
        parcel.writeString(introduction)
        parcel.writeString(pImage)
        parcel.writeString(pName)
        parcel.writeString(pUid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlannerInfo> = object : Parcelable.Creator<PlannerInfo> {
            override fun createFromParcel(parcel: Parcel): PlannerInfo {
                // Reads in the same order writeToParcel wrote, and turns any null string into the
                // empty default.
                return PlannerInfo(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
                        parcel.readString() ?: "", parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<PlannerInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
