/*
 * Lets a RecyclerView diff match topic-square rows and decide which to rebind; rows must first
 * agree on their ad, label and hot-list flags and their topic, then the row kind picks the check.
 */
package com.garrezo.business.main.discovery.ui3

import androidx.recyclerview.widget.DiffUtil

class TopicItemCallback2: DiffUtil.ItemCallback<TopicSquareItem>() {

    override fun areItemsTheSame(oldItem: TopicSquareItem, newItem: TopicSquareItem): Boolean {
        val sameType = newItem.isAd == oldItem.isAd
                && newItem.isLabel == oldItem.isLabel
                && newItem.isHotList == oldItem.isHotList
                && newItem.topic == oldItem.topic
        if (!sameType) {
            return false
        }
        // A hot-list or label row that passed the flag check counts as the same row without any id
        // compare.
        if (newItem.isHotList || newItem.isLabel) {
            return true
        }
        if (newItem.isAd) {
            return newItem.ad?.id == oldItem.ad?.id
        }
        return newItem.topic?.id == oldItem.topic?.id
    }

    override fun areContentsTheSame(oldItem: TopicSquareItem, newItem: TopicSquareItem): Boolean {
        // A hot-list row always reports changed contents, so it is rebound on every diff; label
        // rows likewise return false below.
        if (newItem.isAd != oldItem.isAd || newItem.isHotList) {
            return false
        }
        if (newItem.isAd) {
            return newItem.ad?.image == oldItem.ad?.image
        }
        if (newItem.isLabel) {
            return false
        }
        return newItem.topic?.title == oldItem.topic?.title
                && newItem.topic?.image == oldItem.topic?.image
                && newItem.topic?.c_time == oldItem.topic?.c_time
    }
}
