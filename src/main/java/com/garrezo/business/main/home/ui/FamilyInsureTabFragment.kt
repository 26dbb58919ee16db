/*
 * Builds a row of tabs from the HomeVM "groups" section and switches between one
 * InsuranceListFragment per group, showing only the selected one. onViewCreated adds any missing
 * child fragments, inflates one tab view per group and sets each to unselected. It then selects
 * the tab remembered in homeVM.selectInnerTab. selectTab pairs a tab view and a child fragment by
 * the same index, restyles the view and shows or hides the fragment. On selection it stores the
 * index in the container's tag and in HomeVM, so the choice outlives view recreation while HomeVM
 * lives.
 */
package com.garrezo.business.main.home.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrezo.business.main.R
import com.garrezo.business.main.home.vm.HomeVM
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.SpannableStringUtils
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.lib.utils.LogUtils

class FamilyInsureTabFragment : Fragment(), SectionFragment {

    private val homeVM by lazy {
        ViewModelProvider(requireParentFragment()).get(HomeVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_family_insure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var text = SpannableStringUtils.getBuilder(" 建议配置保障")
            .setForegroundColor(
                Color.parseColor(
                    "#FFFF6F00"
                )
            ).append("为你的家庭保驾护航 ").create()
        requireView().findViewById<AppCompatTextView>(R.id.tvRecommendTip).text =
            text


        //tab逻辑
        val tabs = homeVM.homeSectionsMap?.get("groups")

        if (!tabs.isNullOrEmpty()) {

            // Tab fragments not already present are added in one transaction, tagged by index, so
            // selectTab can find them with findFragmentByTag("$index").
            childFragmentManager.beginTransaction().run {
                // The check runs per index, so fragments the FragmentManager restored after
                // recreation are reused instead of duplicated, and each tag matches the group's
                // position in tabs.
                tabs.forEachIndexed { index, detail ->
                    if (childFragmentManager.findFragmentByTag("$index") == null) {
                        val targetFragment = InsuranceListFragment.newInstance(detail)
                        add(R.id.container, targetFragment, "$index")
                    }
                }

                // commitNow runs the adds synchronously, so the findFragmentByTag calls in
                // selectTab below already find them.
                commitNow()
            }

            // Cleared first so a recreated view keeps no tab views from an earlier pass. Each tab
            // view's child index must equal its tab index for selectTab's getChildAt.
            requireView().findViewById<LinearLayout>(R.id.tabContainer).removeAllViews()
            val screenWidth = (com.garrezo.insurance.common.utils.screenWidth - dp2px(340f))

            // Spreads the width left after 340dp over three gaps, used as the left margin of every
            // tab after the first: with 90px left, 90 / 3 - 1.5 = 28.5, truncated to 28px.
            val padding = (screenWidth / 3f - 1.5).toInt()
            LogUtils.i("onViewCreated" + dp2px(6f) + "     " + padding)
            tabs.forEachIndexed { index, detail ->
                val inflate = LayoutInflater.from(requireContext())
                val tabItem = inflate.inflate(R.layout.item_tab, requireView().findViewById(R.id.tabContainer), false)
                if (index > 0) {
                    val layoutParams = tabItem.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = padding
                }
                val textView = tabItem.findViewById<TextView>(R.id.tab)
                textView.text = detail.name ?: "推荐"
                requireView().findViewById<LinearLayout>(R.id.tabContainer).addView(tabItem)
                tabItem.setOnClickListener {

                    // The container's tag holds the selected index, set by the initial selection
                    // below. Tapping the selected tab does nothing; otherwise the old tab is
                    // deselected before the new one is selected.
                    if (requireView().findViewById<LinearLayout>(R.id.tabContainer).tag == index) {
                        //nothing
                    } else {
                        selectTab(
                            requireView().findViewById<LinearLayout>(R.id.tabContainer).tag as Int,
                            false
                        )
                        selectTab(index, true)
                    }
                }

                // Every tab starts unselected, which also hides every child fragment.
                selectTab(index, false)
            }

            // Restores the last chosen tab, clamped to the last index: a stored 5 with three
            // groups selects index 2, and null selects 0.
            selectTab((homeVM.selectInnerTab ?: 0).coerceAtMost(tabs.size - 1), true)


        }

        requireView().findViewById<AppCompatTextView>(R.id.tvMyConsumer).setOnClickListener {
            Route(RouterPath(), "consulting_page").to()
        }
    }

    /**
     * Returns quietly when no tab view exists at index, but otherwise needs a child fragment
     * tagged with the same index.
     */
    private fun selectTab(index: Int, select: Boolean) {
        val child =
            requireView().findViewById<LinearLayout>(R.id.tabContainer).getChildAt(index)
                ?: return
        val textView = child.findViewById<TextView>(R.id.tab)
        val ivTabBg = child.findViewById<AppCompatImageView>(R.id.ivTabBg)

        val targetFragment = childFragmentManager.findFragmentByTag("$index")!!

        if (select) {
            requireView().findViewById<LinearLayout>(R.id.tabContainer).tag = index
            ivTabBg.setImageResource(R.drawable.ic_home_rec_tab_selected)
            textView.setTextColor(Color.parseColor("#FF1F80FF"))
            textView.paint.isFakeBoldText = true

            childFragmentManager.beginTransaction().run {
                show(targetFragment)
                commitNow()
            }

            homeVM.selectInnerTab = index
        } else {
            ivTabBg.setImageResource(R.drawable.ic_home_rec_tab_unselected)
            textView.paint.isFakeBoldText = false
            textView.setTextColor(Color.parseColor("#FF2B2C2E"))
            childFragmentManager.beginTransaction().run {
                hide(targetFragment)
                commitNow()
            }
        }
    }
}
