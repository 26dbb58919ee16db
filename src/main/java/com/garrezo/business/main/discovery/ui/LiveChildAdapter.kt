/*
 * Provides the pages of an auto-scrolling live-content pager, inflating one item_live view for
 * each Content item. instantiateItem inflates the view, binds it through bindLiveItemView, adds it
 * to the container and returns it as the page object. Binding first resets the optional sections
 * to a default visibility. It then turns parts on according to liveStatus and the presence of a
 * user id, and sets a click action that routes either to item.route or to a fixed preview path.
 */
package com.garrezo.business.main.discovery.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.sina.lib.image.loadImage
import com.garrezo.business.main.R
import com.garrezo.business.main.discovery.beans.Content
import com.garrezo.business.main.discovery.beans.cover
import com.garrezo.business.main.discovery.beans.formattedVideoDuration
import com.garrezo.business.main.discovery.beans.text
import com.garrezo.insuarce.ui.AutoScrollPagerAdapter
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.router.to
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.getDp

class LiveChildAdapter(data: List<Content>?, loop: Boolean, autoScroll: Boolean = false): AutoScrollPagerAdapter<Content>(data, loop, autoScroll) {

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = getItem(position)
        val child = LayoutInflater.from(container.context).inflate(R.layout.item_live, container, false)
        // A null item at this position throws here.
        bindLiveItemView(child, item!!)
        // The pager requires the page to be added to the container here; the returned view is the
        // page object.
        container.addView(child)
        return child
    }

    @SuppressLint("SetTextI18n")
    private fun bindLiveItemView(child: View, item: Content){
        val iv = child.findViewById<ImageView>(R.id.iv)
        val tvTitle = child.findViewById<TextView>(R.id.title)
        val icon = child.findViewById<ImageView>(R.id.icon)
        iv.loadImage(item.cover)
        tvTitle.text = item.text

        // Every bind starts from the same default: the status label is shown and the booking,
        // duration and user sections are hidden. The branches below only switch on what they need.
        child.findViewById<TextView>(R.id.liveStatus).isVisible = true
        child.findViewById<LinearLayout>(R.id.bookSection).isVisible = false
        child.findViewById<TextView>(R.id.videoDuration).isVisible = false
        child.findViewById<LinearLayout>(R.id.userSection).isVisible = false
        when(item.liveStatus){
            0 -> {
                // 回放
                child.findViewById<TextView>(R.id.liveStatus).text = "回放"
                val drawable = ContextCompat.getDrawable(child.context, R.drawable.ic_playback)
                // setCompoundDrawables draws nothing without explicit bounds, so the icon is given
                // a 21 dp square.
                drawable?.setBounds(0, 0, 21.getDp(), 21.getDp())
                child.findViewById<TextView>(R.id.liveStatus).setCompoundDrawables(drawable, null, null, null)

                // 显示媒体时长
                if ((item.videoDuration?.length ?: -1) > 0) {
                    child.findViewById<TextView>(R.id.videoDuration).run {
                        isVisible = true
                        text = item.formattedVideoDuration
                    }
                }
            }
            1 -> {
                // 直播中
                child.findViewById<TextView>(R.id.liveStatus).text = "直播中"
                val drawable = ContextCompat.getDrawable(child.context, R.drawable.ic_living)
                drawable?.setBounds(0, 0, 21.getDp(), 21.getDp())
                child.findViewById<TextView>(R.id.liveStatus).setCompoundDrawables(drawable, null, null, null)
            }
            2 -> {
                // 预约
                child.findViewById<TextView>(R.id.liveStatus).isVisible = false
                child.findViewById<LinearLayout>(R.id.bookSection).run {
                    isVisible = true
                    // bookTime is looked up from child; the run block only makes the booking
                    // section visible.
                    child.findViewById<TextView>(R.id.bookTime).text = item.startTime
                }
            }
            else -> {
                // 隐藏直播状态
                child.findViewById<TextView>(R.id.liveStatus).isVisible = false
            }
        }

        // 显示用户信息
        if ((item.pUid?.length ?: -1) > 0) {
            child.findViewById<LinearLayout>(R.id.userSection).run {
                isVisible = true
                child.findViewById<TextView>(R.id.userName).text = item.pName
                Glide.with(child).load(item.pImage).into(child.findViewById<ShapeableImageView>(R.id.userImage))
            }
        }

        child.clickSafety {
            // Items without a route open the fixed "/video/LIVE_PREVIEW" path.
            if(item.route == null){
                go("/video/LIVE_PREVIEW")
            } else {
                to(item.route)
            }
        }
    }
}
