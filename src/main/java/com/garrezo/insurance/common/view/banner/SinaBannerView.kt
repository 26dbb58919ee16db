package com.garrezo.insurance.common.view.banner

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garrezo.insuarce.ui.AutoScrollPagerAdapter
import com.garrezo.insuarce.ui.FacegooIndicator
import com.garrezo.insuarce.ui.SelfAdaptionViewPager

/**
 * A banner: its pages in an auto-scrolling pager as tall as its tallest page, with the page
 * indicator at the bottom. Each page's view comes from a holder that the creator makes.
 */
class SinaBannerView<T>(context: Context) : FrameLayout(context) {

    private val pager = SelfAdaptionViewPager(context, null)
    private val indicator = FacegooIndicator(context)
    private var canLoop = false

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        // The indicator listens before any adapter is set, so its onAdapterChanged sees the first
        // setPages.
        indicator.setViewPager(pager)
    }

    /** Takes effect with the next setPages. */
    fun setIsCanLoop(canLoop: Boolean) {
        this.canLoop = canLoop
    }

    fun setIndicatorVisible(visible: Boolean) {
        indicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPages(pages: List<T>, creator: SinaHolderCreator<out SinaViewHolder<T>>) {
        // Each call installs a fresh adapter, using the loop flag as it stands at that moment.
        pager.adapter = object : AutoScrollPagerAdapter<T>(pages, canLoop) {
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val holder = creator.createViewHolder()
                return holder.createView(container.context).also {
                    // A new holder and view are made for every instantiated page. onBind gets the
                    // real index, so with 5 pages position 1252 binds index 2.
                    holder.onBind(container.context, position % realCount, getItem(position)!!)
                    // The page view is both added to the container and returned as the page's key.
                    container.addView(it)
                }
            }
        }
    }

    fun start() = pager.startAutoScroll()
}

/** Makes one holder for each page of a SinaBannerView. */
abstract class SinaHolderCreator<VH : SinaViewHolder<*>> {
    abstract fun createViewHolder(): VH
}

/** Creates one banner page's view and fills it with that page's data. */
interface SinaViewHolder<T> {
    fun createView(context: Context): View

    fun onBind(context: Context?, position: Int, data: T)
}
