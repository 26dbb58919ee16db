/*
 * Holds the text, link, bitmap and mini-program fields for one share, and flattens them into a
 * Parcel and back. writeToParcel writes the twelve fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order straight into the constructor, so
 * the two sequences must stay aligned whenever a field is added, removed or moved.
 */
package com.sina.lib.share

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is nullable and mutable; ShareProxy.Builder fills it one setter at a time after
 * creating it empty.
 */
data class ShareInfoModel(
    var title: String? = null,
    var sessionTitle: String? = null,
    var momentTitle: String? = null,
    var weiboTitle: String? = null,
    var clipTitle: String? = null,
    var description: String? = null,
    var url: String? = null,
    var thumbBitmap: Bitmap? = null,
    var picBitmap: Bitmap? = null,
    var smallId: String? = null,
    var smallPath: String? = null,
    var thumbData: ByteArray? = null
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(sessionTitle)
        out.writeString(momentTitle)
        out.writeString(weiboTitle)
        out.writeString(clipTitle)
        out.writeString(description)
        out.writeString(url)
        // writeParcelable records the Bitmap's class name ahead of its data, which is why the
        // reader must pass a class loader to readParcelable.
        out.writeParcelable(thumbBitmap, flags)
        out.writeParcelable(picBitmap, flags)
        out.writeString(smallId)
        out.writeString(smallPath)
        // A null array is written as a length of -1, and createByteArray turns that back into null
        // rather than an empty array.
        out.writeByteArray(thumbData)
    }

    companion object CREATOR : Parcelable.Creator<ShareInfoModel> {
        override fun createFromParcel(parcel: Parcel): ShareInfoModel {
            return ShareInfoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ShareInfoModel::class.java.classLoader),
                parcel.readParcelable(ShareInfoModel::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.createByteArray()
            )
        }

        override fun newArray(size: Int): Array<ShareInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
