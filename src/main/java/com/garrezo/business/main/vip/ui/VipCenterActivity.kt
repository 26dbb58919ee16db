/*
 * Hosts a three-page ViewPager2 under a TabLayout whose tabs carry a label that turns bold when
 * selected and a Lottie smile animation. initData builds all page fragments up front, wires the
 * back button, then keeps pager and tabs in sync both ways: swiping selects the matching tab, and
 * selecting a tab moves the pager unless currentPos already equals that tab. Listeners are
 * registered before any tab is added, so the first tab added, which TabLayout selects
 * automatically, is styled through the same callback.
 */
package com.garrezo.business.main.vip.ui

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.jaeger.library.StatusBarUtil
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.ActivityVipCenterBinding
import com.garrezo.business.main.vip.ui.fg.VipLifeFragment
import com.garrezo.insurance.common.base.BaseBindingActivity
import com.garrezo.insurance.common.utils.invisible
import com.garrezo.insurance.common.utils.visible
import com.garrezo.lib.utils.LogUtils

class VipCenterActivity : BaseBindingActivity<ActivityVipCenterBinding>() {
    /**
     * Mirrors the pager's selected page; written by onPageSelected and read by onTabSelected so a
     * tab selection caused by a swipe does not push the pager again.
     */
    private var currentPos = 0
    override fun initData() {
        StatusBarUtil.setLightMode(this)
        viewBinding?.run {
            val tabList = listOf("悦·惊喜", "悦·生活", "悦·分享")
            // The labels double as arguments: "悦·生活" gets VipLifeFragment, the others get
            // VipCenterListFragment, which picks its image by matching the same exact strings.
            val pagerList = tabList.map { tab ->
                when (tab) {
                    "悦·生活" -> {
                        VipLifeFragment.newInstance("悦·生活")
                    }
                    else -> {
                        VipCenterListFragment.newInstance(tab)
                    }
                }
            }
            ivBack.setOnClickListener {
                finish()
            }
            NSVPContainer.apply {
                // With three pages, a limit of 3 keeps every page created and attached after the
                // first layout.
                offscreenPageLimit = 3
                adapter = object : FragmentStateAdapter(this@VipCenterActivity) {
                    override fun getItemCount() = pagerList.size
                    override fun createFragment(position: Int) = pagerList[position]
                }

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPos = position
                        // When the tab is already selected, this becomes a reselect, which
                        // onTabReselected ignores.
                        tlContainer.getTabAt(position)?.select()
                    }
                })

            }

            // Styling runs before the currentPos check, so the tab is bolded and animated even
            // when the pager needs no move.
            tlContainer.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    LogUtils.i("onTabSelected${tab.position}")
                    tab.customView?.findViewById<TextView?>(R.id.tab)?.apply {
                        this.paint.isFakeBoldText = true

                    }
                    tab.customView?.findViewById<LottieAnimationView?>(R.id.lavSmile)?.apply {

                        this.playAnimation()
                        this.visible()
                    }
                    if (currentPos == tab.position) {
                        return
                    }
                    // false jumps without the smooth-scroll animation; onPageSelected then updates
                    // currentPos.
                    NSVPContainer.setCurrentItem(tab.position, false)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView?>(R.id.tab)?.apply {
                        this.paint.isFakeBoldText = false

                    }
                    tab.customView?.findViewById<LottieAnimationView?>(R.id.lavSmile)?.apply {
                        this.invisible()

                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })
            tabList.forEachIndexed { index, tab ->
                val t = tlContainer.newTab()
                // item_tab_smile supplies the R.id.tab label and the R.id.lavSmile animation that
                // the selection listener looks up.
                t.setCustomView(R.layout.item_tab_smile)
                t.customView?.findViewById<TextView?>(R.id.tab)?.apply {
                    this.text = tab
                    this.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.common_text_color
                        )
                    )
                    this.textSize = 16f
                }
                t.customView?.findViewById<LottieAnimationView?>(R.id.lavSmile)?.apply {
                    // The animation is loaded here but only played once the tab is selected.
                    this.setAnimation(R.raw.anim_vip_center)
                }
                tlContainer.addTab(t)
                // Keep the second tab selected once it exists
                if (index != 0) {
                    // Trace: at index 1, tab 1 is selected, currentPos 0 ≠ 1, so the pager jumps
                    // to page 1 and currentPos becomes 1; at index 2, tab 1 is reselected and
                    // nothing changes.
                    tlContainer.getTabAt(1)?.select()
                }
            }

        }
    }

    /**
     * The base class uses this binding; initData reaches it through the nullable viewBinding.
     */
    override fun createViewBinding(): ActivityVipCenterBinding =
        ActivityVipCenterBinding.inflate(layoutInflater)


}
