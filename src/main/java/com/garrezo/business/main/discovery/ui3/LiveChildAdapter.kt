/*
 * Builds the pages of a live carousel, one card per LiveDetail, on top of AutoScrollPagerAdapter,
 * which takes the list and the loop and auto scroll flags. Each card shows the cover image, a
 * badge chosen by liveStatus and the presenter when pUid is set. A click opens the item's route,
 * or a fixed live preview path when the item has none.
 */
package com.garrezo.business.main.discovery.ui3

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.sina.lib.image.loadImage
import com.garrezo.business.main.databinding.LayoutDiscoveryLiveCardBinding
import com.garrezo.business.main.discovery.beans.LiveDetail
import com.garrezo.business.main.discovery.beans.liveCoverImage
import com.garrezo.insuarce.ui.AutoScrollPagerAdapter
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.router.to
import com.garrezo.lib.ext.clickSafety

class LiveChildAdapter(data: List<LiveDetail>?, loop: Boolean, autoScroll: Boolean = false) : AutoScrollPagerAdapter<LiveDetail>(data, loop, autoScroll) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val data = getItem(position)
        val binding = LayoutDiscoveryLiveCardBinding.inflate(LayoutInflater.from(container.context))
        // getItem must give a non-null item for each position the pager asks for, since a null
        // throws here.
        bindLiveItemView(binding, data!!)
        container.addView(binding.root)
        return binding.root
    }

    private fun bindLiveItemView(child: LayoutDiscoveryLiveCardBinding, item: LiveDetail) {
        val context = child.root.context
        val iv = child.iv
        iv.loadImage(item.liveCoverImage)
        // All three badges are hidden first, so a liveStatus outside 0 to 2 shows none of them.
        child.playbackTv.isVisible = false
        child.livingTV.isVisible = false
        child.noticeTV.isVisible = false
        when (item.liveStatus) {
            0 -> { //回放
                child.playbackTv.isVisible = true
            }

            1 -> { //直播
                child.livingTV.isVisible = true
            }

            2 -> { //预告
                child.noticeTV.isVisible = true
                child.noticeTimeTv.text = item.startTime
            }
        }
        // The name and avatar are set only when pUid is non-empty; otherwise the layout's own
        // values stay.
        if (!item.pUid.isNullOrEmpty()) {
            child.userName.text = item.pName
            Glide.with(context)
                .load(item.pImage)
                .into(child.userImage)
        }
        child.root.clickSafety {
            val route = item.route
            if (route == null) {
                go("/video/LIVE_PREVIEW")
            } else {
                route.to()
            }
        }
    }
}
