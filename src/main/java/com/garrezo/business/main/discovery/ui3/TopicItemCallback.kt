/*
 * Tells DiffUtil how to compare TopicComposeBean rows: an ad and a topic never match, ads match by
 * ad id and compare only by image, and topics match by topic id and compare by title, image and
 * c_time.
 */
package com.garrezo.business.main.discovery.ui3

import androidx.recyclerview.widget.DiffUtil
import com.garrezo.business.main.discovery.vm.TopicComposeBean
import com.garrezo.business.main.discovery.vm.isAd

class TopicItemCallback : DiffUtil.ItemCallback<TopicComposeBean>() {
    override fun areItemsTheSame(oldItem: TopicComposeBean, newItem: TopicComposeBean): Boolean {
        return if (newItem.isAd() != oldItem.isAd()) {
            false
        } else
            if (newItem.isAd()) {
                newItem.ad?.id == oldItem.ad?.id
            } else {
                newItem.topic?.id == oldItem.topic?.id
            }
    }

    override fun areContentsTheSame(oldItem: TopicComposeBean, newItem: TopicComposeBean): Boolean {
        return if (newItem.isAd() != oldItem.isAd()) {
            false
        } else
            if (newItem.isAd()) {
                newItem.ad?.image == oldItem.ad?.image
            } else {
                // Changes to any other topic field count as no change, so the row's view is not
                // rebound.
                newItem.topic?.title == oldItem.topic?.title
                        && newItem.topic?.image == oldItem.topic?.image
                        && newItem.topic?.c_time == oldItem.topic?.c_time
            }
    }

}
