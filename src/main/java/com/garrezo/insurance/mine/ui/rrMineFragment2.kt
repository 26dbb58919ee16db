/*
 * Shows the user's "mine" page and rebuilds it each time page data arrives. onViewCreated connects
 * pull-to-refresh, local bus events and MineVM LiveData, so every reload goes through
 * mineVM.getMyPage. Each mineInfo answer reaches updateSystemInfo, which replaces all child
 * section fragments under llContainer. Header changes go through updateUserInfo, which reads
 * UserSystem directly. The lifecycle overrides wrap their super calls in begin/end calls to the
 * tracing and analytics helpers.
 */
package com.garrezo.insurance.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jaeger.library.StatusBarUtil
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.common.view.AppProtocolsDialog
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.beans.MineInfo
import com.garrezo.insurance.mine.databinding.FragmentMine2Binding
import com.garrezo.insurance.mine.minefg.MyInsurancePolicySectionFragment
import com.garrezo.insurance.mine.minefg.UserVipFragment
import com.garrezo.insurance.mine.vm.MineVM
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.hijack.HostHijack
import com.garrezo.lib.utils.LogUtils
import kotlin.text.toFloatOrNull

class rrMineFragment2 : Fragment() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Set in onCreateView; reading binding before that throws, because the getter force-unwraps
     * this field.
     */
    private var _binding: FragmentMine2Binding? = null
    private val binding: FragmentMine2Binding
        get() = _binding!!
    /**
     * Kept only in memory and not in the saved state, so a recreated fragment offers login again
     * on its first resume.
     */
    private var hasShowLogin = false
    /**
     * Created on first use with the fragment as its store owner, so the same MineVM outlives view
     * recreation and feeds every observer below.
     */
    private val mineVM by lazy { ViewModelProvider(this).get(MineVM::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This begin call and the end call after inflation bracket the binding inflation, so the
        // tracing session can time it.
        NBSFragmentSession.fragmentOnCreateViewBegin(
            javaClass.name,
            "com.garrezo.insurance.mine.ui.rrMineFragment2",
            container
        )
        // attachToParent is false because the fragment manager attaches the returned root to
        // container itself.
        _binding = FragmentMine2Binding.inflate(inflater, container, false)
        val view: View = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "com.garrezo.insurance.mine.ui.rrMineFragment2")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Only pull-down refresh is used. Each pull re-requests the page, and the mineInfo
            // observer stops the spinner.
            mRefreshLayout.setEnableLoadMore(false)
            mRefreshLayout.setOnRefreshListener {
                fetchData()
            }

            // Login and logout both reload the whole page, so the sections are rebuilt for the new
            // login state.
            LocalEventBus.observe(listOf("qijianbao_login_out", "qijianbao_login"), lifecycle) {
                fetchData()
            }
            LocalEventBus.observe("qijianbao_refresh_userinfo", lifecycle) {
                updateUserInfo()
            }
            // The later updateUserInfo keeps authenticationTv hidden after this event, because it
            // checks aivVipLable's visibility.
            LocalEventBus.observe("user_vip_state", lifecycle) {
                clVipPoint.visible()
                aivVipLable.visible()
                authenticationTv.gone()
                vMargin.gone()
            }

            // Logged-out users trigger no request here, so their header stays as updateUserInfo
            // last left it.
            LocalEventBus.observe("click_mine_tab", lifecycle) {
                if (UserSystem.isLogin()) {
                    mineVM.updateUserInfo()
                }
            }
            LocalEventBus.observe("refresh_tabs", lifecycle) {
                // Reloads only when the "tab" extra equals "我的"; a missing extra fails at
                // hasExtra.
                if (it.hasExtra("tab") && it.getStringExtra("tab") == "我的") {
                    fetchData()
                    mRefreshLayout.autoRefresh()
                }
            }

            mineVM.pointExpire.observe(viewLifecycleOwner) {
                it?.let {
                    // An unparseable point counts as 0. With "%01.0f" a point of "12.6" shows as
                    // "13" and "abc" shows as "0".
                    val pint = it.point.toFloatOrNull() ?: 0f
                    atvVipPoint.text = String.format("%1\$01.0f", pint)
                }
            }
            mineVM.mineInfo.observe(viewLifecycleOwner) {
                // The spinner stops before the null check, so a null answer still ends the
                // refresh.
                mRefreshLayout.finishRefresh()
                it?.let {
                    updateSystemInfo(it)
                }
            }
            mineVM.userUpdate.observe(viewLifecycleOwner) {
                updateUserInfo()
            }
        }
        fetchData()
        // Both the header and the settings entry use go2login(true). A logged-out user is sent to
        // login, and a logged-in user goes to the settings page.
        binding.clLogin.clickSafety {
            go2login(true)
        }
        binding.setting.clickSafety {
            go2login(true)
        }
        binding.clVipPoint.clickSafety {
            Route(null, "bx_vip_system").to()
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "com.garrezo.insurance.mine.ui.rrMineFragment2")
        super.onResume()
        // Switches the status bar to light mode on every resume, since another screen may have
        // changed it.
        StatusBarUtil.setLightMode(activity)
        // Offer the login page once, on the first resume
        if (!hasShowLogin) {
            hasShowLogin = true
            go2login()
        }
        NBSFragmentSession.fragmentSessionResumeEnd(javaClass.name, "com.garrezo.insurance.mine.ui.rrMineFragment2")
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    private fun fetchData() {
        mineVM.getMyPage()
    }

    /**
     * When the user is logged out, this reports the login click event and opens login, whatever
     * click is. When the user is logged in, only a click opens settings, so the automatic call
     * from onResume does nothing.
     */
    private fun go2login(click: Boolean = false) {
        if (!UserSystem.isLogin()) {
            clickEvent().type(
                "我的_登录按钮"
            ).report()
            Route(null, "login").to()
        } else {
            if (click) {
                "/mine/setting".go()
            }
        }
    }

    private fun updateUserInfo() {
        binding.apply {
            if (UserSystem.isLogin()) {
                val info = UserSystem.getUserInfo()
                // Hidden when the user is authenticated (authentication == 1) or the VIP label is
                // already shown; visible in every other case.
                authenticationTv.visibility =
                    if (info?.authentication == 1 || aivVipLable.visibility == VISIBLE) GONE else VISIBLE

                authenticationTv.clickSafety {
                    val path =
                        RouterPath(r_id = "${HostHijack.H_MAP[HostHijack.hostEnv]}/#/insurancePolicy?brokerCode=0002")
                    Route(path, "link").to()
                }
                tvUserName.text = info?.name
                tvVipLevel.visible()
                // Level "1" shows "普通会员" with the silver background. Any other level shows one
                // less, so "3" becomes "v2" with the orange background.
                if (info?.vipInfo?.level != "1") {
                    tvVipLevel.text = "v${info?.vipInfo?.level?.toInt()?.minus(1)}"
                    tvVipLevel.background =
                        context?.let {
                            ContextCompat
                                .getDrawable(
                                    it,
                                    R.drawable.shape_orange_ffec91_r4_r
                                )
                        }
                } else {
                    tvVipLevel.text = "普通会员"
                    tvVipLevel.background =
                        context?.let {
                            ContextCompat
                                .getDrawable(
                                    it,
                                    R.drawable.shape_silver_d9d9d9_r4_r
                                )
                        }
                }
                LogUtils.i("updateUserInfo${info?.image}")
                // Falls back to default_avatar as the placeholder when info or its image is null.
                ImageLoadFactory.getImageLoader().loadImage(
                    ivUserIcon,
                    info?.image,
                    R.drawable.default_avatar,
                    0
                )
            } else {
                // The logged-out state resets every header element that the logged-in branch or
                // the VIP event may have shown.
                vMargin.visible()
                clVipPoint.gone()
                tvVipLevel.gone()
                aivVipLable.gone()
                tvUserName.text = "登录/注册"
                authenticationTv.visibility = GONE
                ivUserIcon.setImageResource(R.drawable.default_avatar)
            }
        }
    }

    private var mProtocolsDialog: AppProtocolsDialog? = null

    /**
     * Takes one fresh child transaction that removes the old sections and adds new ones in the
     * order of mineInfo.list. A rebuild therefore never stacks on top of an earlier one.
     */
    private fun updateSystemInfo(mineInfo: MineInfo) {
        val transaction = childFragmentManager.beginTransaction()
        // Keep Glide's request manager fragment, drop all other sections
        childFragmentManager.fragments.forEach {
            if (it.tag != "com.bumptech.glide.manager") {
                transaction.remove(it)
            }
        }

        mineInfo.list.forEach {
            // Types other than the three below add nothing.
            when (it.type) {
                "systems" -> {
                    // The "systems" section is added only when its entry in mineInfoMap is present
                    // and non-empty.
                    if (mineVM.mineInfoMap?.get("systems")?.isNotEmpty() == true) {
                        transaction.add(R.id.llContainer, FunctionEntranceFragment())
                    }
                }
                "vip" -> {
                    transaction.add(R.id.llContainer, UserVipFragment())
                }

                "my_policy" -> {
                    // A missing "my_policy" entry counts as size 0, so that section is skipped.
                    if ((mineVM.mineInfoMap?.get("my_policy")?.size ?: 0) > 0) {
                        transaction.add(R.id.llContainer, MyInsurancePolicySectionFragment())
                    }
                }
            }
        }

        // The policy manager section is always added, after every list-driven section.
        transaction.add(R.id.llContainer, PolicyManagerFragment(), "policy_manage")

        // Reads recommendLv's value at rebuild time, so the recommend section appears only if that
        // value is already set.
        if (mineVM.recommendLv.value != null) {
            transaction.add(R.id.llContainer, RecommendFragment(), "recommend_img")
        }
        // Runs at once, so the next rebuild's removal list holds what this one added even when two
        // reloads answer together. LiveData can deliver after the state is saved; losing this
        // transaction's state is acceptable because the next emission rebuilds everything.
        transaction.commitNowAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the whole creation is inside the trace.
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        // Reports the pause with the fragment's current visibility before the super call runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        super.onPause()
    }

    override fun onStart() {
        NBSFragmentSession.getInstance()
            .fragmentSessionStarted(javaClass.name, "com.garrezo.insurance.mine.ui.rrMineFragment2")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "com.garrezo.insurance.mine.ui.rrMineFragment2")
    }

    /**
     * The visibility hint is forwarded to both tracing and analytics around the super call.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, javaClass.name)
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
