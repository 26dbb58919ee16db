/*
 * Binds each level entry to a card with its image, a click that follows its route, a marker for
 * the user's current and next level, and a connecting line whose margins depend on the card's
 * place in the list. The owning fragment sets vipLevel before data arrives, and pos is updated as
 * a side effect of binding.
 */
package com.garrezo.insurance.mine.minefg

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.beans.Detail

/**
 * 用户vip等级
 */
class VipGradeAdapter(list: MutableList<Detail>) : BaseQuickAdapter<Detail, BaseViewHolder>(R.layout.item_vip_right_card, list) {
    var pos = 0
    /**
     * With this default, only entries of level -2 or -1 could be marked as current or next.
     */
    var vipLevel = -2
    override fun convert(holder: BaseViewHolder, item: Detail) {
        holder.itemView.apply {
            setOnClickListener {
                item.route?.run { to() }
            }
            ImageLoadFactory.getImageLoader()
                .loadImage(this.findViewById<ImageView>(R.id.ivVipRight), item.image)
            // Only the current and next levels get an icon. The icon and selected state are
            // cleared first so recycled views do not keep those of their previous item.
            findViewById<View>(R.id.rivVipIndicatorReceive).isSelected = false
            findViewById<ImageView>(R.id.ivVipLevel).setImageDrawable(null)
            if (vipLevel == item.level.toInt()) {
                // Holds the position of the current-level card as of its latest bind, so it is
                // only meaningful once that card has been bound.
                pos = holder.adapterPosition
                findViewById<View>(R.id.rivVipIndicatorReceive).isSelected = true
                findViewById<ImageView>(R.id.ivVipLevel).setImageResource(R.drawable.ic_vip_current)
            } else if (vipLevel + 1 == item.level.toInt()) {
                findViewById<ImageView>(R.id.ivVipLevel).setImageResource(R.drawable.ic_vip_to_be_upgrade)
            }

            (findViewById<View>(R.id.vVipLine).layoutParams as ConstraintLayout.LayoutParams).run {
                // The first card's line starts 5dp in and the last card's ends 5dp short, while
                // inner ends overhang by 1.5dp so the lines of neighbouring cards overlap.
                if (holder.adapterPosition == 0) {
                    setMargins(dp2px(5f), dp2px(5f), dp2px(-1.5f), 0)
                } else if (holder.adapterPosition == itemCount - 1) {
                    setMargins(dp2px(-1.5f), dp2px(5f), dp2px(5f), 0)
                } else {
                    setMargins(dp2px(-1.5f), dp2px(5f), dp2px(-1.5f), 0)
                }
            }

        }
    }

}
