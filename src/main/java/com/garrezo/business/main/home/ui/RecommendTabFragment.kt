/*
 * Shows the "recommends" section of the parent's HomeVM as a looping horizontal pager of product
 * images tied to a row of tabs, one tab per product. onViewCreated reads the list and passes it to
 * updateData, which sets up the pager, its adapter and the tab listener, then adds the tabs and
 * moves the pager into the middle of a large virtual range. mCurrentPos keeps pager and tabs in
 * step: a page change selects the tab at position modulo list size, and a tab selection moves the
 * pager to that product within the current cycle. Image clicks and tab selections both report a
 * tracking event.
 */
package com.garrezo.business.main.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.home.bean.Detail
import com.garrezo.business.main.home.vm.HomeVM
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.id
import com.garrezo.insurance.common.eventtrack.order
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.source
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.invisible
import com.garrezo.insurance.common.utils.screenWidth
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.common.view.NoScrollViewPager
import com.garrezo.lib.utils.LogUtils

class RecommendTabFragment : Fragment(), SectionFragment {
    /**
     * Scoped to the parent fragment so the data is shared with it; requireParentFragment throws if
     * this fragment has no parent fragment.
     */
    private val homeVM by lazy {
        ViewModelProvider(requireParentFragment()).get(HomeVM::class.java)
    }

    /**
     * Fraction of the pager width each page takes, so neighbouring pages show at the sides.
     */
    private var pageScale = 0.8f
    /**
     * Virtual position of the last selected page, used to keep a tab jump inside the current loop
     * cycle.
     */
    private var mCurrentPos = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recommend_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = homeVM.homeSectionsMap?.get("recommends")
        // The background shows only when there is no top_banner section; the !! throws if the
        // layout lacks that view.
        if (homeVM.homeSectionsMap?.get("top_banner") == null) {
            this@RecommendTabFragment.view?.findViewById<View>(R.id.ivRecommendBg)!!.visible()
        }
        // Example: on a 360dp-wide screen, 270 / (360 - 14) ≈ 0.78 of the pager width per page.
        pageScale = 270f.dp2px() / (screenWidth.toFloat() - 14f.dp2px())
        updateData(list)
    }

    private fun updateData(recommends: List<Detail>?) {
        // Returning here also keeps the modulo and division by size below away from zero.
        if (recommends == null || recommends.size == 0) return
        var vp: NoScrollViewPager? = null
        // Without an activity vp stays null, so tabs are still built but every vp?. call is
        // skipped.
        if (activity != null) {
            vp = this.view?.findViewById<View>(R.id.NSVPContainer) as NoScrollViewPager
            vp.offscreenPageLimit = 3
            vp.pageMargin = 8f.dp2px()
            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    mCurrentPos = position
                    // With 4 items, page 1003 selects tab 3; onTabSelected then targets 1003/4*4+3
                    // = 1003 again, so the two listeners do not bounce.
                    val tabAt = view?.findViewById<TabLayout>(R.id.tlContainer)!!
                        .getTabAt(position % recommends.size)
                    tabAt?.select()
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            vp.adapter = object : PagerAdapter() {

                override fun isViewFromObject(view: View, obj: Any): Boolean {
                    return view == obj
                }

                // Large virtual count so the pager can loop in both directions from the middle
                override fun getCount(): Int {
                    // With 4 items this gives 2000 pages, and the start at size*250 leaves 1000 on
                    // each side.
                    return recommends.size * 500
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val imageView = getImageView(position, container)
                    container.addView(imageView)
                    return imageView
                }

                override fun getPageWidth(position: Int): Float {
                    return pageScale
                }

                private fun getImageView(position: Int, container: ViewGroup): View {
                    // A fresh view per virtual page, inflated without a parent because
                    // instantiateItem adds it.
                    val view = View.inflate(container.context, R.layout.item_recommend, null)
                    val image = view.findViewById<ImageView>(R.id.banner_image)
                    val product = recommends[position % recommends.size]
                    ImageLoadFactory.getImageLoader().loadImage(
                        image, product.image, ImageLoader.TransFormType(
                            ImageLoader.TransFormEnum.RadiusTrans, 6.dp2px()
                        )
                    )
                    image?.setOnClickListener {
                        // Reports the 1-based product index as order, then navigates only if the
                        // product has a route.
                        clickEvent()
                            .content("首页_推荐_产品")
                            .title(product.title)
                            .id(product.id)
                            .type("4")
                            .source(product.name?:"")
                            .order((position % recommends.size + 1).toString()).report()
                        product.route?.to()
                    }
                    return view
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    container.removeView(`object` as View)
                }
            }
        }
        val layout = view?.findViewById<TabLayout>(R.id.tlContainer)!!
        // Added before any tab exists, so TabLayout's automatic selection of the first added tab
        // already runs this listener, with mCurrentPos still 0.
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Undoes what onTabSelected applies to the tab's custom view.
                if (tab.customView != null) {
                    tab.customView?.findViewById<TextView>(R.id.tab)?.paint?.isFakeBoldText = false
                }
                if (tab.customView != null) {
                    tab.customView?.findViewById<LottieAnimationView>(R.id.lavSmile)?.invisible()
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the current cycle and swaps in the tab index, e.g. 4 items at 1006 with
                // tab 1 gives 1004 + 1 = 1005, without smooth scrolling.
                vp?.setCurrentItem(mCurrentPos / recommends.size * recommends.size + tab.position, false)
                LogUtils.i("onTabSelected${tab.position}")
                val detail = recommends[tab.position]
                clickEvent()
                    .content("首页_推荐")
                    .id(detail.id)
                    .title(detail.title)
                    .type("8")
                    .source(detail.name?:"")
                    .order((tab.position +1).toString()).report()
                if (tab.customView != null) {
                    tab.customView?.findViewById<TextView>(R.id.tab)?.paint?.isFakeBoldText = true
                }
                if (tab.customView != null) {
                    tab.customView?.findViewById<LottieAnimationView>(R.id.lavSmile)?.run {
                        this.playAnimation()
                        this.visible()
                    }
                }
            }
        })

        for (i in recommends.indices) {
            val detail = recommends[i]
            val tab = layout.newTab()
            tab.setCustomView(R.layout.item_tab_smile)
            tab.customView?.findViewById<TextView>(R.id.tab)?.setText(detail.title)
            tab.customView?.findViewById<LottieAnimationView>(R.id.lavSmile)?.setAnimation(R.raw.anim_home_product)
            layout!!.addTab(tab)
        }
        // size*250 is a multiple of size, so this opens on product 0; mCurrentPos is set here as
        // well because the page listener never runs when vp is null.
        vp?.currentItem = recommends.size * 250
        mCurrentPos = recommends.size * 250
    }
}
