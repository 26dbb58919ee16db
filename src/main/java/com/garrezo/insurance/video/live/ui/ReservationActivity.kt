/*
 * Shows a reservation page for one live room and switches to LiveActivity once the room's status
 * becomes 1. onCreate reads the room id and an optional LiveInfo from the intent. It draws the
 * page from that LiveInfo, or asks LiveVM for the status when there is none, and then observes
 * LiveVM's isReserved, liveStatus and content LiveData to keep the page current. update fills the
 * planner, poster and reserve button, and stores noticeId on LiveVM for the later postReserve
 * call. visitTime is set at creation and paired with the leave time in onDestroy to report a
 * visit-duration event.
 */
package com.garrezo.insurance.video.live.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.eventtrack.access_time
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.leaveEvent
import com.garrezo.insurance.common.eventtrack.leave_time
import com.garrezo.insurance.common.eventtrack.notice_id
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.sport_name
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.eventtrack.v1_lcs_id
import com.garrezo.insurance.common.eventtrack.v1_lcs_name
import com.garrezo.insurance.common.eventtrack.v1_page_title
import com.garrezo.insurance.common.eventtrack.v1_room_no
import com.garrezo.insurance.common.eventtrack.v1_visit_client
import com.garrezo.insurance.common.eventtrack.v1_visit_sign
import com.garrezo.insurance.common.eventtrack.visit_time
import com.garrezo.insurance.common.eventtrack.wx_openid
import com.garrezo.insurance.common.eventtrack.wx_uid
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.getRandom
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.live.beans.LiveInfo
import com.garrezo.insurance.video.live.vm.LiveVM
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils

class ReservationActivity : BaseActivity() {
    /**
     * The ViewModel is scoped to this activity and is created on first access, so every observer
     * below shares one LiveVM instance.
     */
    private val liveVM by lazy {
        ViewModelProvider(this).get(LiveVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run here, because reportEvent skips reporting while visitTime is still 0.
        initEventData()
        setContentView(R.layout.activity_reservation)
        val room_id = intent.getStringExtra("live_id")
        val reserve_info = intent.getParcelableExtra<Parcelable>("reserve_info") as? LiveInfo
        // The socket group is registered against the activity lifecycle only when a live_id extra
        // is present.
        room_id?.apply {
            liveVM.registerSocketGroup(this, lifecycle)
        }
        // If a LiveInfo was passed in, the page is drawn from it with no status request; otherwise
        // getLiveStatus is called with room_id, which may be null.
        reserve_info?.apply {
            update(this)
        } ?: run {
            liveVM.getLiveStatus(room_id)
        }
        /*监听用户登录*/
        LocalEventBus.observe(listOf("qijianbao_login", "qijianbao_login_out"), lifecycle) {
            liveVM.getLiveStatus(room_id)
        }
        val isPre = liveVM.isReserved
        // Only a true value has an effect: it shows the success dialog and disables the button. A
        // false value leaves the button as update last set it.
        isPre.observe(this){
            if (it){
                val supportFragmentManager = supportFragmentManager
                ReserveSuccessDialog.show(supportFragmentManager)
                findViewById<TextView>(R.id.tvReserve).text = "已预约"
                findViewById<TextView>(R.id.tvReserve).isEnabled = false

            }
        }
        /*监听当前直播状态*/
        liveVM.liveStatus.observe(this, Observer {

            // A status of 1 replaces this page with LiveActivity for the same room, with no
            // transition animation; any other value keeps the reservation page open.
            if (it == 1) {
                val intent = Intent(this, LiveActivity::class.java)
                intent.putExtra("live_id", room_id)
                startActivity(intent)
                this.overridePendingTransition(0, 0)
                finish()
            }
        })

        /*监听直播信息*/
        liveVM.content.observe(this, Observer {
            update(it)
        })
        findViewById<TextView>(R.id.tvReserve).setOnClickListener {
            // Logged-out users are routed to the login page instead of reserving.
            if (!UserSystem.isLogin()){
                to(Route(null, "login"))
                return@setOnClickListener
            }
            // noticeId is whatever the most recent update call stored, so it is null if no
            // LiveInfo has been shown yet.
            liveVM.postReserve(liveVM.noticeId ?: null)
        }
        findViewById<ImageView>(R.id.icBack).setOnClickListener {
            finish()
        }
    }

    private fun update(it: LiveInfo?) {
        // Name and avatar come only from the first planner entry; when plannerInfo is null or
        // empty, those views are left unchanged.
        if (!it?.plannerInfo.isNullOrEmpty()) {
            val planner = it?.plannerInfo?.get(0)
            findViewById<TextView>(R.id.tvUserName).text = planner?.pName
            ImageLoadFactory.getImageLoader()
                .loadImage(findViewById(R.id.ivUserIcon), planner?.pImage,ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans))
            LogUtils.i("update"+planner?.pImage+" ")

        }
        LogUtils.i("update"+it+" ")

        // ic_live_bg is passed along with the poster URL, which may be null when no live data
        // exists.
        ImageLoadFactory.getImageLoader()
            .loadImage(
                findViewById(R.id.ivLiveReserveBg),
                it?.live?.noticeSharePoster,
                R.drawable.ic_live_bg,
                true
            )
        /*用于预约时候传入noticeid*/
        liveVM.noticeId = it?.live?.noticeId
        // Only isReserve == 0 enables the button. Any other value, including a null LiveInfo or a
        // missing live object (which makes the comparison false), shows "已预约" and disables it.
        findViewById<TextView>(R.id.tvReserve).text = if (it?.live?.isReserve == 0) {
            findViewById<TextView>(R.id.tvReserve).isEnabled = true

            "立即预约"
        } else {
            findViewById<TextView>(R.id.tvReserve).isEnabled = false
            "已预约"
        }
    }

    /**
     * Holds seconds since the epoch; 0 means initEventData has not run.
     */
    private var visitTime: Long = 0

    private fun initEventData() {
        visitTime = System.currentTimeMillis() / 1000

    }

    override fun onDestroy() {
        // Reporting happens before super.onDestroy, while intent and user info are still read from
        // this activity.
        reportEvent()
        super.onDestroy()
    }


    private fun reportEvent() {
        // Skips reporting when the visit start was never recorded.
        if (visitTime == 0.toLong()) return
        LogUtils.i("reportEvent   2")

        val leaveTime = (System.currentTimeMillis() / 1000).toLong()
        // Event fields come from the intent's LiveInfo and not from later content updates. A page
        // opened without reserve_info therefore reports empty notice and planner fields.
        val reserve_info = intent.getParcelableExtra<Parcelable>("reserve_info") as? LiveInfo
        val noticeTitle = reserve_info?.live?.noticeTitle.orEmpty()
        val noticeId = reserve_info?.live?.noticeId.orEmpty()
        val planner = reserve_info?.plannerInfo?.firstOrNull()
        // Each helper wraps the event built from leaveEvent, innermost first. noticeTitle fills
        // both title and v1_page_title, type is "2" and the client is "app". The duration is
        // leaveTime minus visitTime: a visit at 1000 and a leave at 1090 report "90".
        report(
            access_time(
                leave_time(
                    v1_visit_sign(
                        visit_time(
                            v1_visit_client(
                                v1_room_no(v1_lcs_name(
                                    v1_lcs_id(
                                        title(
                                            v1_page_title(
                                                notice_id(
                                                    type(
                                                        wx_uid(
                                                            wx_openid(
                                                                content(
                                                                    sport_name(leaveEvent(), "视频直播APP访问时长"),
                                                                    "视频直播APP访问时长"
                                                                ), UserSystem.getUserInfo()?.wxOpenid.orEmpty()
                                                            ), UserSystem.getUserInfo()?.wxUnionid.orEmpty()
                                                        ), "2"
                                                    ), noticeId
                                                ), noticeTitle
                                            ), noticeTitle
                                        ), planner?.pUid.orEmpty()
                                    ), planner?.pName.orEmpty()
                                ), intent.getStringExtra("live_id").orEmpty()
                                ), "app"
                            ), visitTime.toString()
                        ), getRandom()
                    ), leaveTime.toString()
                ), (leaveTime - visitTime).toString()
            )
        )
    }

}
