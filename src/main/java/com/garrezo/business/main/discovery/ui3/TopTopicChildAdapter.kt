/*
 * Renders a list of TopicComposeBean items as either topic cards or ad cards, using the layout
 * resource id itself as the view type. getItemViewType chooses by whether ad is null, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then passes the ad or topic
 * part to its holder, and ListAdapter leaves item diffing to TopicItemCallback.
 */
package com.garrezo.business.main.discovery.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.ItemAdBinding
import com.garrezo.business.main.databinding.ItemTopicBinding
import com.garrezo.business.main.discovery.beans.TopicSquareAdBean
import com.garrezo.business.main.discovery.beans.TopicSquareBean
import com.garrezo.business.main.discovery.vm.TopicComposeBean
import com.garrezo.insurance.common.router.to
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.getActivity

class TopTopicChildAdapter : ListAdapter<TopicComposeBean, RecyclerView.ViewHolder>(TopicItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {

        // The type is the layout id returned by getItemViewType; any value other than the topic
        // layout creates an ad holder.
        return if (R.layout.item_topic == type) {
            val bd = ItemTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TopicItemVH(bd)
        } else {
            TopicAdItemVH(
                ItemAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holder type follows view type, so ad holders only receive items with a non-null ad.
        // Topic holders rely on topic being non-null whenever ad is null.
        if (vh is TopicAdItemVH) {
            vh.bind(item.ad!!)
        }
        if (vh is TopicItemVH) {
            vh.bind(item.topic!!)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A non-null ad always wins, so an item that has both ad and topic shows as an ad.
        return if (getItem(position).ad == null)
            R.layout.item_topic //话题
        else
            R.layout.item_ad
    }


    inner class TopicItemVH(private val binding: ItemTopicBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopicSquareBean) {
            binding.run {
                titleTv.text = item.title
                bgIv.context.getActivity().run {
                    Glide.with(this).load(item.image ?: "").into(bgIv)
                }
                timeTv.text = item.c_time
                // Tapping the image follows the topic's route when it has one; a null route makes
                // the tap do nothing.
                bgIv.clickSafety {
                    item.route?.to()
                }
            }
        }
    }

    inner class TopicAdItemVH(private val binding: ItemAdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopicSquareAdBean) {
            binding.run {
                adIv.context.getActivity().run {
                    Glide.with(this).load(item.image).into(adIv)
                }
                // Same tap behaviour as topic cards: the ad's route is followed only when it is
                // non-null.
                adIv.clickSafety {
                    item.route?.to()
                }
            }
        }
    }
}
