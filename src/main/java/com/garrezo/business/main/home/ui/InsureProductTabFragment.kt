/*
 * Shows product groups as tabs over a ViewPager2, one InsuranceProductListFragment page per group,
 * starting on the group whose id the hosting activity passed in its intent. onViewCreated asks the
 * fragment-scoped InsureVM to fetch groups and observes productGroup, and each non-null list goes
 * to updateData. updateData builds the pager adapter, links pager and tabs with a
 * TabLayoutMediator and selects the start tab, and onDestroyView detaches that mediator.
 */
package com.garrezo.business.main.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garrezo.business.main.R
import com.garrezo.business.main.home.bean.ProductGroup
import com.garrezo.business.main.home.vm.InsureVM

class InsureProductTabFragment : Fragment(), SectionFragment {
    private val insureVM by lazy {
        ViewModelProvider(this).get(InsureVM::class.java)
    }
    /**
     * Matched against ProductGroup.id to pick the start tab; when nothing matches, the first tab
     * is used.
     */
    private var groupId: String? = null
    private lateinit var mediator: TabLayoutMediator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_insure_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupId = activity?.intent?.getStringExtra("group_id")
        insureVM.fetchGroupData()
        // Tied to the view lifecycle; null values are skipped.
        insureVM.productGroup.observe(viewLifecycleOwner) {
            if (it != null) {
                updateData(it)
            }
        }
    }

    private fun updateData(group: List<ProductGroup>) {
        // An empty list leaves the pager and tabs untouched.
        if (group.isNotEmpty()) {
            var selectIndex = 0
            // The loop does not stop at a match, so the last matching index wins; ids a, b, c with
            // groupId b give selectIndex 1.
            group.forEachIndexed { index, productGroup ->
                if (productGroup.id == groupId) {
                    selectIndex = index
                }
            }
            val groupIds = group.map { it.id }
            // Without an activity vp stays null, no mediator is made and the tabs get no entries
            // from the pager.
            val vp = activity?.let { ac ->
                getViewPager().apply {
                    // Keeps three pages on each side of the current one alive.
                    offscreenPageLimit = 3
                    // The adapter is built on this fragment's child manager and view lifecycle, so
                    // its pages belong to this fragment.
                    adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                        override fun getItemCount(): Int = groupIds.size

                        override fun createFragment(position: Int): Fragment =
                            InsuranceProductListFragment.newInstance(groupIds[position])
                    }
                }
            }

            val tab = getTab()
            // Added before the select call below, so the starting tab's text turns bold too.
            tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    (tab.customView as? TextView)?.paint?.isFakeBoldText = true
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    (tab.customView as? TextView)?.paint?.isFakeBoldText = false
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })
            if (vp != null) {
                // Builds one tab per page with item_tab_new as its custom TextView, labelled with
                // that group's name; attach runs before getTabAt because the tabs only exist
                // afterwards.
                mediator = TabLayoutMediator(tab, vp) { tab, position ->
                    tab.setCustomView(R.layout.item_tab_new)
                    (tab.customView as? TextView)?.text = group[position].name
                }
                mediator.attach()
            }
            tab.getTabAt(selectIndex)?.select()
        }
    }

    override fun onDestroyView() {
        // the mediator only exists once group data has been shown
        if (::mediator.isInitialized) {
            mediator.detach()
        }
        super.onDestroyView()
    }

    private fun getViewPager(): ViewPager2 {
        return requireView().findViewById(R.id.vpContainer)
    }

    private fun getTab(): TabLayout {
        return requireView().findViewById(R.id.tlContainer)
    }
}
