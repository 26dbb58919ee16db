/*
 * Holds one discovery content entry that Gson parses from JSON, with SerializedName mapping the
 * snake_case keys onto properties, and lets it pass between Android components as a Parcelable.
 * writeToParcel flattens the fields in declaration order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so both sequences must be edited together.
 */
package com.garrezo.business.main.discovery.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route
import java.io.Serializable

data class Content(
    val content: String,
    @SerializedName("cover_images")
    val coverImage: String,
    val height: String,
    val id: String,
    val image: String,
    @SerializedName("read_count")
    val readCount: String,
    val route: Route?,
    val title: String,
    var type: String,
    val tags: List<String>,
    @SerializedName("video_duration")
    val videoDuration: String?,
    val video_id: String,
    @SerializedName("view_num")
    val viewNum: String,
    val width: String,
    @SerializedName("live_status")
    val liveStatus: Int?,
    @SerializedName("start_time")
    val startTime: String?,
    @SerializedName("p_name")
    val pName: String?,
    @SerializedName("p_image")
    val pImage: String?,
    @SerializedName("p_uid")
    val pUid: String?


) :Parcelable{
    /**
     * Reads the fields strictly in the order writeToParcel wrote them, and one misplaced read
     * shifts every later value. The !! calls throw if a non-null String arrives as null. For
     * liveStatus, a flag of 0 yields null with no second read, while a flag of 1 followed by 3
     * yields 3.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Route?,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(coverImage)
        parcel.writeString(height)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(readCount)
        parcel.writeSerializable(route as Serializable?)
        parcel.writeString(title)
        parcel.writeString(type)
        // Written as a string list so that createStringArrayList in the constructor can rebuild
        // tags.
        parcel.writeStringList(tags)
        parcel.writeString(videoDuration)
        parcel.writeString(video_id)
        parcel.writeString(viewNum)
        parcel.writeString(width)
        // presence flag followed by the value, matching the reading constructor
        if (liveStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(liveStatus)
        }
        parcel.writeString(startTime)
        parcel.writeString(pName)
        parcel.writeString(pImage)
        parcel.writeString(pUid)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through the static CREATOR field, and this named companion
     * object supplies that field.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which Parcel fills when it handles
         * arrays.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }



}
