/*
 * Binds each History to a card with cover, title and time, and on tap opens the swipe video route
 * with the adapter's whole data as a JSON list of VideoContent, starting at the tapped row. The
 * list field caches that converted list between taps and is rebuilt when it no longer matches
 * data. anchorInfo is set by ReplayActivity and passed on as anchor name and icon.
 */
package com.garrezo.insurance.video.live.ui

import android.os.Bundle
import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.insurance.common.router.VideoContent
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.live.beans.History
import com.garrezo.insurance.video.live.beans.PlannerInfo
import kotlinx.android.synthetic.main.item_repaly_icon.view.*

class ReplayCardAdapter :
    BaseQuickAdapter<History, BaseViewHolder>(R.layout.item_repaly_icon) {

    // Reused across taps and compared with data by size and by video id order.
    private var list = mutableListOf<VideoContent>()

    // Assigned by ReplayActivity when a planner is applied; read only when a card is tapped.
    var anchorInfo: PlannerInfo? = null

    override fun convert(holder: BaseViewHolder, item: History) {
        Log.i("111", "convert:" + holder.layoutPosition + " ")
        holder.itemView.run {
            ImageLoadFactory.getImageLoader().loadImage(
                ivReplayIcon,
                item.image,
                ImageLoader.TransFormType(ImageLoader.TransFormEnum.RadiusTrans, 6.dp2px())
            )

            tvReplayTitle.text = item.title
            tvReplayTime.text = item.time

            // Set on each bind, but it reads data at tap time, so it uses the adapter's current
            // items.
            setOnClickListener {
                val gson = Gson()
                // Rebuild the swipe list only when it no longer matches the adapter data
                val json =
                    gson.toJson(list.takeIf { cached -> cached.size == data.size && cached.map { v -> v.video_id } == data.map { h -> h.videoId } }
                        ?: list.apply {
                            // Cleared and refilled in place, so the same list object stays cached;
                            // for example, an empty cache against three items differs in size and
                            // is rebuilt with three entries.
                            clear()
                            data.forEach {
                                this.add(
                                    VideoContent(
                                        content = it.title, coverImage = it.image, type = "1",
                                        tags = emptyList<String>(), video_duration = "", video_id = it.videoId, isReplay = true
                                    )
                                )
                            }
                        })

                // With one header, tapping the third data row (adapterPosition 3) gives a swipe
                // index of 2.
                val bundle = Bundle()
                // The row's index in data (the adapter position less the header) is the starting
                // index into the list built from data.
                bundle.putInt("swipe_video_index", holder.adapterPosition - headerLayoutCount)
                bundle.putString("swipe_video_list", json)
                bundle.putString(
                    "anchorName",
                    anchorInfo?.pName
                )
                bundle.putString(
                    "anchorIcon",
                    anchorInfo?.pImage
                )
                // Same route and bundle keys as the header tap in ReplayActivity.
                goWithParams(
                    "/video/SWIPE_VIDEO",
                    bundle
                )
            }
        }
    }
}
