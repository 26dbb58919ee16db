/*
 * Carries the live room's base info, which Gson fills from live_info, share_route and
 * planner_info, and writes it to a Parcel by hand. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order: the Live part, then the route as a Serializable, then the planner
 * list.
 */
package com.garrezo.insurance.video.live.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garrezo.insurance.common.router.Route
import java.io.Serializable
import java.util.ArrayList

/***
 * 获取直播基础信息
 */

data class LiveInfo(
    @SerializedName("live_info")
    val live: Live = Live(),
    @SerializedName("share_route")
    val route: Route? = null, //分享内容
    @SerializedName("planner_info")
    val plannerInfo: List<PlannerInfo?>? = emptyList(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        live.writeToParcel(out, flags)
        out.writeSerializable(route as Serializable?)
        // A null list is written as a single 0 flag. Otherwise the writer puts 1, then the size,
        // then for each item 0 for null or 1 followed by its data, so [a, null] gives 1, 2, 1, a's
        // fields, 0.
        if (plannerInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(plannerInfo.size)
            plannerInfo.forEach { item ->
                item.let {
                    if (item == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        item.writeToParcel(out, flags)
                    }
                }

            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LiveInfo> {
        override fun createFromParcel(parcel: Parcel): LiveInfo {
            return LiveInfo(
                Live.createFromParcel(parcel),
                parcel.readSerializable() as Route?,
                plannerInfo = run {
                    // A 0 flag rebuilds the list as null, not as an empty list, which matches what
                    // the writer did.
                    if(parcel.readInt()==0) null
                    else{
                        val length=parcel.readInt()
                        val list=ArrayList<PlannerInfo?>(length)
                        for(i in 0 until length){
                            list.add(if(parcel.readInt()==0) null else PlannerInfo.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<LiveInfo?> {
            return arrayOfNulls(size)
        }
    }
}
