/*
 * Builds a topic screen with a back button, a ViewPager and a scrolling row of custom tabs, one
 * tab per adapter page title. The tab row is rebuilt whenever the pager's adapter changes. The
 * selected tab index is stored in tabContainer.tag, which both page swipes and tab clicks read and
 * update. Both paths go through the two-index selectTab, which scrolls the row and then restyles
 * the new and old tabs. The listeners are registered before the adapter is set so the tabs exist
 * when it is assigned; then tab 0 is selected, which writes the first tag value that later casts
 * rely on.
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
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.jaeger.library.StatusBarUtil
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.ActivityTopTopicBinding
import com.garrezo.business.main.databinding.LayoutTab2Binding
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.getDp

/**
 * 热门话题页面
 */
class TopTopicActivity : AppCompatActivity() {

    private var _binding: ActivityTopTopicBinding? = null
    /**
     * Throws if read while _binding is null; onCreate assigns it before any other use.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityTopTopicBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        StatusBarUtil.setLightMode(this)

        binding.icBack.clickSafety {
            finish()
        }

        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This check stops a second selection when a tab click caused the page change.
                // Clicking tab 1 sets tag to 1 before setCurrentItem, so the following
                // onPageSelected(1) sees tag == 1 and does nothing.
                if (binding.tabContainer.tag != position) {
                    selectTab(
                        index = position,
                        unselectIndex = binding.tabContainer.tag as Int
                    )
                }
            }
        })

        binding.viewpager.addOnAdapterChangeListener { viewPager, oldAdapter, newAdapter ->
            binding.tabContainer.removeAllViews()
            if (newAdapter == null)
                return@addOnAdapterChangeListener
            val count = newAdapter.count
            if (count > 0) {
                for (i in 0 until count) {
                    val tabViewBinding = LayoutTab2Binding.inflate(
                        LayoutInflater.from(this@TopTopicActivity),
                        binding.tabContainer, false
                    )

                    // The first tab has no left margin, and each later tab gets 20dp of spacing
                    // before it.
                    if (i > 0) {
                        (tabViewBinding.root.layoutParams as LinearLayout.LayoutParams).leftMargin =
                            getDp(20)
                    }

                    tabViewBinding.title.text = newAdapter.getPageTitle(i)
                    binding.tabContainer.addView(tabViewBinding.root)
                    tabViewBinding.indicator.addAnimatorListener(object :
                        AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            // The indicator is hidden at the end only after a reverse play
                            // (negative speed). A forward play, at speed 1.5 from selectTab,
                            // leaves it visible.
                            if (tabViewBinding.indicator.speed < 0f) {
                                tabViewBinding.indicator.visibility = View.INVISIBLE
                            }
                        }
                    })
                    tabViewBinding.root.setOnClickListener {
                        if (binding.tabContainer.tag != i) {
                            selectTab(
                                index = i,
                                unselectIndex = binding.tabContainer.tag as Int,
                                vp = viewPager
                            )
                        }
                    }
                    // Every new tab starts in the unselected style, so the pager is not moved
                    // here.
                    selectTab(i, select = false, vp = viewPager)
                }
            }
        }

        binding.viewpager.adapter = TopTopicAdapter(supportFragmentManager, 1)
        // Styles tab 0 as selected, stores 0 in the tag and moves the pager to page 0.
        selectTab(0, true, binding.viewpager)
    }

    /**
     * Scrolls the tab row by the width of the previously selected tab: rightward when moving to a
     * higher index, leftward otherwise. For example, going from tab 0 (80px wide) to tab 1 scrolls
     * by +80. It returns early if the index is unchanged or the old tab is missing.
     */
    private fun selectTab(index: Int, unselectIndex: Int, vp: ViewPager? = null) {
        if (index == unselectIndex) return
        val unselectView = binding.tabContainer.getChildAt(unselectIndex) ?: return
        if (index > unselectIndex) {
            binding.scrollView.smoothScrollBy(unselectView.width, 0)
        } else {
            binding.scrollView.smoothScrollBy(-unselectView.width, 0)
        }
        // The new tab is selected first so the tag already holds the new index when setCurrentItem
        // triggers onPageSelected.
        selectTab(index, true, vp)
        selectTab(unselectIndex, false, vp)
    }

    /**
     * Applies the selected or unselected style to one tab. A negative index, or one past the child
     * count (getChildAt returns null), is ignored.
     */
    private fun selectTab(index: Int, select: Boolean, vp: ViewPager? = null) {
        if (index < 0)
            return
        val view = binding.tabContainer.getChildAt(index) ?: return

        val titleTv: TextView = view.findViewById(R.id.title)
        val indicator: LottieAnimationView = view.findViewById(R.id.indicator)
        if (select) {
            binding.tabContainer.tag = index
            titleTv.setTextColor(Color.parseColor("#ff05162b"))
            titleTv.paint.isFakeBoldText = true
            titleTv.textSize = 17f
            // The pager is moved only when one is passed. The swipe path passes none because the
            // pager is already on that page.
            vp?.setCurrentItem(index, true)
            indicator.visibility = View.VISIBLE
            indicator.speed = 1.5f
            indicator.playAnimation()
        } else {
            titleTv.setTextColor(Color.parseColor("#ff2b2c2e"))
            titleTv.textSize = 16f
            titleTv.paint.isFakeBoldText = false
            // Unselecting hides the indicator at once, without playing a reverse animation.
            indicator.visibility = View.INVISIBLE
        }
    }
}
