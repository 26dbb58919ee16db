/*
 * Shows a fixed list of route entries in a RecyclerView and navigates to the tapped entry's path.
 * The click handler branches on the path string. Some routes get a prepared Bundle, and some first
 * ask for text through the dialog from goWithInput; all others are opened with go() and no extras.
 * The lifecycle overrides wrap each super call with instrumentation calls placed before and after
 * it.
 */
package com.garrezo.insurance.mine.web

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.VideoContent
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.mine.R

class RouterActivity : BaseActivity() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the whole creation is covered;
        // activityCreateEndIns at the end of the method closes that span.
        NBSTraceEngine.startTracing(RouterActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_router)

        // Rows appear in the order of this list, and each row uses view_common_title with the
        // title shown in tvText.
        findViewById<RecyclerView>(R.id.rlvRouter)
            .adapter = object : BaseQuickAdapter<RouterActivity.Quick, BaseViewHolder>(
            R.layout.view_common_title,
            mutableListOf(
                Quick("我的顾问", "/main/counselor"),
                Quick("系统通知", "/main/notice"),
                Quick("全部产品", "/main/insure_list"),
                Quick("微信登录", "/mine/wxLogin"),
                Quick("设置", "/mine/setting"),
                Quick("手机登录", "/mine/phoneLogin"),
                Quick("保险产品网页", "/main/web"),
                Quick("视频", "/video/SWIPE_VIDEO"),
                Quick("直播", "/video/LIVE_VIDEO"),
                Quick("直播预览", "/video/LIVE_PREVIEW"),
                Quick("预约", "/video/LIVE_RESERVE"),
                Quick("重播", "/video/LIVE_REPLAY")
            )
        ) {
            // convert runs every time a row is bound, so a recycled holder's listener is replaced
            // and always acts on the item it currently shows.
            override fun convert(holder: BaseViewHolder, item: RouterActivity.Quick) {
                holder.setText(R.id.tvText, item.title)
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The navigation logic runs between this call and onClickEventExit.
                        NBSActionInstrumentation.onClickEventEnter(view, this)

                        // Asks for a live id and opens the item's route with it
                        fun liveJump() {
                            // The dialog returns at once, so this callback, and the navigation,
                            // runs only later when OK is pressed, after the click handler has
                            // already exited.
                            goWithInput {
                                var liveId = it
                                val bundle = Bundle().also { bundle ->
                                    bundle.putString("liveId", liveId)
                                }
                                item.rUrl.goWithParams(bundle)
                            }
                        }

                        // The match is on the exact path string; any path without a branch here
                        // falls through to go() with no Bundle.
                        when (item.rUrl) {
                            "/video/SWIPE_VIDEO" -> {
                                // Builds a single VideoContent from fixed arguments. The list is
                                // sent as a JSON string under swipe_video_list, and index 0
                                // selects its only element.
                                val list = listOf(
                                    VideoContent(
                                        "", "", null, null, "1", emptyList(), "",
                                        "071f4080badd4b739aa8a6e62b221ade", null, false
                                    )
                                )
                                val bundle = Bundle().also {
                                    it.putInt("swipe_video_index", 0)
                                    it.putString("swipe_video_list", NBSGsonInstrumentation.toJson(Gson(), list))
                                }
                                item.rUrl.goWithParams(bundle)
                            }
                            "/mine/phoneLogin" -> {
                                val bundle = Bundle().also {
                                    // Only this branch adds is_phone_login; opening the same path
                                    // through go() would carry no such flag.
                                    it.putBoolean("is_phone_login", true)
                                }
                                item.rUrl.goWithParams(bundle)
                            }
                            "/video/LIVE_PREVIEW" -> {
                                // All three live routes share liveJump, which reads item.rUrl, so
                                // each one opens its own path with the entered liveId.
                                liveJump()
                            }
                            "/video/LIVE_RESERVE" -> {
                                liveJump()
                            }
                            "/video/LIVE_REPLAY" -> {
                                liveJump()
                            }
                            "/main/web" -> {
                                goWithInput {
                                    // Empty or whitespace-only input shows a toast and does not
                                    // navigate; any other text becomes the r_id of a RouterPath,
                                    // opened as a Route with "link".
                                    if (it.isBlank()) {
                                        "请输入合法参数 ".toast()
                                    } else {
                                        Route(RouterPath(r_id = it), "link").to()
                                    }
                                }
                            }
                            else -> {
                                // Reached by the counselor, notice, insure_list, wxLogin, setting
                                // and LIVE_VIDEO entries.
                                item.rUrl.go()
                            }
                        }
                        NBSActionInstrumentation.onClickEventExit()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })
            }

        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Shows a dialog containing view_quick_route; pressing OK passes the raw, untrimmed text of
     * paramET to input. If the dialog is dismissed without OK, input is never called.
     */
    fun goWithInput(input: (String) -> Unit) {
        val ctx = this
        // The closure below captures this inflated view, so the OK handler reads the same EditText
        // that the dialog shows.
        var view = View.inflate(ctx, R.layout.view_quick_route, null)
        AlertDialog.Builder(ctx)
            .setTitle("提示")
            .setView(view)
            .setMessage("请输入合法参数 ")
            .setPositiveButton("确定") { di, i ->
                view.findViewById<EditText>(R.id.paramET)
                    .text
                    .toString()
                    .also(input)
                // This runs after input, so any navigation has already started when the dialog
                // click is tracked.
                SensorsDataAutoTrackHelper.trackDialog(di, i)
            }
            .create()
            .show()
    }


    /**
     * title is the label shown in the row; rUrl is both the navigation path and the key matched in
     * the click handler.
     */
    data class Quick(
        val title: String,
        val rUrl: String
    )

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        /**
         * Records the key, then returns super's result unchanged.
         */
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle wrapper places its begin call before super and its end call after it, so
        // the measured span covers super.
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // onStart and onStop report to the state monitor before calling super; onStop has no
        // matching end call.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }
}
