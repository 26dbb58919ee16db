/*
 * Builds the home screen as a column of child fragments chosen from the section list HomeVM
 * delivers, inside a pull-to-refresh layout. initData wires everything: it starts the home page
 * fetch, and each time the sections LiveData emits it removes existing SectionFragment children,
 * adds one fragment per known section type, appends a footer and then requests live info, whose
 * result drives a bottom live card that socket messages or the close button can hide. Scrolling
 * dflContent fades header2 and switches the status bar mode, remembered in isLight so onResume can
 * restore it. A key callback registered in initData and removed in onDestroyView pushes the mute
 * state into HomeVM.
 */
package com.garrezo.business.main.home.ui

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.FragmentHomeBinding
import com.garrezo.business.main.home.vm.HomeVM
import com.garrezo.business.main.vip.ui.JoinVIPDialog
import com.garrezo.insuarce.ui.getStatusBarHeight
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.base.KeyCallbackAdapter
import com.garrezo.insurance.common.base.registerKeyCallback
import com.garrezo.insurance.common.base.unregisterKeyCallback
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.isLogin
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.visitEvent
import com.garrezo.insurance.common.pop.SuperDialog
import com.garrezo.insurance.common.pop.specialTime
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.socket.OkSocketManager2
import com.garrezo.insurance.common.socket.beans.SwitchMsg
import com.garrezo.insurance.common.user.ConfigUtil
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.getScreenWidth
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.common.view.refresh.DefaultRefreshHeader
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.ext.presentSpecialState
import com.garrezo.lib.ext.saturation0
import kotlin.math.min

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {
    /**
     * Hiding this fragment does not notify its children on its own, so the new hidden state is
     * passed to every child fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        childFragmentManager.fragments.forEach {
            it.onHiddenChanged(hidden)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to this fragment, so child fragments and observers here share one HomeVM instance.
     */
    internal val homeVM by lazy {
        ViewModelProvider(this).get(HomeVM::class.java)
    }

    /**
     * Set by the scroll listener once scrollY passes 10; onResume reads it to restore the matching
     * status bar mode.
     */
    private var isLight: Boolean = false

    override fun onResume() {
        super.onResume()
        // Reapplies the mode on return, since the status bar mode belongs to the activity window
        // and can change while this fragment is not resumed.
        if (isLight) {
            StatusBarUtil.setLightMode(activity)
        } else {
            StatusBarUtil.setDarkMode(activity)
        }
    }

    override fun initData() {
        viewBinding?.apply {
            // Reports a page visit tagged with this page's label and the current login state.
            report(isLogin(content(visitEvent(), "首页"), UserSystem.isLogin()))
            //是否特殊日字点灰
            val eventTime = ConfigUtil.getQJConfig()?.setting?.eventTime
            // When the config marks a special time, the whole root view is shown with zero
            // saturation.
            if (eventTime != null && eventTime.specialTime) {
                root.saturation0()
            }

            //下拉刷新（内部调用homePage请求接口
            refreshLayout.setOnRefreshListener {
                homeVM.fetchHomePage()
            }
            homeVM.fetchHomePage()
            // The header is given the status bar height so its content is laid out below the
            // status bar.
            val header = DefaultRefreshHeader(requireContext(), getStatusBarHeight(requireContext()))
            refreshLayout.apply {
                setRefreshHeader(header)
                autoRefresh()
            }
            //关闭loadMore
            refreshLayout.setEnableLoadMore(false)
            //刷新tabs
            LocalEventBus.observe(
                "refresh_tabs",
                lifecycle,
                RefreshTabsObserver(this)
            )
            //滚动渐变处理
            this.dflContent.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                header2.alpha = min(1f, scrollY / 400f)
                // Alpha above grows linearly with scroll: scrollY 200 gives 0.5, and from 400 on
                // it stays at 1. Past 10px the status bar turns light and isLight records it.
                if (scrollY > 10) {
                    isLight = true
                    StatusBarUtil.setLightMode(activity)
                } else {
                    isLight = false
                    StatusBarUtil.setDarkMode(activity)
                }
            }

            //处理splash event
            LocalEventBus.observe("splash_event", lifecycle) {
                // Each splash event fetches the super info and runs the VIP handling, which
                // registers its observers again.
                homeVM.fetchSuperInfo()
                handleUserVipState()
            }

            homeVM.homeSectionsLv.observe(this@HomeFragment) {
                // A null emission is ignored and leaves the current sections in place.
                val beans = it ?: return@observe
                val fragments = childFragmentManager.beginTransaction()
                childFragmentManager.fragments
                    .filter { it is SectionFragment }//remove all SectionFragments
                    .forEach {
                        fragments.remove(it)
                    }
                // commitNow runs the removals synchronously, so old sections are gone before the
                // new transaction adds fragments to the same containers.
                fragments.commitNow()

                // The first section view in its LinearLayout gets a transparent background so what
                // lies behind shows through; every later one is white. The cast assumes each
                // section view's parent is a LinearLayout.
                childFragmentManager.registerFragmentLifecycleCallbacks(object :
                    FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentViewCreated(
                        fm: FragmentManager,
                        f: Fragment,
                        v: View,
                        savedInstanceState: Bundle?
                    ) {
                        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                        if (f is SectionFragment) {
                            val container = v.parent as LinearLayout
                            val index = container.indexOfChild(v)
                            if (index >= 1) {
                                v.setBackgroundColor(Color.WHITE)
                            } else {
                                v.setBackgroundColor(Color.TRANSPARENT)
                            }
                        }
                    }
                }, false)

                // Hidden by default and shown again only when a top_banner section is present.
                emptyBanner.gone()
                val transformFragment = childFragmentManager.beginTransaction()
                // Fragments are added in the order of beans; sections with null or empty details
                // and unknown types add nothing.
                beans.forEach { bean ->
                    bean.details?.let {
                        if (it.isNotEmpty()) {
                            when (bean.type) {
                                "class_list" -> {
                                    transformFragment.add(
                                        R.id.container,
                                        InsureClassFragment()
                                    )
                                }
                                "king_banner" -> {
                                    transformFragment.add(
                                        R.id.container,
                                        EntranceFragment()
                                    )
                                }
                                "top_banner" -> {
                                    transformFragment.add(
                                        R.id.adBanner,
                                        BannerFragment.newInstance(bean.type)
                                    )
                                    ((emptyBanner.layoutParams) as LinearLayout.LayoutParams).apply {
                                        // Integer math with multiply before divide: on a
                                        // 1080px-wide screen 1080*716/750 is 1031, minus 170dp in
                                        // pixels.
                                        this.height = getScreenWidth() * 716 / 750 - dp2px(170F)
                                        emptyBanner.layoutParams = this
                                    }
                                    emptyBanner.visible()
                                }
                                "plan_banner" -> {
                                    transformFragment.add(
                                        R.id.container,
                                        BannerFragment.newInstance(bean.type)
                                    )
                                }
                                "recommends" -> {
                                    transformFragment.add(R.id.container, RecommendTabFragment())
                                }
                                "videos" -> {
                                    transformFragment.add(R.id.container, VideoFragment())
                                }
                                "groups" -> {
                                    transformFragment.add(R.id.container, FamilyInsureTabFragment())
                                }
                            }
                        }
                    }
                }

                // The footer is always added last, even when no section produced a fragment.
                transformFragment
                    .add(R.id.container, FooterFragment())
                    .commitNow()

                // Live info is requested only after the sections are built, so the live card
                // observer below is attached on every refresh.
                homeVM.fetchLiveInfo()

                // The previous observer is dropped before this one is registered on each refresh;
                // once the user has closed the live card, clickClose keeps it from showing again.
                homeVM.mLiveBannerBean.removeObservers(this@HomeFragment)
                homeVM.mLiveBannerBean.observe(this@HomeFragment) {
                    // Once the user has closed the card, later live data is ignored until the
                    // fragment is recreated.
                    if (clickClose) return@observe
                    // The same params object is changed here and later inside the socket callback,
                    // so both edit the container's current params.
                    val lp = (this.container.layoutParams as FrameLayout.LayoutParams)
                    // For a non-null liveId the socket is observed only the first time that id is
                    // seen, since Set.add returns false for repeats; a null bean or liveId falls
                    // to the run block below, which clears the margin and hides the card.
                    it?.liveId?.let { id ->
                        if (observedLiveIds.add(id)) OkSocketManager2.observe(
                            id,
                            this@HomeFragment.lifecycle
                        ) {
                            if (it?.route == "chat/liveSwitch") {
                                // A payload that prints as an empty JSON object carries no switch
                                // message and is skipped.
                                if (it?.data.toString() != "{}") {
                                    try {
                                        val data = Gson().fromJson(
                                            it?.data?.toString(),
                                            SwitchMsg::class.java
                                        )
                                        // A switch type of -1 removes the container's margins and
                                        // hides the card; parse errors are caught and only logged.
                                        if (data.type == -1) {
                                            lp.setMargins(0, 0, 0, 0)
                                            this.container.layoutParams = lp
                                            this.container.requestLayout()
                                            clLiveCard.gone()
                                        }
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        // A 60dp bottom margin keeps the sections from being covered by the
                        // visible card.
                        lp.bottomMargin = dp2px(60F)
                        clLiveCard.visible()
                        // The cover uses coverImages when it is not blank, otherwise
                        // roomInfo.covers.across, drawn with 4dp rounded corners.
                        ImageLoadFactory.getImageLoader().loadRoundImage(
                            ivLivePic,
                            it.coverImages?.takeIf { c -> c.isNotBlank() }
                                ?: it.roomInfo?.covers?.across
                                ?: "",
                            dp2px(4F),
                            1
                        )
                        tvLiveTitle.text = it.title
                        tvLiveNum.text = it.popularity
                        // Tapping the card navigates only when the bean has a route.
                        clLiveCard.setOnClickListener { _ ->
                            it.route?.let { router -> to(router) }
                        }
                    } ?: kotlin.run {
                        lp.bottomMargin = 0
                        clLiveCard.gone()
                    }
                    // Applied after both branches so the margin change takes effect whether the
                    // card is shown or hidden.
                    container.layoutParams = lp
                    container.requestLayout()
                }

                // Closing sets clickClose, stops live fetching and removes the margin, so the card
                // stays hidden for this view's lifetime.
                ivLiveClose.setOnClickListener { _ ->
                    clickClose = true
                    homeVM.stopFetchLive()
                    val lp = (this.container.layoutParams as FrameLayout.LayoutParams)
                    lp.bottomMargin = 0
                    this.container.layoutParams = lp
                    this.container.requestLayout()
                    clLiveCard.gone()
                }
            }
            // Any special state ends the refresh animation and shows the state view below the
            // status bar.
            homeVM.specialState.observe(this@HomeFragment) {
                refreshLayout.finishRefresh()
                rootView.presentSpecialState(
                    it,
                    1,
                    getStatusBarHeight(requireContext())
                )
            }
        }
        homeVM.superModel.observe(this) {
            // A dialog already shown under this tag blocks a second one; a null model or null info
            // shows nothing.
            if (childFragmentManager.findFragmentByTag("SuperDialog") != null) return@observe
            it?.let {
                it.info?.apply {
                    try {
                        val f = SuperDialog()
                        f.setData(this)
                        f.setCallBack(SuperDialogOnCallBack(this@HomeFragment))
                        f.show(childFragmentManager, "SuperDialog")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Paired with unregisterKeyCallback in onDestroyView so the activity drops this callback
        // when the view goes away.
        activity?.apply {
            registerKeyCallback(keyCallback)
        }
    }

    /**
     * Set only by the live card close button and read by the live banner observer.
     */
    private var clickClose: Boolean = false

    /**
     * Live ids that already have a socket observer; keeps repeated emissions from subscribing
     * twice.
     */
    private val observedLiveIds = mutableSetOf<Any>()

    private fun handleUserVipState() {
        // A login event fetches the VIP state again; if the user is already logged in it is
        // fetched right away as well.
        LocalEventBus.observe("qijianbao_login", lifecycle) {
            homeVM.fetchUserVipState()
        }

        if (UserSystem.isLogin()) {
            homeVM.fetchUserVipState()
        }

        // Every emission shows the join dialog, whatever the value.
        homeVM.userVipState.observe(viewLifecycleOwner) {
            JoinVIPDialog.show(childFragmentManager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.apply {
            unregisterKeyCallback(keyCallback)
        }
    }

    private val keyCallback = object : KeyCallbackAdapter() {
        override fun onKeyUp(keyCode: Int, event: KeyEvent?) {
            super.onKeyUp(keyCode, event)
            // Only the release of volume up, volume down or a mute key updates the mute state.
            if (event != null && (event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_MUTE || event.keyCode == KeyEvent.KEYCODE_VOLUME_MUTE)) {
                homeVM.muteLv.value = isMute()
            }
        }
    }

    private fun isMute(): Boolean {
        // Reads the current music-stream volume; the result is true only when it is 0 or less.
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamVolume(
            AudioManager.STREAM_MUSIC
        )
        return maxVolume <= 0
    }

}
