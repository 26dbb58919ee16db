/*
 * Builds one banner page for each Detail in an auto-scrolling pager. Each page inflates a binding,
 * loads the item's image into it, adds it to the container and, on click, reports a tracking event
 * and then follows the item's route. sectionType chooses both the image style and the tracking
 * label: "top_banner" gets a plain image and "首页_banner01", while any other value gets 6dp rounded
 * corners and "首页_banner02". The loop flag is passed unchanged to the base adapter.
 */
package com.garrezo.business.main.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.databinding.ItemBannerBinding
import com.garrezo.business.main.home.bean.Detail
import com.garrezo.insuarce.ui.AutoScrollPagerAdapter
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.order
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.toFormatTime
import com.garrezo.lib.ext.clickSafety

class BannerAdapter(
    images: List<Detail>,
    loop: Boolean = true,
    sectionType: String
) : AutoScrollPagerAdapter<Detail>(images, loop) {

    /**
     * Kept as a property because a plain constructor parameter cannot be read later inside
     * instantiateItem.
     */
    private val sectionType = sectionType

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageUrl = getItem(position)
        val itemBinding = ItemBannerBinding.inflate(LayoutInflater.from(container.context))

        // Both branches use FIT_XY, so the only difference is the radius transform.
        if (sectionType == "top_banner") {
            itemBinding.bannerImage.scaleType = ImageView.ScaleType.FIT_XY
            ImageLoadFactory.imageLoader.loadImage(itemBinding.bannerImage, imageUrl?.image)
        } else {
            itemBinding.bannerImage.scaleType = ImageView.ScaleType.FIT_XY
            ImageLoadFactory.imageLoader.loadImage(
                itemBinding.bannerImage,
                imageUrl?.image,
                ImageLoader.TransFormType(ImageLoader.TransFormEnum.RadiusTrans, dp2px(6))
            )
        }
        container.addView(itemBinding.root)
        // The order is 1-based, so position 0 reports "1". The title is the item name followed by
        // today's date as yyyyMMdd.
        itemBinding.root.clickSafety {
            clickEvent()
                .content(if (sectionType == "top_banner") "首页_banner01" else "首页_banner02")
                .title("${imageUrl?.name}${System.currentTimeMillis().toFormatTime("yyyyMMdd")}")
                .type("2")
                .order("${position + 1}")
                .report()
            // The route is followed only after the event is reported, and it is skipped when the
            // item or its route is null.
            imageUrl?.route?.to()
        }
        return itemBinding.root
    }
}
