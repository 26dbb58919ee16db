/*
 * Builds a row of inner tabs from the "groups" entry of the parent's HomeVM sections. Each tab is
 * backed by an InsuranceListFragment child tagged with its index. onViewCreated adds any missing
 * children in one transaction, then inflates a tab view per group, marks every tab unselected and
 * selects the remembered one. selectTab keeps the container's tag, the visible child and
 * HomeVM.selectInnerTab in step.
 */
package com.garrezo.business.main.home.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrezo.business.main.R
import com.garrezo.business.main.home.vm.HomeVM
import kotlin.math.min

class InnerTabFragment : Fragment(), SectionFragment {

    private val homeVM: HomeVM by lazy {
        // Shares the HomeVM owned by the parent fragment; this fragment must be nested, or the !!
        // throws.
        ViewModelProvider(parentFragment!!)[HomeVM::class.java]
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_inner_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val map = homeVM.homeSectionsMap
        val list = map?.get("groups")
        if (list != null && list.isNotEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            // The tag lookup skips children the fragment manager already holds, so recreation adds
            // no duplicates.
            list.forEachIndexed { index, detail ->
                if (childFragmentManager.findFragmentByTag(index.toString()) == null) transaction.add(
                    R.id.container,
                    InsuranceListFragment.newInstance(detail),
                    index.toString())
            }
            // commitNow makes the children findable by tag before selectTab needs them below.
            transaction.commitNow()
            requireView().findViewById<LinearLayout>(R.id.tabContainer).removeAllViews()
            list.forEachIndexed { index, detail ->
                val item = LayoutInflater.from(context).inflate(R.layout.item_tab, requireView().findViewById(R.id.tabContainer), false)
                if (index > 0) {
                    val params = item.layoutParams as LinearLayout.LayoutParams
                    params.leftMargin = 20
                }
                val view = item.findViewById<TextView>(R.id.tab)
                view.text = detail?.name ?: "推荐"
                requireView().findViewById<LinearLayout>(R.id.tabContainer).addView(item)
                item.setOnClickListener {
                    // The container tag holds the selected index. Clicking the current tab does
                    // nothing; otherwise the old tab is deselected before the new one is selected.
                    if (requireView().findViewById<LinearLayout>(R.id.tabContainer).tag != index) {
                        selectTab(requireView().findViewById<LinearLayout>(R.id.tabContainer).tag as Int,
                            false)
                        selectTab(index, true)
                    }
                }
                // Every tab starts unselected, which also hides its child fragment.
                selectTab(index, false)
            }
            // Restores the remembered tab, clamped to the last index. With 3 groups and a saved
            // value of 5, tab 2 is selected.
            selectTab(min(homeVM.selectInnerTab ?: 0, list.size - 1), true)
        }
    }

    private fun selectTab(position: Int, selected: Boolean) {
        val tab = requireView().findViewById<LinearLayout>(R.id.tabContainer).getChildAt(position)
        // A position with no tab view is ignored. An existing tab needs a child with the same tag,
        // or the !! throws.
        if (tab != null) {
            val textView = tab.findViewById<TextView>(R.id.tab)
            val fragment =
                childFragmentManager.findFragmentByTag(position.toString())!!
            if (selected) {
                requireView().findViewById<LinearLayout>(R.id.tabContainer).tag = position
                textView.setBackgroundResource(R.drawable.ic_blue_bg)
                textView.setTextColor(Color.parseColor("#FFFFFFFF"))
                textView.paint.isFakeBoldText = true

                childFragmentManager.beginTransaction().show(fragment).commitNow()
                // Stored in HomeVM so the selection is restored when this view is rebuilt.
                homeVM.selectInnerTab = position
            } else {
                textView.setBackgroundResource(R.drawable.ic_grey_rect)
                textView.paint.isFakeBoldText = false
                textView.setTextColor(Color.parseColor("#FF333333"))
                childFragmentManager.beginTransaction().hide(fragment).commitNow()
            }
        }
    }
}
