/*
 * Holds an official account's introduction text, which Gson fills from JSON by its serialized
 * name. It is Parcelable so it can pass between Android components, and the parcel carries just
 * that one string.
 */
package com.garrezo.insurance.video.live.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfficialAccount(@SerializedName("introduction") val introduction: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the introduction, so CREATOR must read back exactly one string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(introduction)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<OfficialAccount> = object : Parcelable.Creator<OfficialAccount> {
            override fun createFromParcel(source: Parcel): OfficialAccount {
                // Gson may leave the field null, so a null read falls back to the default empty
                // string.
                return OfficialAccount(source.readString() ?: "")
            }

            override fun newArray(size: Int): Array<OfficialAccount?> {
                return arrayOfNulls(size)
            }

        }
    }
}
