/*
 * Shows a list of TopicSquareItem rows, each either an ad image or a topic image, with the holder
 * picked by whether the row carries an ad. getItemViewType returns a layout id, and
 * onCreateViewHolder inflates the matching binding from that id. onBindViewHolder then hands the
 * ad or topic bean to its holder, which loads the image with Glide and routes on click.
 */
package com.garrezo.business.main.discovery.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.ItemAd2Binding
import com.garrezo.business.main.databinding.ItemTopic2Binding
import com.garrezo.business.main.discovery.beans.TopicSquareAdBean
import com.garrezo.business.main.discovery.beans.TopicSquareBean
import com.garrezo.insurance.common.router.to
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.getActivity

class TopTopicChildAdapter3 :
    ListAdapter<TopicSquareItem, RecyclerView.ViewHolder>(TopicItemCallback2()) {
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // Any type other than item_topic2 builds an ad holder, so the two branches cover every
        // value getItemViewType returns.
        return if (R.layout.item_topic2 == type) {
            val binding = ItemTopic2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            TopicItemVH(binding)
        } else {
            val binding = ItemAd2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            TopicAdItemVH(binding)
        }
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // ad!! holds because the ad holder is only created for rows whose ad is non-null; a topic
        // row must carry a non-null topic, or topic!! throws.
        if (vh is TopicAdItemVH) vh.bind(item.ad!!)
        if (vh is TopicItemVH) vh.bind(item.topic!!)
    }

    // The layout id doubles as the view type
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).ad != null) R.layout.item_ad2 else R.layout.item_topic2
    }

    inner class TopicItemVH(private val binding: ItemTopic2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopicSquareBean) {
            // A null image is loaded as an empty string, and a null route makes the click do
            // nothing.
            Glide.with(binding.bgIv.context.getActivity()).load(item.image ?: "").into(binding.bgIv)
            binding.bgIv.clickSafety {
                item.route?.to()
            }
        }
    }

    inner class TopicAdItemVH(private val binding: ItemAd2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopicSquareAdBean) {
            Glide.with(binding.adIv.context.getActivity()).load(item.image).into(binding.adIv)
            binding.adIv.clickSafety {
                item.route?.to()
            }
        }
    }
}
