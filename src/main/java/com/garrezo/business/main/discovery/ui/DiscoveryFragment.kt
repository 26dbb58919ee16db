/*
 * Shows the discovery page: it loads the service page from DiscoveryVM when the view is created
 * and again on pull-to-refresh. Observers then end the refresh, present any special state on the
 * root view and fill the floating banner pager from the "banner02" entry. A "refresh_tabs" event
 * for this tab scrolls to the top and starts a refresh. Scroll changes on the first tab drive
 * executeShowAnim. executeShowAnim and its animator callbacks share animShowStart, which stops the
 * same show or hide from being started repeatedly.
 */
package com.garrezo.business.main.discovery.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrezo.business.main.R
import com.garrezo.business.main.discovery.vm.DiscoveryVM
import com.garrezo.insuarce.ui.AutoScrollViewPager
import com.garrezo.insuarce.ui.FacegooIndicator
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.ext.presentSpecialState

class DiscoveryFragment: Fragment() {

    private val discoveryVM by lazy { ViewModelProvider(this).get(DiscoveryVM::class.java) }
    /**
     * Holds the direction of the last animation that started: true once a show began, false once a
     * hide began.
     */
    var animShowStart = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_discovery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener { discoveryVM.fetchServicePage() }
        }
        // This is the initial load; the observers below receive its result as well as the results
        // of later refreshes.
        discoveryVM.fetchServicePage()
        discoveryVM.specialState.observe(viewLifecycleOwner) {
            // The refresh indicator is finished on every state update, whatever the state is.
            requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<ViewGroup>(R.id.rootView).presentSpecialState(it)
        }
        LocalEventBus.observe("refresh_tabs", viewLifecycleOwner.lifecycle) {
            // Only events whose "tab" extra equals "发现" react, and the page scrolls to the top
            // before the refresh starts.
            if(it.hasExtra("tab") && it.getStringExtra("tab") == "发现"){
                requireView().findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0,0)
                requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        }

        discoveryVM.serviceMapLv.observe(viewLifecycleOwner){
            requireView().findViewById<FacegooIndicator>(R.id.indicator).setViewPager(requireView().findViewById(R.id.floatingBanner))

            requireView().findViewById<AutoScrollViewPager>(R.id.floatingBanner).apply {
                // If the map has no "banner02" entry, the adapter receives null details.
                adapter = BannerAdapter(it["banner02"]?.details)

                startAutoScroll()
            }
        }

        // The scroll threshold is 1.3 screen heights, so a 2000 px tall screen shows the banner
        // once scrollY passes 2600.
        val maxShowScrollY = 1.3 * resources.displayMetrics.heightPixels
        // 非首个标签时不显示悬浮框
        requireView().findViewById<NestedScrollView>(R.id.scrollView)?.viewTreeObserver
            ?.addOnDrawListener {
                // A null selectTab becomes -1 and is handled like the first tab; any later tab
                // hides the container on every draw pass, and it keeps its layout space.
                if((discoveryVM.selectTab ?: -1) > 0){
                    requireView().findViewById<ConstraintLayout>(R.id.floatingBannerContainer).isInvisible = true
                }
            }
        requireView().findViewById<NestedScrollView>(R.id.scrollView)
            ?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if(discoveryVM.selectTab == 0){
                    // This runs on every scroll event, so executeShowAnim must ignore repeated
                    // requests for the same state.
                    executeShowAnim(requireView().findViewById(R.id.floatingBannerContainer), scrollY > maxShowScrollY)
                }
            })
    }

    /**
     * 显示或隐藏悬浮框
     */
    private fun executeShowAnim(view: View, isShow: Boolean = true){
        // Skips the request when an animation in the same direction has already started; because
        // animShowStart starts out false, a hide is ignored until a show has begun.
        if((isShow && animShowStart) || (!isShow && !animShowStart)){
            return
        }

        // Also skips when the view is already in the requested visibility.
        if((!isShow && view.isGone) || (isShow && view.isVisible)){
            return
        }

        // Scale and alpha run from 0 to 1 when showing and from 1 to 0 when hiding.
        val gone = ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat("scaleX", if(isShow) 0f else 1f, if(isShow) 1f else 0f),
            PropertyValuesHolder.ofFloat("scaleY", if(isShow) 0f else 1f, if(isShow) 1f else 0f),
            PropertyValuesHolder.ofFloat("alpha", if(isShow) 0f else 1f, if(isShow) 1f else 0f))

        gone.addListener(object: AnimatorListenerAdapter(){
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                animShowStart = isShow
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // A hide ends by making the view gone, so the collapsed view stops taking space.
                if(!isShow && view.isVisible){
                    view.isVisible = false
                }
            }
        })

        gone.duration = 500
        gone.interpolator = AccelerateDecelerateInterpolator()
        gone.start()

        // The view is made visible after start(); otherwise a gone view would not show the
        // grow-in.
        if(isShow && !view.isVisible){
            view.isVisible = true
        }
    }
}
