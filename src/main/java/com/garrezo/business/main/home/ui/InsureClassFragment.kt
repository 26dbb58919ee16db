/*
 * Builds a row of tabs and a swipeable pager from the class_list entry of the home sections held
 * by the parent fragment's HomeVM, with one page per class. The pager and tabs stay in step
 * through mCurrentPos: a swipe records the new page and selects its tab, and a tap moves the pager
 * only when its position differs from the recorded one. Selected tabs are drawn bold and larger
 * with their animation playing, and unselected ones return to normal with the animation hidden.
 */
package com.garrezo.business.main.home.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.FragmentInsureClassBinding
import com.garrezo.business.main.home.vm.HomeVM
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.utils.dp2pxF
import com.garrezo.insurance.common.utils.invisible
import com.garrezo.insurance.common.utils.visible
import com.garrezo.lib.utils.LogUtils

class InsureClassFragment : BaseBindingFragment<FragmentInsureClassBinding>(), SectionFragment {

    /**
     * Position of the page the pager last reported; starts at 0 to match the first tab.
     */
    private var mCurrentPos: Int = 0

    /**
     * Taken from the parent fragment, so this section reads the same home sections the parent
     * holds.
     */
    private val homeVM by lazy { ViewModelProvider(requireParentFragment())[HomeVM::class.java] }

    override fun initData() {
        // Nothing is built when the sections, the class_list entry or the binding is missing,
        // which leaves the pager and tab row empty.
        val homeSectionsMap = homeVM.homeSectionsMap ?: return
        val classList = homeSectionsMap["class_list"] ?: return
        val binding = viewBinding ?: return
        // Null when the fragment has no activity; tab taps then still restyle tabs but never move
        // the pager.
        val viewPager = activity?.let { ac ->
            binding.NSVPContainer.also {
                it.offscreenPageLimit = 3 // 预加载3个页面
                it.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                    // Each page is built from class_list when the pager asks for it, so the pager
                    // shows one page per class in the same order as the tabs added below.
                    override fun getItemCount(): Int = classList.size
                    override fun createFragment(position: Int): Fragment {
                        return InsuranceClassListFragment.newInstance(classList[position])
                    }
                }
                it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Recorded before the tab is selected, so the tab listener sees equal
                        // positions and does not set the page a second time.
                        mCurrentPos = position
                        binding.tlContainer.getTabAt(position)?.let { t -> t.select() }
                    }
                })
            }
        }

        binding.tlContainer.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                LogUtils.i("onTabSelected${tab.position}")
                val view = tab.customView
                val paint = view?.findViewById<TextView>(R.id.tab)?.paint
                paint?.isFakeBoldText = true
                paint?.textSize = 17f.dp2pxF()
                val layout = tab.customView
                layout?.findViewById<LottieAnimationView>(R.id.lavSmile)?.apply {
                    playAnimation()
                    visible()
                }
                // Tapping tab 2 while on page 0 goes on to set page 2. onPageSelected(2) then
                // records 2 and selects tab 2 again, which reaches the empty onTabReselected and
                // ends the exchange.
                if (mCurrentPos == tab.position) {
                    return
                }
                viewPager?.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                val paint = view?.findViewById<TextView>(R.id.tab)?.paint
                paint?.isFakeBoldText = false
                // Restores the unselected size, one dp below the 17 used on selection.
                paint?.textSize = 16f.dp2pxF()

                val layout = tab.customView
                layout?.findViewById<LottieAnimationView>(R.id.lavSmile)?.invisible()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // 添加tab
        classList.forEach {
            val newTab = binding.tlContainer.newTab()
            newTab.setCustomView(R.layout.item_tab_smile)
            newTab.customView?.let { layout ->
                layout.findViewById<TextView>(R.id.tab)?.let { tv ->
                    tv.text = it.name
                    tv.setTextColor(Color.parseColor("#FF05162B"))
                }
                layout.findViewById<LottieAnimationView>(R.id.lavSmile)?.let { lav ->
                    lav.setAnimation(R.raw.anim_home_class)
                }
            }
            binding.tlContainer.addTab(newTab)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInsureClassBinding {
        return FragmentInsureClassBinding.inflate(inflater, container, false)
    }
}
