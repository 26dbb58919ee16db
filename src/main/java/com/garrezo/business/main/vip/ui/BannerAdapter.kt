/*
 * Banner pager over Detail items: each page inflates a banner layout, loads the item's image with
 * a default VIP drawable, and routes to the item's route when tapped. Looping is on by default
 * only when there are two or more images.
 */
package com.garrezo.business.main.vip.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.vip.beans.Detail
import com.garrezo.insuarce.ui.AutoScrollPagerAdapter
import com.garrezo.insurance.common.router.to
import com.garrezo.lib.ext.clickSafety

/**
 * Banner 广告图
 */
class BannerAdapter(
    images: List<Detail>?,
    loop: Boolean = (images?.size ?: 0) > 1
) : AutoScrollPagerAdapter<Detail>(images, loop) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The item is asserted non-null, so a null from getItem throws NullPointerException here.
        val item = getItem(position)!!
        val root = LayoutInflater.from(container.context)
            .inflate(R.layout.item_vip_banner, container, false)
            .apply {
                ImageLoadFactory.imageLoader.loadImage(
                    findViewById<ImageView>(R.id.bannerImage),
                    item.image,
                    R.drawable.ic_default_vip
                )
            }
        // The pager expects the page to be added to the container and the same view returned as
        // the page's key.
        container.addView(root)
        root.clickSafety {
            // A null route makes the tap do nothing.
            item.route?.to()
        }
        return root
    }
}
