/*
 * Turns a list of details into pager tabs: each detail becomes one child fragment, built from its
 * contents and position and titled by its name.
 */
package com.garrezo.business.main.discovery.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.garrezo.business.main.discovery.beans.Detail

class DiscoveryAdapter(fm: FragmentManager, behavior: Int, val data: List<Detail>?) :
    FragmentStatePagerAdapter(fm, behavior) {
    override fun getCount(): Int {
        // A null list gives zero pages.
        return data?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        val contents = data?.get(position)?.contents
        return DiscoveryChildFragment2.newInstance(contents, position, false)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data?.get(position)?.name
    }
}
