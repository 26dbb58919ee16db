/*
 * Shows up to eight entry tiles from the "king_banner" section of the shared HomeVM in a grid.
 * Each tile loads its image, shows its title, reports a click event and then follows its route.
 * HomeVM comes from the parent fragment's ViewModelProvider, so it is the same instance the parent
 * and the sibling section fragments read. initData does nothing when the section map, the key or
 * the list is missing or empty.
 */
package com.garrezo.business.main.home.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.FragmentEnranceBinding
import com.garrezo.business.main.databinding.ItemEntranceBinding
import com.garrezo.business.main.home.bean.Detail
import com.garrezo.business.main.home.vm.HomeVM
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.order
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.to
import com.garrezo.lib.ext.bindGridData
import com.garrezo.lib.ext.clickSafety

class EntranceFragment : BaseBindingFragment<FragmentEnranceBinding>(), SectionFragment {

    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this fragment is not
     * nested in another fragment; lazy defers that lookup until first use.
     */
    private val homeVM by lazy {
        ViewModelProvider(requireParentFragment()).get(HomeVM::class.java)
    }

    override fun initData() {
        val kings = homeVM.homeSectionsMap?.get("king_banner") ?: return
        if (kings.isNullOrEmpty()) return
        // Caps the grid at eight tiles: 11 items give indices 0 to 7, and 5 items give all 5.
        val subList = kings.subList(0, kotlin.math.min(8, kings.size))

        viewBinding?.apply {
            gridView.setBackgroundColor(Color.parseColor("#FFF7F8FA"))
            gridView.bindGridData<Detail>(
                layoutId = R.layout.item_entrance,
                horizontalSpace = 16,
                verticalSpace = 32,
                backColor = "#FFF7F8FA",
                data = subList
            ) { itemView, item, index ->
                val binding = ItemEntranceBinding.bind(itemView)
                ImageLoadFactory.getImageLoader().loadImage(binding.icon, item.image)
                binding.label.text = item.title
                itemView.clickSafety {
                    // The reported order is one-based, so the first tile reports "1". The report
                    // is sent before navigation, and nothing navigates when route is null.
                    report(
                        type(
                            title(
                                content(clickEvent(), "首页_金刚位"),
                                item.name.toString()
                            ), "3"
                        ) order (index + 1).toString()
                    )
                    item.route?.to()
                }
            }
        }


    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEnranceBinding {
        return FragmentEnranceBinding.inflate(inflater, container, false)
    }
}
