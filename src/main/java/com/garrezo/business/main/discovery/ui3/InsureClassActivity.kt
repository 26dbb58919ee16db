/*
 * Shows an insurance class screen whose tabs and pager pages come from InsureClassVM's service
 * map, with pull to refresh and special state display. Each emission sets a new DiscoveryAdapter,
 * and the adapter change listener rebuilds one tab view per page before the stored tab is
 * selected. The selected index lives in tabContainer.tag and in insureClassVM.selectTab. Both tab
 * clicks and page swipes compare against it before calling the two-index selectTab, which scrolls
 * the strip and restyles the old and new tabs.
 */
package com.garrezo.business.main.discovery.ui3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.jaeger.library.StatusBarUtil
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.ActivityInsureClassBinding
import com.garrezo.business.main.databinding.LayoutTab2Binding
import com.garrezo.business.main.discovery.ui2.DiscoveryAdapter
import com.garrezo.business.main.discovery.vm.InsureClassVM
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.dp
import com.garrezo.lib.ext.presentSpecialState

import kotlin.math.min

class InsureClassActivity : AppCompatActivity() {

    private val insureClassVM by lazy { ViewModelProvider(this).get(InsureClassVM::class.java) }

    private var _binding: ActivityInsureClassBinding? = null
    private val binding: ActivityInsureClassBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        _binding = ActivityInsureClassBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.icBack.clickSafety {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            insureClassVM.fetchInsureClass()
        }
        insureClassVM.fetchInsureClass()
        insureClassVM.specialState.observe(this) {
            // Each specialState emission ends any pending refresh before the state is shown on
            // rootView.
            binding.refreshLayout.finishRefresh()
            binding.rootView.presentSpecialState(it)
        }
        insureClassVM.serviceMapLv.observe(this) { it ->
            binding.viewpager.adapter = DiscoveryAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, it)
            // Restores the last selected tab, clamped to the last page: selectTab 5 with 3 pages
            // gives 2, and null gives 0. An empty map gives -1, which the single-tab selectTab
            // ignores. LiveData only delivers once the activity is started, after onCreate has
            // added the adapter change listener, so the tab views exist by this call.
            selectTab(min(insureClassVM.selectTab ?: 0, it.size - 1), true, binding.viewpager)
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // If a tab click already set the tag and moved the pager, the tag equals position
                // and nothing is redone. Passing a null pager avoids setting the page a second
                // time.
                if (binding.tabContainer.tag != position) {
                    selectTab(
                        position,
                        binding.tabContainer.tag as Int,
                        null
                    )
                }
            }
        })
        binding.viewpager.addOnAdapterChangeListener { vp, oldAdapter, newAdapter ->
            binding.tabContainer.removeAllViews()
            if (newAdapter == null) return@addOnAdapterChangeListener
            val count = newAdapter.count
            if (count > 0) {
                for (index in 0 until count) {
                    val tabViewBinding = LayoutTab2Binding.inflate(LayoutInflater.from(this), binding.tabContainer, false)
                    if (index > 0) {
                        (tabViewBinding.root.layoutParams as LinearLayout.LayoutParams).leftMargin = 20.dp
                    }
                    tabViewBinding.title.text = newAdapter.getPageTitle(index)
                    binding.tabContainer.addView(tabViewBinding.root)
                    tabViewBinding.indicator.addAnimatorListener(object :
                        AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Only a reversed play, with negative speed, hides the indicator when
                            // it ends.
                            if (tabViewBinding.indicator.speed < 0F) {
                                tabViewBinding.indicator.visibility = View.INVISIBLE
                            }
                        }
                    })
                    tabViewBinding.root.setOnClickListener {
                        if (binding.tabContainer.tag != index) {
                            selectTab(index, binding.tabContainer.tag as Int, vp)
                        }
                    }
                    // Every new tab starts unselected. The observer's selectTab call then picks
                    // one.
                    selectTab(index, false, vp)
                }
            }
        }
    }

    /**
     * Moves the selection from unselectIndex to selectedIndex. It returns unchanged if the two
     * match or no tab view exists at unselectIndex. Otherwise it scrolls the strip by the old
     * tab's width, then styles the new tab as selected and the old one as unselected.
     */
    private fun selectTab(selectedIndex: Int, unselectIndex: Int, viewPager: ViewPager?) {
        if (selectedIndex == unselectIndex) {
            return
        }
        val unselectedView = binding.tabContainer.getChildAt(unselectIndex) ?: return
        // The scroll is one old-tab width toward the new tab, whatever the distance. For example,
        // moving from tab 1 to tab 3 scrolls right by the width of tab 1.
        if (selectedIndex > unselectIndex) {
            binding.scrollView.smoothScrollBy(unselectedView.width, 0)
        } else {
            binding.scrollView.smoothScrollBy(-unselectedView.width, 0)
        }
        selectTab(selectedIndex, true, viewPager)
        selectTab(unselectIndex, false, viewPager)
    }

    /**
     * Styles one tab. A selected tab gets dark bold 17sp text, records its index in tag and the
     * VM, moves the pager if one is given, and plays the indicator at 1.5x speed. An unselected
     * tab gets 16sp regular text and a hidden indicator. Negative or out-of-range indices do
     * nothing.
     */
    private fun selectTab(index: Int, select: Boolean, viewPager: ViewPager?) {
        if (index < 0) {
            return
        }
        val view = binding.tabContainer.getChildAt(index) ?: return
        val titleView = view.findViewById<TextView>(R.id.title)
        val indicator = view.findViewById<LottieAnimationView>(R.id.indicator)
        if (select) {
            binding.tabContainer.tag = index
            titleView.setTextColor(Color.parseColor("#ff05162b"))
            titleView.paint.isFakeBoldText = true
            titleView.textSize = 17F
            viewPager?.setCurrentItem(index, true)
            insureClassVM.selectTab = index
            indicator.visibility = View.VISIBLE
            indicator.speed = 1.5F
            indicator.playAnimation()
        } else {
            titleView.setTextColor(Color.parseColor("#ff2b2c2e"))
            titleView.textSize = 16F
            titleView.paint.isFakeBoldText = false
            indicator.visibility = View.INVISIBLE
        }
    }

}
