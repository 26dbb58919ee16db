/*
 * Content holds one feed item (anchor, cover, tags, route, video data and counters) and is filled
 * by Gson, with three JSON keys mapped through @SerializedName. It is Parcelable, so it can be
 * passed through a Parcel. writeToParcel flattens the fields in constructor order, and CREATOR
 * rebuilds an instance by reading them back in that same order.
 */
package com.garrezo.insurance.video.swipe.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route

/**
 * Sizes and counters such as height, width, readCount and viewNum are kept as Strings, so callers
 * must parse them. videoUrl is the only nullable field; like and isReplay are the only mutable
 * flags besides it.
 */
data class Content(
        val anchorName: String,
        val anchorIcon: String,
        val content: String,
        @SerializedName("cover_images")
        val coverImage: String,
        val height: String,
        val id: String,
        val tags: List<String>,
        val image: String,
        val link: String,
        @SerializedName("read_count")
        val readCount: String,//阅读量
        val route: Route,
        val title: String,
        val type: String,
        val video_duration: String,
        val video_id: String,
        var videoUrl: String?,
        var like: Boolean = false,//是否喜欢
        var isReplay: Boolean = false,//是否允许重复播放
        @SerializedName("view_num")
        val viewNum: String,//观看量
        val width: String
) : Parcelable {
    /**
     * Android looks the creator up as a static field named CREATOR, which a companion object with
     * that name provides.
     */
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            // Arguments must be read in exactly the order writeToParcel writes them; inserting,
            // removing or reordering a field on one side without the other shifts every later
            // value. A null written for a non-null String comes back as an empty String.
            return Content(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.createStringArrayList()!!,
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readSerializable() as Route,
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString() ?: "",
                    parcel.readString() ?: "")
        }

        /**
         * The array is filled by Parcel when reading Content arrays.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(anchorName)
        parcel.writeString(anchorIcon)
        parcel.writeString(content)
        parcel.writeString(coverImage)
        parcel.writeString(height)
        parcel.writeString(id)
        // Read back with createStringArrayList, which yields an ArrayList.
        parcel.writeStringList(tags)
        parcel.writeString(image)
        parcel.writeString(link)
        parcel.writeString(readCount)
        // Route must be Serializable for this call, and the reader casts the result back to Route.
        parcel.writeSerializable(route)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(video_duration)
        parcel.writeString(video_id)
        // The reader has no empty-string default for this field, so a null videoUrl stays null.
        parcel.writeString(videoUrl)
        // Booleans travel as ints: 1 for true and 0 for false, which readInt() != 0 turns back
        // into a Boolean.
        parcel.writeInt(if (like) 1 else 0)
        parcel.writeInt(if (isReplay) 1 else 0)
        parcel.writeString(viewNum)
        parcel.writeString(width)
    }

}
