/*
 * Binds EquityCard items to service card rows. Each row loads the card image with 6 dp rounded
 * corners, picks a level badge from the level string, shows the name and the price after a yuan
 * sign, and routes to the item's route when tapped.
 */
package com.garrezo.business.main.vip.ui

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.vip.beans.EquityCard
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.dp2px

/**
 * VIP 服务
 */
class EquityCardAdapter : BaseQuickAdapter<EquityCard, BaseViewHolder>(R.layout.item_vip_service) {
    override fun convert(holder: BaseViewHolder, item: EquityCard) {
        holder.itemView.apply {
            ImageLoadFactory.imageLoader.loadImage(
                findViewById<ImageView>(R.id.ivVip),
                item.image,
                ImageLoader.TransFormType(ImageLoader.TransFormEnum.RadiusTrans, dp2px(6))
            )
            // Level "2" maps to gold, "3" to silver and "4" to super silver; any other value falls
            // back to the normal badge.
            findViewById<ImageView>(R.id.ivVipLevel).setImageResource(
                when (item.level) {
                    "2" -> R.drawable.ic_gold_level
                    "3" -> R.drawable.ic_silver_level
                    "4" -> R.drawable.ic_super_silver_level
                    else -> R.drawable.ic_normal_level
                }
            )
            findViewById<TextView>(R.id.tvServiceVipName).text = item.name
            // The price is inserted as-is, so 30 shows as "￥30".
            findViewById<TextView>(R.id.tvSaveMoney).text = "￥${item.price}"

            // The listener is replaced on every bind, so a recycled row always routes for the item
            // it currently shows.
            this.setOnClickListener {
                item.route?.to()
            }
        }
    }
}
