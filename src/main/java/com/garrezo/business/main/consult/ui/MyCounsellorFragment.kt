/*
 * Shows the user's assigned counsellor as a collapsing profile header above two tabbed pages, with
 * buttons to share, book a consultation and rate the service. The parent fragment's CounsellorVM
 * starts a reload into this fragment's MyCounsellorVM. The counsellor LiveData then fills the
 * header and ends pull-to-refresh, and the canScroll LiveData turns collapsing of the header on or
 * off. The TabLayout and the ViewPager2 keep each other in step through mCurrentPos. A successful
 * return from the rating screen reloads the counsellor and switches to the second tab.
 */
package com.garrezo.business.main.consult.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.ui.tab.CounsellorPickFragment
import com.garrezo.business.main.consult.ui.tab.ServiceCommentActivity
import com.garrezo.business.main.consult.ui.tab.UserCommentsFragment
import com.garrezo.business.main.consult.vm.CounsellorVM
import com.garrezo.business.main.consult.vm.MyCounsellorVM
import com.garrezo.business.main.databinding.FragmentMyCounsellorBinding
import com.garrezo.insuarce.ui.getStatusBarHeight
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.id
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.visitEvent
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.invisible
import com.garrezo.insurance.common.utils.visible
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils
import kotlin.math.abs

class MyCounsellorFragment : BaseBindingFragment<FragmentMyCounsellorBinding>() {

    /**
     * Index of the page the pager last reported as selected. onTabSelected compares against it so
     * that a tab change caused by a swipe does not set the pager page again.
     */
    private var mCurrentPos = 0
    /**
     * Null until the first canScroll value arrives, so setAppBarScrollStatus always applies that
     * first value, whether it is true or false.
     */
    private var mCanScroll: Boolean? = null

    /**
     * Scoped to this fragment, so it holds only this page's counsellor, share and scroll state.
     */
    private val counsellorVM by lazy { ViewModelProvider(this).get(MyCounsellorVM::class.java) }
    /**
     * Scoped to the parent fragment so both fragments share one instance. requireParentFragment
     * throws if this fragment is not nested, and lazy defers that lookup until first use in
     * initData.
     */
    private val counsellorPVM by lazy {
        ViewModelProvider(requireParentFragment()).get(CounsellorVM::class.java)
    }
    
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. Any result code other than RESULT_OK is ignored. Index 1 is
     * the second entry of tabArray.
     */
    val getContent: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Activity.RESULT_OK == it.resultCode) {
                counsellorVM.refreshMyCounsellor()
                viewBinding?.tlContainer?.getTabAt(1)?.select()
            }
        }

    /**
     * All setup runs inside viewBinding?.apply, so none of the listeners or observers is attached
     * when the binding is null.
     */
    override fun initData() {
        report(title(visitEvent(), "我的顾问页面载入"))
        viewBinding?.apply {
            // Status 1 forwards the parent's counsellor data to this page, unless the parent is
            // already refreshing the user itself and this page already shows a counsellor.
            counsellorPVM.counsellorStatus.observe(viewLifecycleOwner) {
                if (it == 1) {
                    if (!counsellorPVM.counsellorIsRefreshUser || counsellorVM.counsellor.value == null) {
                        counsellorVM.parentRefresh(counsellorPVM.counsellorBean)
                    }
                }
            }
            // Pull-to-refresh delegates the reload to the parent, which reaches this page again
            // through counsellorStatus. If the parent is not a CounsellorFragment, nothing reloads
            // and the spinner stays until counsellor emits.
            refreshLayout.setOnRefreshListener { refreshLayoutIt ->
                (parentFragment as? CounsellorFragment)?.refreshPage()
            }
            // Tied to the fragment lifecycle. Only events whose "tab" extra matches this page's
            // tab name trigger a reload and re-expansion of the header.
            LocalEventBus.observe("refresh_tabs", lifecycle) {
                if (it.hasExtra("tab")
                    && it.getStringExtra("tab") == "咨询") {
                    refreshLayout.autoRefresh()
                    scrollToTop()
                }
            }
            llConsult.setOnClickListener {
                report(content(clickEvent(), "我的顾问_预约咨询点击"))
                ReserveCounsellorDialog.show(parentFragmentManager, counsellorVM.brokerId)
            }
            aivVipLabel.setOnClickListener {
                counsellorVM.go2Card()
            }
            atvShare.setOnClickListener {
                // Missing counsellor or share data is reported as empty strings rather than
                // skipping the event.
                report(
                    id(title(content(clickEvent(), "我的顾问_分享点击"),
                            counsellorVM.counsellor.value?.shareRouter?.params?.title ?: ""),
                        counsellorVM.counsellor.value?.salesmanNo ?: ""))
                counsellorVM.goShare()
            }
            // Second share entry point, reporting the same event fields as atvShare.
            atvShare1.setOnClickListener {
                report(
                    id(title(content(clickEvent(), "我的顾问_分享点击"),
                        counsellorVM.counsellor.value?.shareRouter?.params?.title ?: ""),
                        counsellorVM.counsellor.value?.salesmanNo ?: ""))
                counsellorVM.goShare()
            }
            atvScore.setOnClickListener { 
                report(content(clickEvent(), "我的顾问_去评分点击"))
                // Launched through getContent so that the result reaches the callback above. The
                // extra may be null if no counsellor has loaded yet.
                getContent.launch(
                    Intent(
                        context,
                        ServiceCommentActivity::class.java
                    ).apply {
                        putExtra("counsellor_info", counsellorVM.counsellor.value)
                    }
                )
            }
            // Collapsed height is the status bar height plus 44dp, so the folded header stays
            // below the status bar. It is posted to run after the current layout pass.
            val statusBarHeight = requireContext().getStatusBarHeight() + 44f.dp2px()
            ctlCoun.post {
                ctlCoun.minimumHeight = statusBarHeight
            }
            // Width of the band just short of full collapse in which only clTop changes.
            val defaultScrollThreshold: Int = 20f.dp2px()
            ablCoun.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                LogUtils.i("addOnOffsetChangedListener $verticalOffset ===== ${appBarLayout.totalScrollRange}")
                // Example with totalScrollRange 300 and a threshold of 60: offset 0 is fully
                // expanded; -300 is fully collapsed; -200 gives abs 200 < 240, the middle state;
                // -250 falls to else, where only clTop is set and the other views keep their
                // previous state. The collapsed branch leaves clTop as it was.
                when {
                    verticalOffset == 0 -> {
                        // 完全展开的状态，TAB背景透明
                        aivTabBg.visible()
                        vline.visible()
                        clTop.gone()
                        flTab.setBackgroundColor(Color.TRANSPARENT)
                    }
                    abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                        // 完全折叠在顶部的状态，TAB背景显示白色
                        aivTabBg.invisible()
                        vline.invisible()
                        flTab.setBackgroundColor(Color.parseColor("#ffffff"))
                    }
                    abs(verticalOffset) < appBarLayout.totalScrollRange - defaultScrollThreshold -> {
                        // 滚动的中间状态
                        aivTabBg.visible()
                        vline.visible()
                        clTop.visible()
                        flTab.setBackgroundColor(Color.TRANSPARENT)
                    }
                    else -> {
                        // 接近折叠顶部的状态
                        clTop.visible()
                    }
                }
            })
            // Switches collapsing on or off each time the view model reports a new value.
            counsellorVM.canScroll.observe(viewLifecycleOwner) {
                setAppBarScrollStatus(it)
            }
            // finishRefresh runs on every emission, null included, so the spinner stops even when
            // no counsellor comes back.
            counsellorVM.counsellor.observe(viewLifecycleOwner) {
                refreshLayout.finishRefresh()
                it?.let {
                    atvSellerName.text = it.name
                    atvSellerBrief.text = "从业${it.workYear}年｜为您服务${it.serviceTime}天"
                    ImageLoadFactory.imageLoader.loadImage(
                        aivSellerIcon,
                        it.image,
                        ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans),
                        R.drawable.ic_counsellor_default_header
                    )
                }
            }
            // List order fixes the page positions, and the activity-result callback relies on the
            // comments page being at index 1.
            val tabArray = listOf("顾问精选", "用户评价")
            // Both page fragments are created once here, and the adapter returns these same
            // instances.
            val frags = tabArray.map {
                if ("用户评价" == it) {
                    UserCommentsFragment.newInstance("顾问精选") 
                } else {
                    CounsellorPickFragment.newInstance(it)
                }
            }
            NSVPContainer.apply {
                // With only two pages, a limit of 1 keeps both pages alive while either is shown.
                offscreenPageLimit = 1
                adapter = object : FragmentStateAdapter(this@MyCounsellorFragment) {
                    override fun getItemCount(): Int {
                        return frags.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        return frags[position]
                    }
                }
                // Syncs the pager to the tabs. mCurrentPos is updated before select(), so the
                // resulting onTabSelected sees the same position and returns early without moving
                // the pager.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        mCurrentPos = position
                        tlContainer.getTabAt(position)?.select()
                    }
                })
            }
            tlContainer.apply {
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // The listener is added before the tabs, so it also fires for the first tab,
                    // which TabLayout selects automatically when it is added. That tab therefore
                    // gets the bold text, animation and click report too.
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // 选中后字体变粗
                        LogUtils.i("onTabSelected${tab.position}")
                        tab.customView?.findViewById<TextView>(R.id.tab)?.let {
                            it.paint.setFakeBoldText(true)
                            report(title(content(clickEvent(), "我的顾问_tab点击"), it.text.toString()))
                        }
                        tab.customView?.findViewById<LottieAnimationView>(R.id.lavSmile)?.let {
                            it.playAnimation()
                            it.visible()
                        }
                        // Stops the loop when the selection came from a pager swipe.
                        if (mCurrentPos == tab.position) return
                        // Jumps without smooth scrolling. onPageSelected then updates mCurrentPos.
                        NSVPContainer.setCurrentItem(tab.position, false)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        //未选中后字体变细
                        tab.customView?.findViewById<TextView>(R.id.tab)?.let {
                            it.paint.setFakeBoldText(false)
                        }
                        tab.customView?.findViewById<LottieAnimationView>(R.id.lavSmile)?.let {
                            it.invisible()
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
                // Each custom view is set up before addTab, so the selection listener finds the
                // text and animation views when the first tab is auto-selected.
                tabArray.forEach { tabName ->
                    newTab().apply {
                        setCustomView(R.layout.item_tab_counsellor)
                        customView?.findViewById<TextView>(R.id.tab)?.let {
                            it.text = tabName
                            it.setTextColor(
                                ContextCompat.getColor(
                                    it.context,
                                    R.color.common_text_color
                                )
                            )
                            it.textSize = 16f
                        }
                        customView?.findViewById<LottieAnimationView>(R.id.lavSmile)?.let {
                            it.setAnimation(R.raw.anim_home_class)
                        }
                    }.also {
                        addTab(it)
                    }
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyCounsellorBinding = FragmentMyCounsellorBinding.inflate(inflater, container, false)

    fun scrollToTop() {
        // An offset of 0 moves the app bar back to fully expanded.
        val behavior = (viewBinding?.ablCoun?.layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is AppBarLayout.Behavior) {
            //设置dy滑动距离 置顶
            behavior.topAndBottomOffset = 0
        }
    }

    private fun setAppBarScrollStatus(canScroll: Boolean) {
        // Skips repeated values so that the layout is not requested again for no change.
        if (canScroll == mCanScroll) return
        mCanScroll = canScroll
        // The flags go on the app bar's first child. Scroll with exit-until-collapsed lets it fold
        // down to the minimum height set in initData, while no-scroll pins it fully open.
        val params = viewBinding?.ablCoun?.getChildAt(0)?.layoutParams as AppBarLayout.LayoutParams
        //设置滚动模式
        params.scrollFlags =
            if (canScroll) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED else AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        // Changed scroll flags take effect only after the app bar is laid out again.
        viewBinding?.ablCoun?.requestLayout()
    }
}
