/*
 * Switches between two child fragments, tagged "landscape_surface" and "portrait_surface", so that
 * one of them is visible for landscape and the other for portrait. initData looks both up and
 * hides the landscape one, so portrait is what shows first. onConfigurationChanged swaps which one
 * is visible.
 */
package com.garrezo.insurance.video.live.ui.fg

import android.content.res.Configuration

import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.video.R

class SurfaceContainerFragment : BaseFragment() {

    private lateinit var portraitSurfaceFragment: PortraitSurfaceFragment
    private lateinit var landscapeSurfaceFragment: LandscapeSurfaceFragment
    override fun getLayoutId() = R.layout.fragment_surface_container

    override fun initData() {
        // Both fragments must already be added under these tags before initData, because the
        // non-null casts throw if a tag is missing.
        landscapeSurfaceFragment = childFragmentManager.findFragmentByTag("landscape_surface") as LandscapeSurfaceFragment
        portraitSurfaceFragment = childFragmentManager.findFragmentByTag("portrait_surface") as PortraitSurfaceFragment
        // commitNow applies the hide synchronously, before initData returns.
        childFragmentManager.beginTransaction()
            .hide(landscapeSurfaceFragment)
            .commitNow()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientations other than landscape and portrait leave the current visibility unchanged.
        when {
            newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                childFragmentManager.beginTransaction()
                    .show(landscapeSurfaceFragment)
                    .hide(portraitSurfaceFragment)
                    .commitNow()
            }
            newConfig.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                childFragmentManager.beginTransaction()
                    .show(portraitSurfaceFragment)
                    .hide(landscapeSurfaceFragment)
                    .commitNow()
            }
        }
    }
}
