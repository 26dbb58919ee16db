/*
 * Binds each Product to a recycled insurance card: image, name, introduction, insurer name, one
 * chip per product point and a badge for two special status values. The click listener then
 * chooses between a dialog for those statuses and navigation through the product's route.
 */
package com.garrezo.business.main.home.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.home.bean.Product
import com.garrezo.insurance.common.router.callService
import com.garrezo.insurance.common.router.to

class ProductAdapter : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.item_insurance_card) {
    override fun convert(holder: BaseViewHolder, product: Product) {
        with(holder.itemView) {
            ImageLoadFactory.imageLoader.loadImage(findViewById<ShapeableImageView>(R.id.image), product.image)
            findViewById<TextView>(R.id.productNameTv).text = product.productName
            findViewById<TextView>(R.id.dspTv).text = product.introduction
            findViewById<TextView>(R.id.companyNameTv).text = product.insurerName
            val tagsGroup = findViewById<ChipGroup>(R.id.tagsGroup)
            // Item views are reused, so chips from the previously bound product are cleared first;
            // points x and y yield two chips, while a null or empty list hides the group.
            tagsGroup.removeAllViews()
            val points = product.productPoint
            if (points.isNullOrEmpty()) {
                tagsGroup.visibility = View.GONE
            } else {
                tagsGroup.visibility = View.VISIBLE
                points.forEach { p ->
                    val chip = LayoutInflater.from(context)
                        .inflate(R.layout.item_tag_chip, tagsGroup, false) as TextView
                    chip.text = p
                    tagsGroup.addView(chip)
                }
            }
            val preSellTv = findViewById<AppCompatTextView>(R.id.preSellTv)
            // Reset on every bind so a recycled view does not keep a former product's badge; only
            // 下架, labelled 停售, and 预售 show it.
            preSellTv.visibility = View.GONE
            if (product.status == "下架") {
                preSellTv.visibility = View.VISIBLE
                preSellTv.text = "停售"
                preSellTv.setBackgroundResource(R.drawable.ic_recommend_stop)
            } else if (product.status == "预售") {
                preSellTv.visibility = View.VISIBLE
                preSellTv.text = "预售"
                preSellTv.setBackgroundResource(R.drawable.ic_recommend_pre)
            }
            // Set on each bind, replacing the listener of the item's earlier product.
            setOnClickListener {
                // Both status values open the dialog instead of navigating, so the route is never
                // followed for them.
                if (product.status == "下架" || product.status == "预售") {
                    // The title depends on which of the two statuses applies; the positive button
                    // calls callService on the view's context and the negative one only dismisses.
                    AlertDialog.Builder(context)
                        .setTitle(if (product.status == "下架") "产品已下架" else "产品预售中")
                        .setMessage("如有疑问,请咨询您的专属经纪人,或拨打客服400-0000-000")
                        .setPositiveButton("拨打") { dialog, which ->
                            context?.let { ctx ->
                                ctx.callService()
                            }
                        }
                        .setNegativeButton("取消") { dialog, which ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    // Other statuses follow the route with to; a null route makes the click do
                    // nothing.
                    product.route?.let {
                        to(it)
                    }
                }
            }
        }
    }
}
