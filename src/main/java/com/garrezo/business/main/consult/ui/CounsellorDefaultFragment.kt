/*
 * Builds the consult tab's default page from data that a CounsellorVM, shared with the parent
 * fragment, loads: a banner, a horizontal advisor list and a question list. initData starts the
 * request and sets up pull-to-refresh and a tab-refresh event. When hasCounsellorDefault fires,
 * the map entries "top_banner", "planners" and "questions" are turned into views in that order.
 * Banner and advisor clicks report tracking events before acting, and choosing an advisor requires
 * login.
 */
package com.garrezo.business.main.consult.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.consult.beans.NDetailModel
import com.garrezo.business.main.consult.vm.CounsellorVM
import com.garrezo.business.main.databinding.FragmentCounsellorDefaultBinding
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.id
import com.garrezo.insurance.common.eventtrack.order
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.toFormatTime
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.ext.SpecialStatus
import com.garrezo.lib.ext.presentSpecialState

// 咨询tab 默认页面
class CounsellorDefaultFragment :
    BaseBindingFragment<FragmentCounsellorDefaultBinding>() {

    /**
     * The ViewModel is scoped to the parent fragment, so this is the same instance the parent
     * uses; requireParentFragment throws if this fragment has no parent.
     */
    private val counsellorVM by lazy {
        ViewModelProvider(requireParentFragment()).get(CounsellorVM::class.java)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCounsellorDefaultBinding.inflate(inflater, container, false)

    override fun initData() {
        viewBinding?.run {
            counsellorVM.getConsultDefaultPage()
            refreshLayout.setEnableLoadMore(false)
            // A refresh reloads the parent's page when the parent is a CounsellorFragment, then
            // requests this page's data again.
            refreshLayout.setOnRefreshListener {
                (parentFragment as? CounsellorFragment)?.run {
                    refreshPage()
                }

                counsellorVM.getConsultDefaultPage()
            }

            // When a "refresh_tabs" event names the 咨询 tab, the page scrolls to the top and starts
            // a refresh as if the user had pulled. The observer is registered against the
            // fragment's lifecycle.
            LocalEventBus.observe(
                "refresh_tabs",
                lifecycle
            ) {
                if (it.hasExtra("tab") &&
                    it.getStringExtra("tab") == "咨询"
                ) {
                    dflContent.scrollTo(0, 0)
                    refreshLayout.autoRefresh()
                }
            }

            // Any special state first stops the refresh spinner and is then shown on the root
            // view.
            counsellorVM.specialState.observe(viewLifecycleOwner) {
                refreshLayout.finishRefresh()
                rootView.presentSpecialState(it)
            }

            // An empty map shows the no-content state. Otherwise each section needs its key: a
            // missing "top_banner" builds nothing, and a missing "planners" leaves only the
            // banner, because return@observe skips the remaining steps.
            counsellorVM.hasCounsellorDefault.observe(viewLifecycleOwner) {
                if (counsellorVM.counsellorDefaultMap.isEmpty()) {
                    rootView.presentSpecialState(SpecialStatus.NO_CONTENT)
                } else {
                    initBanner(
                        counsellorVM.counsellorDefaultMap["top_banner"]
                            ?: return@observe
                    )

                    val planners = counsellorVM.counsellorDefaultMap["planners"]
                        ?: return@observe

                    initCounsellor(planners)

                    val questions = counsellorVM.counsellorDefaultMap["questions"]
                        ?: return@observe

                    initQuestion(
                        planners,
                        questions
                    )
                }

            }
        }
    }

    /**
     * Only the first banner entry is used for the image, the tracking event and the route. A click
     * reports type "2" with content "咨询_banner01" followed by the current date formatted as
     * yyyyMMdd, and the image has corners rounded by 6dp.
     */
    private fun initBanner(banners: List<NDetailModel>) {
        viewBinding?.run {
            aivBanner?.run {
                setOnClickListener {
                    clickEvent()
                        .content("咨询_banner01${System.currentTimeMillis().toFormatTime("yyyyMMdd")}")
                        .title(banners[0].title)
                        .type("2")
                        .id(banners[0].id)
                        .report()

                    banners[0].route?.apply { to(this) }
                }

                ImageLoadFactory.getImageLoader()
                    .loadImage(
                        this,
                        banners[0].image,
                        ImageLoader.TransFormType(ImageLoader.TransFormEnum.RadiusTrans, dp2px(6))
                    )
            }
        }
    }

    private fun initCounsellor(counsellors: List<NDetailModel>) {
        viewBinding?.run {
            rvCounsellor.run {
                layoutManager = LinearLayoutManager(
                    this@CounsellorDefaultFragment.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                // This listener is reached through each card's choose button. A logged-out user
                // gets Route(null, "login") passed to to and nothing else happens. Otherwise the
                // advisor's salesman_no is bound and a type "5" event is reported with a 1-based
                // order, so position 0 reports order "1".
                adapter = ConsultPlanAdapter(counsellors.toMutableList()).apply {
                    setOnItemClickListener { adapter, view, position ->
                        if (!UserSystem.isLogin()) {
                            to(Route(null, "login"))
                            return@setOnItemClickListener
                        }

                        val item = adapter.data[position] as? NDetailModel
                        counsellorVM.bindCounsellor(item?.salesman_no)

                        // 埋点
                        clickEvent()
                            .content("咨询_banner01${System.currentTimeMillis().toFormatTime("yyyyMMdd")}")
                            .title(item?.title.toString())
                            .type("5")
                            .id(item?.id)
                            .order("${position + 1}")
                            .report()
                    }
                }
            }
        }
    }

    private fun initQuestion(
        planners: List<NDetailModel>,
        questions: List<NDetailModel>
    ) {
        viewBinding?.run {
            rvQuestions.run {
                layoutManager = LinearLayoutManager(this@CounsellorDefaultFragment.context)

                // The adapter starts with no data, and planners is assigned before
                // setList(questions), so the first bind already has fallbacks for the name, avatar
                // and route.
                ConsultQuestionAdapter(null).let {

                    // A row tap passes the question's own route to to, but only if it has one.
                    it.setOnItemClickListener { adapter, view, position ->
                        val item = adapter.data?.get(position) as? NDetailModel
                        item?.route?.apply {
                            to(this)
                        }
                    }

                    adapter = it

                    it.planners = planners
                    it.setList(questions)
                }
            }
        }

    }

}
