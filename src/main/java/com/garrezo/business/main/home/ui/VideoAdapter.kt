/*
 * Adapts a list of Detail items to AutoScrollFragmentPagerAdapter, creating one InnerVideoFragment
 * per item.
 */
package com.garrezo.business.main.home.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garrezo.business.main.home.bean.Detail
import com.garrezo.insuarce.ui.AutoScrollFragmentPagerAdapter

internal class VideoAdapter(fragmentManager: FragmentManager, videos: List<Detail>? = null) :
    AutoScrollFragmentPagerAdapter<Detail>(
        fragmentManager,
        videos, true, false
    ) {

    override fun createFragment(data: Detail): Fragment {
        return InnerVideoFragment.newInstance(data)
    }

    fun setVideos(videos: List<Detail>) {
        // Replaces the whole list; the notify call that follows makes the pager re-read its count
        // and rebuild pages.
        data = videos
        notifyDataSetChanged()
    }
}
