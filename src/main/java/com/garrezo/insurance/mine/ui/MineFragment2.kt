/*
 * Builds the profile screen: a header with the user's name, avatar, VIP level and points, above a
 * container filled with section fragments picked from the server response. fetchData asks MineVM
 * for the page. The view model's mineInfo, pointExpire and userUpdate LiveData then drive the UI
 * through updateSystemInfo, the points text and updateUserInfo. LocalEventBus events for login,
 * logout, user-info refresh, VIP state, tab clicks and tab refresh re-enter the same paths. Bus
 * observers are tied to the fragment lifecycle, while LiveData observers are tied to the view
 * lifecycle.
 */
package com.garrezo.insurance.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.jaeger.library.StatusBarUtil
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

class MineFragment2 : Fragment() {
    private var _binding: FragmentMine2Binding? = null
    /**
     * The !! throws if anything reads binding before onCreateView has assigned _binding.
     */
    private val binding: FragmentMine2Binding get() = _binding!!
    /**
     * The view model is scoped to this fragment and created lazily on first access, so it survives
     * configuration changes.
     */
    private val mineVM by lazy { ViewModelProvider(this).get(MineVM::class.java) }
    private var mProtocolsDialog: AppProtocolsDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMine2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Limits the automatic login redirect in onResume to the first resume of this fragment
     * instance.
     */
    private var hasShowLogin = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mRefreshLayout.setEnableLoadMore(false)
        binding.mRefreshLayout.setOnRefreshListener { fetchData() }
        // Login and logout both reload the whole page, because which sections appear depends on
        // the account.
        LocalEventBus.observe(listOf("qijianbao_login_out", "qijianbao_login"), this.lifecycle) {
            //用户信息发生变化，重新更新数据
            fetchData()
        }

        LocalEventBus.observe("qijianbao_refresh_userinfo", this.lifecycle) {
            //用户信息发生变化，重新更新数据
            updateUserInfo()
        }

        // Showing aivVipLable here also matters to updateUserInfo, which hides the authentication
        // prompt whenever that label is visible.
        LocalEventBus.observe("user_vip_state", this.lifecycle) {
            binding.clVipPoint.visible()
            binding.aivVipLable.visible()
            binding.authenticationTv.gone()
            binding.vMargin.gone()
        }
        LocalEventBus.observe("click_mine_tab", this.lifecycle) {
            if (UserSystem.isLogin()) {
                mineVM.updateUserInfo()
            }
        }
        LocalEventBus.observe("refresh_tabs", this.lifecycle) {
            // Reacts only when the "tab" extra names this tab. autoRefresh starts the refresh
            // animation, and the mineInfo observer stops it.
            if (it.hasExtra("tab") && it.getStringExtra("tab") == "我的") {
                fetchData()
                binding.mRefreshLayout.autoRefresh()
            }
        }
        mineVM.pointExpire.observe(viewLifecycleOwner) {
            if (it != null) {
                // The pattern rounds to zero decimals, so "12.6" shows as "13", and a non-numeric
                // point falls back to 0f and shows "0".
                binding.atvVipPoint.text =
                    String.format("%1\$01.0f", it.point.toFloatOrNull() ?: 0f)
            }
        }
        mineVM.mineInfo.observe(viewLifecycleOwner) {
            // This runs before the null check, so the refresh spinner also stops when loading
            // fails.
            binding.mRefreshLayout.finishRefresh()
            if (it != null) {
                updateSystemInfo(it)
            }
        }
        mineVM.userUpdate.observe(viewLifecycleOwner) {
            updateUserInfo()
        }
        fetchData()
        // The header and the settings icon share one rule: logged-out users go to login, and
        // logged-in users go to settings.
        binding.clLogin.clickSafety { go2login(true) }
        binding.setting.clickSafety { go2login(true) }
        binding.clVipPoint.clickSafety {
            to(Route(null, "bx_vip_system"))
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setLightMode(activity)
        if (!hasShowLogin) {
            hasShowLogin = true
            go2login()
        }
    }

    private fun fetchData() {
        mineVM.getMyPage()
    }


    /**
     * With click false, as in the onResume call, logged-in users stay here. The tracking report
     * fires on every logged-out call, including the automatic one.
     */
    private fun go2login(click: Boolean = false) {    //未登录直接跳登录
        if (!UserSystem.isLogin()) {
            report(type(clickEvent(), "我的_登录按钮"))
            to(Route(null, "login"))
        } else {
            if (click)
                go("/mine/setting")
        }
    }

    private fun updateUserInfo() {
        binding.apply {
            if (UserSystem.isLogin()) {
                val userInfo = UserSystem.userInfo
                var showAut = userInfo?.authentication == 1
                // The prompt shows only if authentication is not 1 and the VIP label is not
                // visible. For example, authentication 0 with the label gone shows it, and
                // authentication 1 hides it.
                showAut = !showAut && aivVipLable.visibility != View.VISIBLE
                authenticationTv.visibility = if (showAut) View.VISIBLE else View.GONE
                // The link is the current hostEnv's host from H_MAP, followed by the policy path
                // and the broker query.
                authenticationTv.clickSafety({
                    val url = RouterPath(
                        r_id = (HostHijack.H_MAP[HostHijack.hostEnv]
                                + "/#/insurancePolicy") + "?brokerCode=0002"
                    )
                    to(Route(url, "link"))
                })
                tvUserName.text = userInfo?.name
                tvVipLevel.visible()
                // Level "1" shows as an ordinary member on a silver background. Other levels
                // display one lower, so level "3" shows "v2" on an orange background.
                if (userInfo?.vipInfo?.level != "1") {
                    var i = userInfo?.vipInfo?.level?.let { Integer.parseInt(it) - 1 }
                    binding.tvVipLevel.text = "v$i"
                    binding.tvVipLevel.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.shape_orange_ffec91_r4_r
                        )
                    }
                } else {
                    binding.tvVipLevel.text = "普通会员"
                    binding.tvVipLevel.background = context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.shape_silver_d9d9d9_r4_r
                        )
                    }
                }
                LogUtils.i("updateUserInfo" + userInfo?.image)
                ImageLoadFactory.getImageLoader()
                    .loadImage(ivUserIcon, userInfo?.image, R.drawable.default_avatar, 0)
            } else {    //未登录
                // Logged out, the header resets to the login prompt and default avatar, and every
                // VIP element is hidden.
                vMargin.visible()
                clVipPoint.gone()
                tvVipLevel.gone()
                aivVipLable.gone()
                binding.tvUserName.text = "登录/注册"
                binding.authenticationTv.visibility = View.GONE
                binding.ivUserIcon.setImageResource(R.drawable.default_avatar)
            }
        }
    }

    /**
     * Rebuilds all sections in one transaction. Every child fragment is removed except the one
     * tagged "com.bumptech.glide.manager", which Glide uses to track lifecycle for image requests.
     */
    private fun updateSystemInfo(mineInfo: MineInfo) {
        val fm = childFragmentManager
        val changeTransaction = fm.beginTransaction()
        fm.fragments.forEach {
            if (it.tag != "com.bumptech.glide.manager") {
                changeTransaction.remove(it)
            }
        }

        // Sections are added in the order of mineInfo.list, and unknown types are skipped.
        // "systems" and "my_policy" are added only if mineInfoMap holds a non-empty list under
        // that key.
        mineInfo.list.forEach {
            when (it.type) {
                "vip" -> changeTransaction.add(R.id.llContainer, UserVipFragment())
                "systems" -> {
                    if (!mineVM.mineInfoMap.isNullOrEmpty() && !mineVM.mineInfoMap!!["systems"].isNullOrEmpty()) {
                        changeTransaction.add(R.id.llContainer, FunctionEntranceFragment())
                    }
                }
                "my_policy" -> {
                    if ((mineVM.mineInfoMap?.get("my_policy")?.size ?: 0) > 0) {
                        changeTransaction.add(
                            R.id.llContainer,
                            MyInsurancePolicySectionFragment()
                        )
                    }
                }
            }
        }
        // The policy manager section is added on every rebuild. The recommend section follows only
        // once recommendLv holds a value.
        changeTransaction.add(R.id.llContainer, PolicyManagerFragment(), "policy_manage")
        if (mineVM.recommendLv.value != null) {
            changeTransaction.add(R.id.llContainer, RecommendFragment(), "recommend_img")
        }
        // Committing now applies the removals and additions synchronously. Allowing state loss
        // avoids the exception when this runs after the fragment state was saved.
        changeTransaction.commitNowAllowingStateLoss()
    }

}
