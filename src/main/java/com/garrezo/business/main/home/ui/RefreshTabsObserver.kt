package com.garrezo.business.main.home.ui

import android.content.Intent
import com.garrezo.business.main.databinding.FragmentHomeBinding

/**
 * "refresh_tabs" handler of the home tab: tapping 首页 again scrolls the page back to the top and
 * refreshes it.
 */
internal class RefreshTabsObserver(private val binding: FragmentHomeBinding) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // Other tabs are ignored. A missing extra gives null, which never matches.
        if (intent.getStringExtra("tab") == "首页") {
            binding.dflContent.scrollTo(0, 0)
            binding.refreshLayout.autoRefresh()
        }
    }
}
