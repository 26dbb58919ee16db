/*
 * Binds playback entries to cover-and-title cells and opens the swipe video page on tap. The whole
 * list goes with the tapped entry's index, so the target page gets the list and where to start.
 */
package com.garrezo.business.main.discovery.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.garrezo.business.main.databinding.ItemPlaybackBinding
import com.garrezo.business.main.discovery.beans.Content
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.getActivity

class PlaybackListAdapter(val data: List<Content>?) :
    RecyclerView.Adapter<PlaybackListAdapter.PlaybackItemVH>() {

    /**
     * Serialized once at construction. Gson writes the string "null" for a null list.
     */
    var itemsStr: String = Gson().toJson(data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaybackListAdapter.PlaybackItemVH {
        val binding = ItemPlaybackBinding.inflate(LayoutInflater.from(parent.context))
        return PlaybackItemVH(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the !! in onBindViewHolder is never reached with a null
        // list.
        return data?.size ?: 0
    }

    override fun onBindViewHolder(vh: PlaybackListAdapter.PlaybackItemVH, position: Int) {
        vh.bind(data!![position])
    }

    inner class PlaybackItemVH(private val binding: ItemPlaybackBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Content) {
            if (item.coverImage.isNotEmpty()) {
                Glide.with(binding.iv.context.getActivity()).load(item.coverImage)
                    .into(binding.iv)
            } else {
                // Clearing stops a load left over from the view's previous item, so a recycled
                // cell doesn't keep an old cover.
                Glide.with(binding.iv.context.getActivity()).clear(binding.iv)
                binding.iv.setImageDrawable(null)
            }
            binding.title.text = item.content
            binding.root.clickSafety {
                // indexOf finds the first equal entry, so with duplicates the index can be earlier
                // than the tapped position.
                val indexOf = data?.indexOf(item) ?: 0
                val bundle = Bundle().apply {
                    putInt("swipe_video_index", indexOf)
                    putString("swipe_video_list", itemsStr)
                }
                goWithParams("/video/SWIPE_VIDEO", bundle)
            }
        }
    }
}
