/*
 * Shows the consult tab's counsellor area by fetching the user's counsellor through CounsellorVM
 * and swapping a child fragment according to the status it publishes. The fetch starts in
 * onCreate. It is repeated by refreshPage and by local bus events for login, logout and user-info
 * refresh, and its result is observed in initData with the view's lifecycle. Status 1 puts
 * MyCounsellorFragment in the container, -1 shows the built-in not-found view with a call-service
 * button, and any other value puts CounsellorDefaultFragment in. Each resume also reports a visit
 * event.
 */
package com.garrezo.business.main.consult.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.jaeger.library.StatusBarUtil
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.vm.CounsellorVM
import com.garrezo.business.main.databinding.FragmentCounsellorBinding
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.visitEvent
import com.garrezo.insurance.common.router.callService
import com.garrezo.insurance.common.utils.SpannableStringUtils
import com.garrezo.insurance.common.utils.fitTop
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils

/**顾问模块包含：我的顾问（有顾问时）/顾问兜底（无顾问时） */

class CounsellorFragment : BaseBindingFragment<FragmentCounsellorBinding>() {
    /**
     * These tags are used both to add the child fragments and to find an existing instance again,
     * so repeated status updates reuse the same child instead of building a new one.
     */
    companion object {
        const val TAG_DEFAULT = "ConsultDefaultFragment"
        const val TAG_PLANNER = "ConsultPlannerFragment"
    }

    /**
     * Scoped to this fragment rather than its view, so the same instance survives view recreation;
     * it is first created by the call in onCreate.
     */
    private val counsellorVM by lazy {
        ViewModelProvider(this).get(CounsellorVM::class.java)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCounsellorBinding {
        return FragmentCounsellorBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts before the view exists; its result is picked up once initData observes
        // counsellorStatus.
        counsellorVM.getMyCounsellor()
    }

    /**
     * Public entry for outside callers to re-run the same fetch.
     */
    fun refreshPage() {
        counsellorVM.getMyCounsellor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to the fragment lifecycle; the login and logout events both
        // trigger the same plain re-fetch.
        LocalEventBus.observe(listOf("qijianbao_login_out", "qijianbao_login"), lifecycle) {
            LogUtils.d("LOGIN_OUT")
            counsellorVM.getMyCounsellor()
        }
        LocalEventBus.observe("qijianbao_refresh_userinfo", lifecycle) {
            LogUtils.d("REFRESH_USERINFO")
            // Same fetch, but passing true, unlike every other call in this class.
            counsellorVM.getMyCounsellor(true)
        }
    }

    override fun initData() {
        viewBinding?.let { binding ->
            //监听顾问返回结果
            counsellorVM.counsellorStatus.observe(viewLifecycleOwner) {
                // Hidden first on every update, so only the -1 branch leaves it showing.
                binding.viewNoFoundCounsellor.root.gone()
                val tag: String?
                val fragment = when {
                    1 == it -> {
                        tag = TAG_PLANNER
                        childFragmentManager.findFragmentByTag(TAG_PLANNER) ?: MyCounsellorFragment()
                    }
                    -1 == it -> {
                        // A null tag and a null fragment mean no transaction runs below, so
                        // whatever child was already in the container stays in place under the
                        // not-found view.
                        tag = null
                        view?.findViewById<ImageView>(R.id.aivCounsellorTop)?.fitTop(
                            R.drawable.ic_counsellor_default_bg
                        )
                        binding.viewNoFoundCounsellor.root.visible()
                        binding.viewNoFoundCounsellor.atvContent.text =
                            SpannableStringUtils.getBuilder("但").append("未找到")
                                .setForegroundColor(Color.parseColor("#1F80FF"))
                                .append("相关信息").create()
                        binding.viewNoFoundCounsellor.atvCall.setOnClickListener {
                            context?.callService()
                        }
                        null
                    }
                    else -> {
                        tag = TAG_DEFAULT
                        childFragmentManager.findFragmentByTag(TAG_DEFAULT) ?: CounsellorDefaultFragment()
                    }
                }
                // Runs only for status 1 or any other value except -1; replace swaps out the
                // current child, so a change from 1 to 0 puts CounsellorDefaultFragment where
                // MyCounsellorFragment was.
                if (fragment != null && tag != null) {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, fragment, tag)
                        .addToBackStack(null)
                        .commit()
                }

            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not just the first display.
        report(
            content(
                visitEvent(),
                "咨询"
            )
        )
        StatusBarUtil.setLightMode(activity)
    }
}
