/*
 * Shows a fixed list of titled router targets and, on a tap, either opens the target path directly
 * or first asks for a parameter in a dialog and builds a route from it. The adapter's convert
 * binds each Quick row and installs a click listener that switches on rUrl. For the branches that
 * need input, goWithInput shows a dialog and passes the typed text to a callback once the user
 * confirms. Each click and dialog button is reported to SensorsData after it is handled, and the
 * lifecycle overrides wrap their super calls in NBS tracing calls.
 */
package com.garrezo.insurance.common.change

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
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.VideoContent
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.insurance.common.router.showLoginDialog
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.toast

/**
 * Debug screen listing router paths that can be opened directly.
 */
class RouterActivity : BaseActivity() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that setup and layout inflation fall inside the
        // trace, which activityCreateEndIns closes at the end of this method.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_router)
        setupToolbar("路由")

        // The 17 entries are fixed when the screen is created. Any rUrl without its own case
        // below, such as "/mine/setting" or "/video/LIVE_VIDEO", falls to go(item.rUrl).
        findViewById<RecyclerView>(R.id.rlvRouter).adapter =
            object : BaseQuickAdapter<Quick, BaseViewHolder>(R.layout.view_common_title,
                mutableListOf(
                    Quick("我的顾问", "/main/counselor"),
                    Quick("系统通知", "/main/notice"),
                    Quick("全部产品", "/main/insure_list"),
                    Quick("微信登录", "/mine/wxLogin"),
                    Quick("设置", "/mine/setting"),
                    Quick("手机登录", "login"),
                    Quick("保险产品网页", "/main/web"),
                    Quick("视频", "/video/SWIPE_VIDEO"),
                    Quick("直播", "/video/LIVE_VIDEO"),
                    Quick("直播预览", "/video/LIVE_PREVIEW"),
                    Quick("预约", "/video/LIVE_RESERVE"),
                    Quick("重播", "/video/LIVE_REPLAY"),
                    Quick("一键登录", "easyLogin"),
                    Quick("一键绑定", "easyBind"),
                    Quick("积分商品详情", "/main/commodity_detail"),
                    Quick("兑换详情", "/main/order_detail"),
                    Quick("vip积分商城", "/main/vip_center"),
                )
            ) {
                // Runs whenever a row is bound, so the listener is replaced each time and always
                // captures the item now shown in that row.
                override fun convert(holder: BaseViewHolder, item: Quick) {
                    holder.setText(R.id.tvText, item.title)
                    holder.itemView.setOnClickListener { view ->
                        when (item.rUrl) {
                            "login" -> showLoginDialog()
                            "/main/web" -> {
                                goWithInput {
                                    // Input that is empty or only whitespace shows a toast and
                                    // does not navigate. Otherwise the text becomes the r_id of a
                                    // Route of type "link".
                                    if (it.isBlank()) toast("请输入合法参数 ") else to(Route(
                                        RouterPath(r_id = it), "link"))
                                }
                            }
                            "easyLogin" -> {
                                // This route has no RouterPath at all and is told apart only by
                                // its type string.
                                to(Route(null, "easyLogin"))
                            }
                            "easyBind" -> {
                                goWithInput {
                                    // Same check as the web branch, but the text is sent with type
                                    // "easyBind".
                                    if (it.isBlank()) toast("请输入wxunicode合法参数 ") else to(Route(
                                        RouterPath(r_id = it), "easyBind"))
                                }
                            }
                            "/video/SWIPE_VIDEO" -> {
                                // A one-item list in which only video_id and type are filled in,
                                // so the swipe screen gets a single playable entry.
                                val list = listOf(VideoContent(
                                    content = "",
                                    coverImage = "",
                                    type = "1",
                                    tags = emptyList(),
                                    title = "",
                                    video_duration = "",
                                    video_id = "071f4080badd4b739aa8a6e62b221ade"))
                                val bundle = Bundle()
                                // Index 0 selects the only element of the list serialized below,
                                // and the list is passed as a JSON string under
                                // "swipe_video_list".
                                bundle.putInt("swipe_video_index", 0)
                                bundle.putString("swipe_video_list", NBSGsonInstrumentation.toJson(Gson(), list))
                                goWithParams("/video/SWIPE_VIDEO", bundle)
                            }
                            "/video/LIVE_PREVIEW",
                            "/video/LIVE_RESERVE",
                            "/video/LIVE_REPLAY" -> {
                                // The raw input, even when blank, is sent as "live_id" to whichever
                                // of the three paths was clicked.
                                goWithInput {
                                    val bundle = Bundle()
                                    bundle.putString("live_id", it)
                                    // Passing item.rUrl rather than a fixed path lets this one
                                    // branch serve all three live paths.
                                    goWithParams(item.rUrl, bundle)
                                }

                            }
                            "/main/commodity_detail" -> {
                                goWithInput {
                                    // Blank input is rejected with a toast. Otherwise the ID
                                    // becomes the r_id of a "bx_goods_detail" route.
                                    if (it.isBlank()) toast("请输入商品ID") else to(Route(RouterPath(r_id = it), "bx_goods_detail"))
                                }
                            }
                            else -> go(item.rUrl)
                        }
                        // goWithInput only shows the dialog, so for those branches this click is
                        // tracked before the user confirms anything.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
            }
        NBSAppInstrumentation.activityCreateEndIns()
    }


    /**
     * rUrl is either a router path or one of the keywords "login", "easyLogin" and "easyBind",
     * which the click handler matches before the path cases.
     */
    data class Quick(val title: String, val rUrl: String)

    /**
     * The title argument becomes the dialog's message, not its title. A fresh input view is
     * inflated on each call, and the callback runs only from the positive button, so cancelling
     * the dialog sends nothing.
     */
    private fun goWithInput(title: String = "请输入合法参数 ", input: (text: String) -> Unit) {
        val root = View.inflate(this@RouterActivity, R.layout.view_quick_route, null)
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setView(root)
            .setMessage(title)
            .setPositiveButton("确定") { d, p ->
                input(root.findViewById<EditText>(R.id.paramET).text.toString())
                SensorsDataAutoTrackHelper.trackDialog(d, p)
            }
            .create()
            .show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key event is recorded before it is handed to the default handling, whose result is
        // returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // The begin and end calls bracket super.onRestart so that the restart is timed.
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        // The begin and end calls bracket super.onResume in the same way.
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // The activity is reported as started before super.onStart, and the end marker is set
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        // The activity is reported as stopped before super.onStop runs, and there is no end marker
        // here.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
