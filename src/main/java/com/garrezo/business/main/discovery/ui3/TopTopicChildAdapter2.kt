/*
 * Shows a mixed list of topic-square entries in a RecyclerView, using one of four row layouts per
 * entry: an ad banner, a single topic, a block of up to four hot-recommendation images, or a label
 * row. getItemViewType checks which field of each TopicSquareItem is set and returns a layout id.
 * onCreateViewHolder turns that id into a holder, and onBindViewHolder dispatches on the holder's
 * class. ListAdapter diffs the rows with TopicItemCallback2, so data arrives through submitList.
 * Taps open the bean's route through to(), or a fixed path through go().
 */
package com.garrezo.business.main.discovery.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sina.lib.image.loadImage
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.ItemAdBinding
import com.garrezo.business.main.databinding.ItemHotTopic2Binding
import com.garrezo.business.main.databinding.ItemHotTopicNew2Binding
import com.garrezo.business.main.databinding.ItemLabelBinding
import com.garrezo.business.main.discovery.beans.TopicSquareAdBean
import com.garrezo.business.main.discovery.beans.TopicSquareBean
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.router.to
import com.garrezo.lib.ext.activity
import com.garrezo.lib.ext.clickSafety

class TopTopicChildAdapter2 :
    ListAdapter<TopicSquareItem, RecyclerView.ViewHolder>(TopicItemCallback2()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        type: Int
    ): RecyclerView.ViewHolder {
        // The type is a layout id from getItemViewType. R.layout.item_ad has no branch of its own,
        // so ad rows reach the else branch and get TopicAdItemVH.
        return when (type) {
            R.layout.item_topic -> {
                TopicItemVH(
                    ItemHotTopic2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            R.layout.item_hot_topic_new2 -> {
                HotTopicItemVH(
                    ItemHotTopicNew2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            R.layout.item_label -> {
                LabelItemVH(
                    ItemLabelBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                TopicAdItemVH(
                    ItemAdBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(
        vh: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // Each holder class matches one view type, and that type was chosen only when the same
        // field was non-null. This pairing is what the !! rely on.
        if (vh is TopicAdItemVH) vh.bind(item.ad!!)
        if (vh is TopicItemVH) vh.bind(item.topic!!)
        if (vh is HotTopicItemVH) vh.bind(item.hotRecommendList)
        // With two or fewer rows in the whole list, the label shows its empty view. With three or
        // more rows, it hides that view.
        if (vh is LabelItemVH) vh.bind(itemCount <= 2)
    }

    /**
     * The order of checks settles items with several fields set. For example, an item with both ad
     * and topic becomes an ad row.
     */
    override fun getItemViewType(position: Int) = getItem(position).run {
        when {
            ad != null -> R.layout.item_ad
            topic != null -> R.layout.item_topic
            hotRecommendList != null -> R.layout.item_hot_topic_new2
            else -> R.layout.item_label
        }
    }

    inner class HotTopicItemVH(private val binding: ItemHotTopicNew2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: List<TopicSquareBean>?) {
            // Listeners are set again on every bind, so a recycled holder never keeps the route of
            // an earlier item.
            binding.more.clickSafety {
                go("/main/hot_recommend")
            }
            if (item.isNullOrEmpty()) {
                binding.emptyLL.visibility = View.VISIBLE
                binding.contentCL.visibility = View.GONE
            } else {
                binding.emptyLL.visibility = View.GONE
                binding.contentCL.visibility = View.VISIBLE
                // All four slots are hidden first because the holder may be recycled from a bind
                // that showed more images. For example, a two-item list shows only iv1 and iv2.
                // Items at index 4 or later have no slot and are skipped.
                binding.iv1.visibility = View.GONE
                binding.iv2.visibility = View.GONE
                binding.iv3.visibility = View.GONE
                binding.iv4.visibility = View.GONE
                item.forEachIndexed { index, bean ->
                    when (index) {
                        0 -> {
                            binding.iv1.visibility = View.VISIBLE
                            binding.iv1.loadImage(bean.image)
                            binding.iv1.clickSafety {
                                bean.route?.to()
                            }
                        }
                        1 -> {
                            binding.iv2.visibility = View.VISIBLE
                            binding.iv2.loadImage(bean.image)
                            binding.iv2.clickSafety {
                                bean.route?.to()
                            }
                        }
                        2 -> {
                            binding.iv3.visibility = View.VISIBLE
                            binding.iv3.loadImage(bean.image)
                            binding.iv3.clickSafety {
                                bean.route?.to()
                            }
                        }
                        3 -> {
                            binding.iv4.visibility = View.VISIBLE
                            binding.iv4.loadImage(bean.image)
                            binding.iv4.clickSafety {
                                bean.route?.to()
                            }
                        }
                    }
                }
            }
        }
    }

    inner class TopicAdItemVH(private val binding: ItemAdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopicSquareAdBean) {
            // Glide is tied to the activity reached through the view's context, not to the view
            // itself.
            Glide.with(binding.adIv.context.activity).load(item.image).into(binding.adIv)
            binding.adIv.clickSafety {
                item.route?.to()
            }
        }
    }

    inner class TopicItemVH(private val binding: ItemHotTopic2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopicSquareBean) {
            binding.run {
                titleTv.text = item.title
                // A null image is passed to Glide as an empty string rather than as null.
                Glide.with(iv.context.activity).load(item.image ?: "").into(iv)
                timeTv.text = item.c_time
            }
            // The whole row is the tap target, and a topic with a null route does nothing when
            // tapped.
            binding.root.clickSafety {
                item.route?.to()
            }
        }
    }

    inner class LabelItemVH(private val binding: ItemLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Visibility is set in both branches because holders are reused between rows.
         */
        fun bind(empty: Boolean) {
            if (empty)
                binding.emptyLL.visibility = View.VISIBLE
            else
                binding.emptyLL.visibility = View.GONE
        }
    }
}
