/*
 * Supplies banner pages to an auto-scrolling pager: each page inflates a banner layout, loads the
 * Detail's image, adds itself to the container and follows the Detail's route when clicked.
 */
package com.garrezo.business.main.discovery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.discovery.beans.Detail
import com.garrezo.insuarce.ui.AutoScrollPagerAdapter
import com.garrezo.insurance.common.router.to
import com.garrezo.lib.ext.clickSafety

/**
 * Looping defaults on only for more than one image; a null list counts as zero.
 */
class BannerAdapter(
    images: List<Detail>?, loop: Boolean = images?.size?:0>1,
) : AutoScrollPagerAdapter<Detail>(images, loop) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = getItem(position)!!
        val  view = LayoutInflater.from(container.context).inflate(R.layout.item_banner, container, false).apply {
            ImageLoadFactory.imageLoader.loadImage(findViewById(R.id.bannerImage),item.image)
            container.addView(this)
            clickSafety {
                 item.route?.let {
                     it.to()
                 }
            }
        }
        return view
    }
}
