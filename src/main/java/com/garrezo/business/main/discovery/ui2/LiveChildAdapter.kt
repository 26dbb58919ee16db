/*
 * Pager adapter that inflates one live card per Content item, shows a badge by live status plus
 * the publisher when present, and routes clicks. Item lookup, looping and auto-scroll are left to
 * AutoScrollPagerAdapter.
 */
package com.garrezo.business.main.discovery.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sina.lib.image.loadImage
import com.garrezo.business.main.databinding.LayoutDiscoveryLiveCardBinding
import com.garrezo.business.main.discovery.beans.Content
import com.garrezo.business.main.discovery.beans.cover
import com.garrezo.insuarce.ui.AutoScrollPagerAdapter
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.router.to
import com.garrezo.lib.ext.clickSafety

class LiveChildAdapter(
    data: List<Content>?,
    loop: Boolean,
    autoScroll: Boolean = false,
) : AutoScrollPagerAdapter<Content>(data, loop, autoScroll) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = getItem(position)
        val child =
            LayoutDiscoveryLiveCardBinding.inflate(LayoutInflater.from(container.context))
        // Throws if getItem returns null for this position.
        bindLiveItemView(child, item!!)
        // The card is inflated without a parent, added to the container here, and its root is
        // returned as the page key.
        container.addView(child.root)
        return child.root
    }

    private fun bindLiveItemView(child: LayoutDiscoveryLiveCardBinding, item: Content) {
        val context = child.root.context
        val iv = child.iv
        iv.loadImage(item.cover)

        // All badges are reset first, so a liveStatus other than 0, 1 or 2 shows none, and only
        // status 2 fills the start time.
        child.playbackTv.visibility = View.GONE
        child.livingTV.visibility = View.GONE
        child.noticeTV.visibility = View.GONE

        when (item.liveStatus) {
            0 -> {//回放
                child.playbackTv.visibility = View.VISIBLE
            }
            1 -> {//直播中
                child.livingTV.visibility = View.VISIBLE
            }
            2 -> {//即将开播
                child.noticeTV.visibility = View.VISIBLE
                child.noticeTimeTv.text = item.startTime
            }
        }

        // Name and avatar are set only when pUid is non-empty; otherwise the card keeps whatever
        // the layout shows.
        if (!item.pUid.isNullOrEmpty()) {
            child.userName.text = item.pName
            Glide.with(context).load(item.pImage).into(child.userImage)
        }
        child.root.clickSafety {
            // A null route falls back to the fixed live preview path.
            if (item.route == null) {
                go("/video/LIVE_PREVIEW")
            } else {
                to(item.route)
            }
        }

    }
}
