/*
 * Shows the Mine screen: a profile header plus a stack of child section fragments built from a
 * page description the view model loads. fetchData asks MineVM to reload the user and the page.
 * The mineInfo result rebuilds the sections through updateSystemInfo, and the userUpdate signal
 * redraws the header from UserSystem. Login, logout, tab-click and tab-refresh events on
 * LocalEventBus start these same reloads. The first resume of each instance also opens login when
 * the user is logged out.
 */
package com.garrezo.insurance.mine

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.order
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.setSingleClickListener
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.common.view.BannerModel
import com.garrezo.insurance.common.view.CommonBannerFragment
import com.garrezo.insurance.mine.beans.MineInfo
import com.garrezo.insurance.mine.minefg.MyInsurancePolicySectionFragment
import com.garrezo.insurance.mine.minefg.UserFunctionFragment
import com.garrezo.insurance.mine.minefg.UserSystemFragment
import com.garrezo.insurance.mine.minefg.UserVipFragment
import com.garrezo.insurance.mine.vm.MineVM
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseFragment() {

    // Scoped to this fragment's own ViewModel store and created on first use, which happens in
    // initData.
    private val mineVM: MineVM by lazy {
        ViewModelProvider(this)[MineVM::class.java]
    }
    // Set on the first onResume, so the automatic login prompt fires at most once for each
    // fragment instance, however often it resumes.
    private var hasShowLogin = false

    override fun getLayoutId() = R.layout.fragment_mine
    override fun initData() {

        // Pull-to-refresh only, since this page has nothing to page through.
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setOnRefreshListener {
            fetchData()
        }

        // Login and logout reload both the header and the sections, while the userinfo event below
        // only redraws the header from data UserSystem already holds.
        LocalEventBus.observe("qijianbao_login_out", lifecycle) {
            fetchData()
        }
        LocalEventBus.observe("qijianbao_refresh_userinfo", lifecycle) {
            updateUserInfo()
        }
        LocalEventBus.observe("qijianbao_login", lifecycle) {
            fetchData()
        }
        // A tab click refreshes only the user info, and only when logged in; the sections are left
        // as they are.
        LocalEventBus.observe("click_mine_tab", lifecycle) {
            if (UserSystem.isLogin()) {
                mineVM.updateUserInfo()
                LogUtils.i("CLICK_MINE_TAB")
            }
        }
        // Matches the tab by its label; on a match it reloads and also calls autoRefresh on the
        // refresh layout.
        LocalEventBus.observe("refresh_tabs", lifecycle) {
            if (it.hasExtra("tab") && it.getStringExtra("tab") == "我的") {
                fetchData()
                mRefreshLayout.autoRefresh()
            }
        }

        // finishRefresh runs even for a null result so the spinner always stops, but a null result
        // leaves the old sections in place.
        mineVM.mineInfo.observe(viewLifecycleOwner) {
            mRefreshLayout.finishRefresh()
            if (it != null) {
                updateSystemInfo(it)
            }
        }

        // The emitted value is ignored; the header is always re-read from UserSystem.
        mineVM.userUpdate.observe(viewLifecycleOwner) {
            updateUserInfo()
        }
        fetchData()

        clLogin.setSingleClickListener {
            go2login(true)
        }
    }

    // go2login is called without click, so a logged-in user is not sent to settings on resume.
    override fun onResume() {
        super.onResume()
        if (!hasShowLogin) {
            hasShowLogin = true
            go2login()
        }
    }

    private fun fetchData() {
        mineVM.updateUserInfo()
        mineVM.getMyPage()
    }

    // Opens login when logged out; when logged in, a click opens settings instead
    private fun go2login(click: Boolean = false) {
        if (!UserSystem.isLogin()) {
            report(type(clickEvent(), "我的_登录按钮"))
            to(Route(null, "login"))
        } else if (click) {
            go("/mine/setting")
        }
    }

    private fun updateUserInfo() {
        if (UserSystem.isLogin()) {
            tvVipLevel.visible()
            val userInfo = UserSystem.getUserInfo()
            tvUserName.text = userInfo?.name
            // Level "1" gets the plain label and the silver background; any other level is shown
            // one lower, for example "3" becomes "v2" with the orange background.
            if (userInfo?.vipInfo?.level != "1") {
                tvVipLevel.text = "v${userInfo?.vipInfo?.level?.toInt()?.minus(1)}"
                tvVipLevel.background =
                    context?.let { ContextCompat.getDrawable(it, R.drawable.shape_orange_ffec91_r4_r) }
            } else {
                tvVipLevel.text = "普通会员"
                tvVipLevel.background =
                    context?.let { ContextCompat.getDrawable(it, R.drawable.shape_silver_d9d9d9_r4_r) }
            }
            // Loads the avatar as a circle, with the default header image for placeholder and
            // fallback.
            ImageLoadFactory.getImageLoader().loadImage(ivUserIcon, userInfo?.image,
                ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans),
                R.drawable.icon_default_header)
        } else {
            // When logged out, this resets the header fully, so no earlier user's name or avatar
            // is left on screen.
            tvVipLevel.gone()
            tvUserName.text = "未登录"
            ivUserIcon.setImageResource(R.drawable.icon_default_header)
        }
    }

    private fun updateSystemInfo(mineInfo: MineInfo) {
        // Removes every child fragment, then adds one per known section type in the order of
        // mineInfo.list; unknown types add nothing.
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach {
            transaction.remove(it)
        }
        mineInfo.list.forEach {
            when (it.type) {
                "my_policy" -> {
                    // The policy section appears only when the view model's map holds a non-empty
                    // my_policy list.
                    if ((mineVM.mineInfoMap?.get("my_policy")?.size ?: 0) > 0) {
                        transaction.add(R.id.llContainer, MyInsurancePolicySectionFragment())
                    }
                }
                "vip" -> {
                    transaction.add(R.id.llContainer, UserVipFragment())
                }
                "top_banner" -> {
                    transaction.add(R.id.llContainer, UserFunctionFragment())
                }
                "systems" -> {
                    transaction.add(R.id.llContainer, UserSystemFragment())
                }
                "banner" -> {
                    if (it.details.isNullOrEmpty()) {
                        // A banner with no details is skipped, and the loop moves on to the next
                        // section.
                        return@forEach
                    }
                    transaction.add(R.id.llContainer, CommonBannerFragment().apply {
                        // Reports the clicked banner's title and its position counted from one,
                        // for example index 0 is sent as "1".
                        setCallBack { index ->
                            report(
                                order(
                                    type(
                                        content(
                                            title(
                                                clickEvent(),
                                                it.details[index].title
                                            ), "我的_banner01"
                                        ),
                                        "2"
                                    ),
                                    (index + 1).toString()
                                )
                            )
                        }
                        // Each detail becomes a BannerModel of image, route and title, keeping the
                        // server order.
                        refresh(it.details.map { detail ->
                            BannerModel(detail.image, detail.route, detail.title)
                        })
                    })
                }
            }
        }
        // Runs at once, so the next rebuild's removal list holds what this one added even when two
        // results arrive together. Allowing state loss lets a refresh that lands after
        // onSaveInstanceState still swap the sections instead of throwing.
        transaction.commitNowAllowingStateLoss()
    }
}
