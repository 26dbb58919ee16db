/*
 * Shows the VIP service page: a banner, one tab per VIP level, a login or user header, and a
 * two-column grid of equity cards for the chosen level. A pull-to-refresh or a login event calls
 * fetchServicePage, which fills serviceMapLv. The serviceMapLv observer rebuilds the tabs and
 * calls handleLoginLayout, which sets selectPos. The observer then either loads level "1" directly
 * or selects a tab, and the tab listener sets selectLevel and requests cards. Cards come back
 * through equityCards and either replace or extend the list, depending on vipVm.isRefresh.
 */
package com.garrezo.business.main.vip.ui

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.vip.beans.Detail
import com.garrezo.business.main.vip.vm.VIPVM
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.common.view.DefaultNoMoreView
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.ext.presentSpecialState
import com.garrezo.lib.utils.LogUtils
import kotlinx.android.synthetic.main.fragment_vip_service.*
import kotlinx.android.synthetic.main.include_user_vip_info.*
import kotlin.math.min

class ServiceVipFragment : BaseFragment() {
    private lateinit var mAdapter: EquityCardAdapter
    /**
     * Stays false while the tabs are being rebuilt, so selection events fired by addTab do not
     * start card loads from a half-built tab list.
     */
    private var enableLoadTab = false
    /**
     * Index of the tab to open after the service page loads. It stays -1 until handleLoginLayout
     * sets it.
     */
    private var selectPos = -1
    /**
     * Level sent with both refresh and load-more card requests. It falls back to "1" when the
     * selected tab's item has no level.
     */
    private var selectLevel = "1"
    /**
     * Last VIP level seen while logged in. It is cleared on logout, so the next login event always
     * refetches.
     */
    private var currentLevel = ""
    private val vipVm: VIPVM by lazy {
        ViewModelProvider(this).get(VIPVM::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_service
    }

    override fun initData() {
        mAdapter = EquityCardAdapter()
        rvEquityCard.layoutManager = GridLayoutManager(context, 2)
        rvEquityCard.adapter = mAdapter
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnRefreshListener { vipVm.fetchServicePage() }
        refreshLayout.setOnLoadMoreListener { fetchMoreData() }
        inLoginOut.setOnClickListener {
            to(Route(null, "login"))
        }
        vipVm.fetchServicePage()
        // Only a "tab" extra holding an empty string scrolls to the top and refreshes; any other
        // value is ignored.
        LocalEventBus.observe("refresh_tabs", lifecycle) {
            if (it.hasExtra("tab") && it.getStringExtra("tab") == "") {
                scrollView.scrollTo(0, 0)
                refreshLayout.autoRefresh()
            }
        }
        LocalEventBus.observe(listOf("qijianbao_login",
                "qijianbao_login_out",
                "qijianbao_refresh_userinfo"),
                lifecycle) {
            // Skip reloading when the logged-in user's VIP level has not changed
            if (UserSystem.isLogin) {
                // currentLevel is empty until set while logged in, so this check only compares
                // against a level seen while logged in.
                if (currentLevel == UserSystem.userInfo?.vipInfo?.level) {
                    return@observe
                }
            }
            vipVm.fetchServicePage()
        }
        tlContainer.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (enableLoadTab) {
                    selectPos = tab.position
                    // The tabs were added in the same order as equityList, so the tab position
                    // indexes the matching item.
                    selectLevel = vipVm.equityList?.get(tab.position)?.level ?: "1"
                    getVIPServiceData()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        vipVm.serviceMapLv.observe(viewLifecycleOwner) { map ->
            indicator.setViewPager(banner)
            banner.adapter = BannerAdapter(map["top_banner"])
            banner.startAutoScroll()
            // Kept in the view model so the tab listener can map a tab position to its level.
            vipVm.equityList = map["vip"]?.toMutableList()
            enableLoadTab = false
            tlContainer.removeAllTabs()
            vipVm.equityList?.forEach {
                val tabLayout  = tlContainer.newTab()
                tabLayout.setCustomView(R.layout.item_tab_sevice)
                val view = tabLayout.customView?.findViewById<TextView>(R.id.tab)
                view?.text = it.title
                tlContainer.addTab(tabLayout)
            }
            enableLoadTab = true
            handleLoginLayout()
            // TabLayout auto-selects the first tab it adds, while enableLoadTab was still false.
            // Selecting that tab again would only fire onTabReselected, so level "1" is loaded
            // directly here.
            if (selectPos == 0) {
                selectLevel = "1"
                getVIPServiceData()
            } else {
                // The tab of the user's level (level "2" is the tab at index 1), capped at the
                // last tab.
                tlContainer.getTabAt(min(selectPos, tlContainer.tabCount - 1))?.select()
            }
            LogUtils.i("initData" + selectPos)
        }
        // Fades the toolbar in over the first 140dp of scroll. For example, 70dp of scroll gives
        // an alpha of 0.5, and anything from 140dp on gives 1.
        scrollView?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val dxUnconsumed: Float = scrollY.toFloat() / dp2px(140f)
            toolbar.alpha = if (dxUnconsumed >= 1) 1f else dxUnconsumed
        }
        // Ends the refresh spinner in every case, then shows the special state over the root view.
        vipVm.specialState.observe(viewLifecycleOwner) { state ->
            refreshLayout.finishRefresh()
            rootView.presentSpecialState(state)
        }
        vipVm.equityCards.observe(viewLifecycleOwner) {
            it?.let { data ->
                if (vipVm.isRefresh) {
                    mAdapter.setList(data)
                    mAdapter.removeAllFooterView()
                } else {
                    mAdapter.addData(data)
                    refreshLayout.finishLoadMore()
                }

            // A page of fewer than 10 cards counts as the last one. For example, 7 cards turn off
            // load-more and add the no-more footer until getVIPServiceData turns it back on.
            if (data.isEmpty() || data.size < 10) {
                refreshLayout.setEnableLoadMore(false)
                mAdapter.addFooterView(DefaultNoMoreView(requireContext()).apply {
                    setColor("#999999")
                })
            }
            }
        }
    }

    /**
     * Fills the header from UserSystem and sets selectPos and currentLevel, which the serviceMapLv
     * observer reads right after this returns. When logged out, it resets to tab 0.
     */
    private fun handleLoginLayout() {
        val isLogin = UserSystem.isLogin
        if (isLogin) {
            inLogin.visible()
            inLoginOut.gone()
            UserSystem.userInfo?.vipInfo?.let { vipInfo ->
                tvVipLevel.text = vipInfo.currentLevelTitle
                if (!vipInfo.nextLevelTitle.isNullOrBlank()) {
                    tvNextVipLevel.text = "下一等级：${vipInfo.nextLevelTitle}"
                }
                if (!vipInfo.nextSumInsuredTitle.isNullOrBlank()) {
                    tvNext.text = "升级：" + vipInfo.nextSumInsuredTitle
                }
                tvCurrent.text = "当前：" + vipInfo.currentSumInsuredTitle
                // The fraction is scaled by 100, so 0.35 gives 35.
                progressBarVip.progress = (vipInfo.percentSumInsured * 100).toInt()
                // The level string must be numeric, or toInt throws. Levels count from "1", tabs
                // from 0.
                selectPos = vipInfo.level.toInt() - 1
                currentLevel = vipInfo.level
            }
            ImageLoadFactory.getImageLoader().loadImage(ivUser, UserSystem.userInfo?.image,
                    ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans), R.drawable.ic_counsellor_default_header)
        } else {
            selectPos = 0
            currentLevel = ""
            inLogin.gone()
            inLoginOut.visible()
        }
        LogUtils.i("initData" + selectPos)
    }

    /**
     * Requests the next cards for whichever level the current tab set.
     */
    private fun fetchMoreData() {
        vipVm.loadMoreVipEquityCards(selectLevel)
    }

    /**
     * Turns load-more back on after a short page switched it off, then requests the cards of
     * selectLevel anew.
     */
    private fun getVIPServiceData() {
        refreshLayout.setEnableLoadMore(true)
        vipVm.refreshVipEquityCards(selectLevel)
    }

}
