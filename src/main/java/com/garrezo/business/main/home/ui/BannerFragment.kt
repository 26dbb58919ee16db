/*
 * Shows one banner section whose key arrives as the "type" argument, so instances should come from
 * newInstance. initData first sizes the card from that type, then reads the section's items from
 * the parent fragment's HomeVM and hands them to a BannerAdapter. Auto-scroll starts only when
 * there are items.
 */
package com.garrezo.business.main.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.FragmentBannerBinding
import com.garrezo.business.main.home.vm.HomeVM
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.screenWidth

class BannerFragment : BaseBindingFragment<FragmentBannerBinding>(), SectionFragment {
    /**
     * Scoped to the parent fragment, so this fragment shares the parent's HomeVM.
     * requireParentFragment throws if this fragment is not nested inside another fragment.
     */
    private val homeVM by lazy {
        ViewModelProvider(requireParentFragment()).get(HomeVM::class.java)
    }

    override fun initData() {
        val type = requireArguments().getString("type")

        viewBinding?.apply {
            if (type == "top_banner") {
                // Keeps a 716:750 height-to-width ratio; with integer math, a width of 1080 gives
                // 1080*716/750 = 1031.
                cardView.layoutParams?.height = (screenWidth * 716 / 750)
            } else {
                cardView.layoutParams?.height =
                    resources.getDimensionPixelOffset(R.dimen.plan_banner_height)
                (cardView.layoutParams as LinearLayout.LayoutParams).apply {
                    setMargins(
                        dp2px(14f),
                        dp2px(0f),
                        dp2px(14f),
                        dp2px(14f)
                    )
                }
            }
        }

        viewBinding?.apply {
            indicator.setViewPager(banner)
            val images = homeVM.homeSectionsMap?.get(type)
            // A missing or empty section leaves the pager with no adapter and no auto-scroll.
            // Looping is on only when there are at least two items.
            if (!images.isNullOrEmpty()) {
                banner.setAdapter(
                    BannerAdapter(
                        images,
                        images.size > 1,
                        sectionType = type!!
                    )
                )
                banner.startAutoScroll()
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBannerBinding {
        return FragmentBannerBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Puts the section key in the arguments, where initData reads it back under the same
         * "type" key.
         */
        fun newInstance(
            type: String
        ): BannerFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = BannerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
