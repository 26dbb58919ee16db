/*
 * Supplies one TopTopicChildFragment per string in data and reuses the same string as the page
 * title. The page count equals the list size, which is two by default.
 */
package com.garrezo.business.main.discovery.ui3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TopTopicAdapter(
    fm: FragmentManager,
    behavior: Int,
    val data: List<String> = listOf("最新话题", "热门文章")
) : FragmentStatePagerAdapter(fm, behavior) {
    override fun getCount() = data.size

    override fun getItem(position: Int): Fragment {
        return TopTopicChildFragment(data[position])
    }

    override fun getPageTitle(position: Int): CharSequence {
        return data[position]
    }
}
