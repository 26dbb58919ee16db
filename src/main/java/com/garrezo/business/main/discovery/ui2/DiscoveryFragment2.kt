/*
 * Builds a paged screen from the "content_group" entry of the view model's service map and keeps a
 * hand-built strip of tab views in step with a ViewPager. Data is fetched at start, on
 * pull-to-refresh, or on a "refresh_tabs" bus event for this tab. It lands in serviceMapLv, whose
 * observer swaps the pager adapter. The adapter-change listener then rebuilds one unselected tab
 * view per page. The selected index is shared through tabContainer.tag and discoveryVM.selectTab,
 * and the two selectTab overloads restyle tabs, scroll the strip and move the pager.
 */
package com.garrezo.business.main.discovery.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.FragmentDiscovery2Binding
import com.garrezo.business.main.databinding.LayoutTab2Binding
import com.garrezo.business.main.discovery.vm.DiscoveryVM
import com.garrezo.insurance.common.view.refresh.DefaultRefreshHeader
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.ext.dp
import com.garrezo.lib.ext.presentSpecialState

class DiscoveryFragment2 : Fragment() {


    private var _binding: FragmentDiscovery2Binding? = null

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentDiscovery2Binding
        get() = _binding!!


    /**
     * Lazy, so the fragment-scoped ViewModelProvider is only queried on first use.
     */
    private val discoveryVM by lazy {
        ViewModelProvider(this).get(DiscoveryVM::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDiscovery2Binding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener {
            discoveryVM.fetchServicePage()
        }
        val header = DefaultRefreshHeader(requireContext(), 64.dp)
        binding.refreshLayout.setRefreshHeader(header)
        // Pull-down shows titleTv and the idle state shows titleTv2, while other states leave both
        // alphas unchanged. The app bar listener below toggles the same pair, so whichever fires
        // last decides.
        header.addStateChangedListener { refreshLayout, oldState, newState ->
            when (newState) {
                RefreshState.PullDownToRefresh -> {
                    binding.titleTv.alpha = 1f;binding.titleTv2.alpha = 0f
                }
                RefreshState.None -> {
                    binding.titleTv.alpha = 0f;binding.titleTv2.alpha = 1f
                }
                else -> {}
            }
        }
        // An offset of 0 means the app bar is fully expanded; any scroll away from that swaps to
        // titleTv2.
        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                binding.titleTv.alpha = 1f;binding.titleTv2.alpha = 0f
            } else {
                binding.titleTv.alpha = 0f;binding.titleTv2.alpha = 1f
            }
        }
        discoveryVM.fetchServicePage()
        discoveryVM.specialState.observe(viewLifecycleOwner) {
            // Every specialState emission ends the refresh animation, so the header stops once the
            // fetch reports any state.
            binding.refreshLayout.finishRefresh()
            binding.rootView.presentSpecialState(it)
        }
        LocalEventBus.observe("refresh_tabs", viewLifecycleOwner.lifecycle) {
            // Only events whose "tab" extra equals "发现" trigger autoRefresh, which runs the
            // refresh listener and so fetchServicePage.
            if (it.hasExtra("tab") && it.getStringExtra("tab") == "发现") {
                binding.refreshLayout.autoRefresh()
            }
        }
        discoveryVM.serviceMapLv.observe(viewLifecycleOwner) { those ->
            val contentGroup = those["content_group"]
            // Setting the adapter synchronously fires the adapter-change listener below, so the
            // tab views exist before selectTab runs.
            binding.viewpager.adapter =
                DiscoveryAdapter(childFragmentManager, 1, contentGroup?.details)
            // Restores the saved index clamped to the last page: saved 5 with 3 pages gives 2, and
            // no saved value gives 0. With no pages the result is -1, which selectTab ignores.
            selectTab(
                minOf(discoveryVM.selectTab ?: 0, (contentGroup?.details?.size ?: 0) - 1),
                true,
                binding.viewpager
            )
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Skips when the page already matches the selected tab, which is the case after
                // selectTab calls setCurrentItem itself, so the two listeners do not loop.
                if (binding.tabContainer.tag != position) {
                    selectTab(position, binding.tabContainer.tag as Int)
                }
            }
        })
        // viewpager adapter 变化时会触发
        binding.viewpager.addOnAdapterChangeListener { viewPager: ViewPager, _: PagerAdapter?, newAdapter: PagerAdapter? ->
            binding.tabContainer.removeAllViews()
            // A null adapter leaves the strip empty.
            if (newAdapter == null) return@addOnAdapterChangeListener
            val count = newAdapter.count
            if (count > 0) {
                for (i in 0 until count) {
                    val tabViewBinding =
                        LayoutTab2Binding.inflate(LayoutInflater.from(context), binding.tabContainer, false)
                    // Margin goes only between tabs, so the first tab stays flush left.
                    if (i > 0) {
                        val layoutParams = tabViewBinding.root.layoutParams as LinearLayout.LayoutParams
                        layoutParams.leftMargin = 20.dp
                    }
                    tabViewBinding.title.text = newAdapter.getPageTitle(i)
                    binding.tabContainer.addView(tabViewBinding.root)
                    // Hides the indicator only when a play with negative speed ends; forward plays
                    // leave it showing.
                    tabViewBinding.indicator.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // 反向播放结束后隐藏
                            if (tabViewBinding.indicator.speed < 0) {
                                tabViewBinding.indicator.visibility = View.INVISIBLE
                            }
                        }
                    })
                    tabViewBinding.root.setOnClickListener {
                        if (binding.tabContainer.tag != i) {
                            // Passing viewPager makes the pager follow a tapped tab; the page
                            // listener then sees a matching tag and does nothing.
                            selectTab(i, binding.tabContainer.tag as Int, viewPager)
                        }
                    }
                    // 新建的 tab 先置为未选中
                    selectTab(i, false, viewPager)
                }
            }
        }
    }


    /**
     * Moves the selection from unselectIndex to selectedIndex, and does nothing if they are equal
     * or the old tab view is missing. The strip scrolls by the old tab's width toward the new one.
     * For example, going from tab 1 to tab 3 with tab 1 200px wide scrolls +200px, one tab width
     * whatever the distance.
     */
    private fun selectTab(selectedIndex: Int, unselectIndex: Int, viewPager: ViewPager? = null) {
        if (selectedIndex == unselectIndex) return
        val unselectedChild = binding.tabContainer.getChildAt(unselectIndex) ?: return
        if (selectedIndex > unselectIndex) {
            // 左滑
            binding.scrollView.smoothScrollBy(unselectedChild.width, 0)
        } else {
            // 右滑
            binding.scrollView.smoothScrollBy(-unselectedChild.width, 0)
        }
        // Selecting first and then unselecting leaves the tag at the new index, because only the
        // select branch writes it.
        selectTab(selectedIndex, true, viewPager)
        selectTab(unselectIndex, false, viewPager)
    }

    /**
     * Restyles one tab, and a negative or missing index does nothing. Selecting also stores the
     * index in the tag and the view model, moves the pager when one is given, and replays the
     * indicator.
     */
    private fun selectTab(index: Int, select: Boolean, viewPager: ViewPager? = null) {
        if (index < 0) return
        val tabView = binding.tabContainer.getChildAt(index) ?: return
        val title: TextView = tabView.findViewById(R.id.title)
        val indicator: LottieAnimationView = tabView.findViewById(R.id.indicator)
        if (select) {
            binding.tabContainer.tag = index
            title.setTextColor(Color.parseColor("#ff05162b"))
            title.paint.isFakeBoldText = true
            title.textSize = 19F
            // viewPager is null when called from onPageSelected, where the pager is already on
            // this page.
            viewPager?.run { setCurrentItem(index, true) }
            discoveryVM.selectTab = index
            indicator.visibility = View.VISIBLE
            indicator.speed = 1.5F
            indicator.playAnimation()
        } else {
            title.setTextColor(Color.parseColor("#ff2b2c2e"))
            title.textSize = 16F
            title.paint.isFakeBoldText = false
            indicator.visibility = View.INVISIBLE
        }
    }
}
