/*
 * Binds each live-stream product row: a 1-based rank, name, description, price label and a rounded
 * image, plus a status badge chosen from startStatus. The two click handlers only pass data
 * outward: the explain button hands the product name to the callback set through clickAction, and
 * the buy button hands the route to the one set through routeAction. Both callbacks are read when
 * the click happens, so they can be set or replaced after the list is bound.
 */
package com.garrezo.insurance.video.live.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.socket.beans.LiveProductModel
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.video.R

class LiveProductAdapter :
    BaseQuickAdapter<LiveProductModel, BaseViewHolder>(R.layout.item_live_product) {

    /**
     * Stays null until clickAction is called, so a click before then does nothing.
     */
    private var mClickAction : ((String) -> Unit)? = null

    fun clickAction(action: ((String) -> Unit)) {
        mClickAction = action
    }

    private var mRouteAction : ((Route) -> Unit)? = null

    fun routeAction(action: ((Route) -> Unit)) {
        mRouteAction = action
    }

    override fun convert(holder: BaseViewHolder, item: LiveProductModel) {
        with(holder.itemView) {

            // Only the first item hides the top spacer; set it on every bind since holders are recycled
            holder.setGone(R.id.vSpace, holder.absoluteAdapterPosition == 0)

            holder.setText(
                R.id.productNameTv,
                item.productName
            )
            // The rank comes from the adapter position, not the model, so the row at position 2
            // shows "3".
            holder.setText(R.id.tvType, (holder.absoluteAdapterPosition + 1).toString())

            holder.setText(R.id.dspTv, item.description)

            holder.setText(R.id.tvPriceLabel, item.showPrice)

            val imageView = holder.getView<ImageView>(R.id.ivProduct)
            ImageLoadFactory.getImageLoader()
                .loadImage(imageView, item.productImage,
                    ImageLoader.TransFormType(ImageLoader.TransFormEnum.RadiusTrans, dp2px(5))
                )

            // Listeners are set again on every bind so that a recycled holder acts on its current
            // item; a null product name or route makes the click do nothing.
            holder.getView<TextView>(R.id.tvExplain).setOnClickListener {
                item.productName?.let { mClickAction?.invoke(it) }
            }
            holder.getView<TextView>(R.id.tvBuy).setOnClickListener {
                item.route?.let { mRouteAction?.invoke(it) }
            }

            val state = holder.getView<TextView>(R.id.tvExplainState)
            // Only "0" and "2" are matched; any other value, null included, falls through to the
            // in-progress badge.
            when (item.startStatus) {
                // 未讲解
                "0" -> {
                    // Shown explicitly because a recycled holder may still have it hidden from the
                    // in-progress branch.
                    visible(holder.getView(R.id.tvExplain))
                    holder.setVisible(R.id.ivNoExplain, true)
                        .setVisible(R.id.awvExplaining, false)
                    state.setBackgroundResource(R.drawable.shape_d8_r6)
                    state.text = "未讲解"
                }

                // 已讲解
                "2" -> {
                    visible(holder.getView(R.id.tvExplain))
                    holder.setVisible(R.id.ivNoExplain, true)
                        .setVisible(R.id.awvExplaining, false)
                    state.setBackgroundResource(R.drawable.shape_d8_r6)
                    state.text = "已讲解"
                }

                // 讲解中
                else -> {
                    gone(holder.getView(R.id.tvExplain))
                    state.setBackgroundResource(R.drawable.shape_fbba99_r6)
                    state.text = "讲解中"
                    holder.setVisible(R.id.ivNoExplain, false)
                        .setVisible(R.id.awvExplaining, true)
                }
            }
        }
    }
}
