/*
 * Shows one child fragment per entry of the view model's "content_group" list, with a row of tabs
 * that switch between them. Each time the map is emitted, the old children and tabs are dropped
 * and rebuilt. Child fragments are tagged by their index as a string, and tabs sit at the same
 * index in tabContainer, so selectTab can find both from one index.
 */
package com.garrezo.business.main.discovery.ui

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
import com.garrezo.business.main.discovery.vm.DiscoveryVM
import kotlinx.android.synthetic.main.fragment_service_container.*

class DiscoveryContainerFragment : Fragment() {
  // Scoped to the parent fragment, so the selected tab is shared through the parent and kept while
  // this view is rebuilt.
  private val discoveryVM by lazy {
    ViewModelProvider(requireParentFragment()).get(DiscoveryVM::class.java)
  }


  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_service_container, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val discoveryVM = discoveryVM


    discoveryVM.serviceMapLv.observe(viewLifecycleOwner) {
      val data = it["content_group"]
      // Passed to every child; true only when "banner02" has at least one detail.
      val hasBanner = it["banner02"]?.details?.isNotEmpty() ?: false

      tabContainer.removeAllViews()


      var transaction = childFragmentManager.beginTransaction()
      // Old children are removed in the same transaction that adds the new ones.
      childFragmentManager.fragments.forEach { transaction.remove(it) }


      data?.details?.forEachIndexed { index, child ->
        DiscoveryChildFragment.newInstance(child.contents, index, hasBanner).let {
          transaction.add(R.id.container, it, "$index")

        }
      }
      // Runs synchronously so the findFragmentByTag calls in selectTab below can already see the
      // new children.
      transaction.commitNow()


      data?.details?.forEachIndexed { index, detail ->
        val tab = LayoutInflater.from(context)
            .inflate(R.layout.item_tab_discovery, tabContainer, false)
        if (index > 0) {
          (tab.layoutParams as LinearLayout.LayoutParams).leftMargin = 20
        }
        tab.findViewById<TextView>(R.id.tab).text = detail.name

        tabContainer.addView(tab)

        // tabContainer.tag holds the index of the currently selected tab
        tab.setOnClickListener {
          if (tabContainer.tag != index) {
            selectTab(tabContainer.tag as Int, false)
            selectTab(index, true)
          }
        }
        // Hides each new child, so only the tab restored below ends up shown.
        selectTab(index, false)

      }

      // restore the previously selected tab, clamped to the available tabs
      selectTab((discoveryVM.selectTab ?: 0).coerceAtMost((data?.details?.size ?: 0) - 1), true)
    }
  }

  private fun selectTab(index: Int, select: Boolean) {
    if (index < 0) return
    val tab = tabContainer.getChildAt(index) ?: return
    val textView = tab.findViewById<TextView>(R.id.tab)
    // Assumes a child was added for this index, since tabs and children come from the same list.
    val fragment = childFragmentManager.findFragmentByTag(index.toString())!!
    if (select) {
      tabContainer.tag = index
      textView.setBackgroundResource(R.drawable.ic_blue_rect)
      textView.setTextColor(Color.parseColor("#ffffffff"))
      textView.paint.isFakeBoldText = true

      childFragmentManager.beginTransaction()
          .show(fragment)
          .commitNow()

      // Saved so the next rebuild can restore this tab.
      discoveryVM.selectTab = index

    } else {
      textView.setBackgroundResource(R.drawable.ic_grey_rect)
      textView.setTextColor(Color.parseColor("#ff333333"))
      textView.paint.isFakeBoldText = false
      childFragmentManager.beginTransaction()
          .hide(fragment)
          .commitNow()

    }
  }
}
