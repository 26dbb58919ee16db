/*
 * A gate screen in front of a live room, driven by a chain of LiveData observers. onResume shows a
 * spinner and asks LiveVM for the room's viewing rules. The rule observer either shows a blocking
 * message or asks for the live status. The content observer then opens the screen that matches the
 * status and finishes. Because each onResume restarts the chain at the rules step, returning from
 * login re-runs every check. Text posted to liveAuthorityInfo ends the chain in the state view
 * instead.
 */
package com.garrezo.insurance.video.live.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.video.databinding.ActivityLivePreviewBinding
import com.garrezo.insurance.video.live.beans.LiveInfo
import com.garrezo.insurance.video.live.vm.LiveVM

/**
 * 直播入口：按直播间的观看规则（登录、绑定手机号）放行，再按直播状态进入直播间、预约页或回放
 */
class LivePreviewActivity : BaseActivity() {

    private val liveVM by lazy { ViewModelProvider(this).get(LiveVM::class.java) }
    private lateinit var binding: ActivityLivePreviewBinding
    private var liveId: String? = null
    /**
     * Set the first time the login screen is opened automatically and never reset. Later blocks
     * only show the prompt.
     */
    private var loginAsked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLivePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // liveId may be null if the extra is missing; it is passed to LiveVM and the next screens
        // as is.
        liveId = intent.getStringExtra("live_id")
        binding.toolbarTitle.text = "直播"
        binding.ivBack.setOnClickListener { finish() }
        // The tap opens login only for a logged-out user. Under the phone-binding message it does
        // nothing.
        binding.stateView.setOnClickListener {
            if (!UserSystem.isLogin()) to(Route(null, "login"))
        }
        liveVM.liveRuleBean.observe(this) { rule ->
            when {
                // Checks run in order: login first, then phone binding. A null rule fails both
                // conditions and goes straight to the status request.
                rule?.login == 1 && !UserSystem.isLogin() -> {
                    showState("登录后即可观看直播")
                    // 只自动打开一次登录页，之后点提示再登录
                    if (!loginAsked) {
                        loginAsked = true
                        to(Route(null, "login"))
                    }
                }
                rule?.bindPhone == 1 && UserSystem.userInfo?.phone.isNullOrBlank() -> showState("绑定手机号后即可观看直播")
                else -> liveVM.getLiveStatus(liveId)
            }
        }
        liveVM.liveAuthorityInfo.observe(this) { showState(it) }
        liveVM.content.observe(this) { info ->
            when (info?.live?.liveStatus) {
                // Status 2 opens the reservation page with the live data and planner info, and -1
                // opens the replay route. Any other status, including null, opens the live room.
                2 -> startActivity(Intent(this, ReservationActivity::class.java)
                    .putExtra("live_id", liveId)
                    .putExtra("reserve_info", LiveInfo(info.live, plannerInfo = info.plannerInfo)))
                -1 -> goWithParams("/video/LIVE_REPLAY", Bundle().apply { putString("live_id", liveId) })
                else -> goWithParams("/video/LIVE_VIDEO", Bundle().apply { putString("live_id", liveId) })
            }
            // Finishing in every branch removes the gate, so back from the target screen does not
            // return here.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次回到本页（如登录后返回）重新检查观看规则
        binding.progressBar.visibility = View.VISIBLE
        binding.stateView.visibility = View.GONE
        liveVM.getLiveRules(liveId)
    }

    private fun showState(text: String?) {
        binding.progressBar.visibility = View.GONE
        binding.stateView.visibility = View.VISIBLE
        binding.stateText.text = text
    }
}
