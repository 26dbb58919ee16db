/*
 * Receives WeChat SDK callbacks for this app. onCreate and onNewIntent pass each incoming intent
 * to the IWXAPI built from the share app key, and the SDK then calls onResp. Auth responses are
 * turned into an Intent posted on LocalEventBus under "qijianbao_wx_login", and share responses
 * show a toast. Every non-null response ends in finish(). The other lifecycle overrides only wrap
 * the superclass calls with NBS tracing hooks, and onDestroy unregisters and detaches the API.
 */
package com.obsaro.app.qjbclient.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sina.lib.share.utils.ToastShare
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.hijack.getWeChatShareAppKey
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Set in onCreate, so the null-safe calls in onNewIntent and onDestroy skip silently if it was
     * never created.
     */
    private var mIWXAPI: IWXAPI? = null

    /**
     * 不要忘记注册到微信 调用wxapi.registerApp(APP_ID)方法将应用注册到微信
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this::class.java.name)
        super.onCreate(savedInstanceState)
        val weChatShareAppKey = getWeChatShareAppKey()
        mIWXAPI = WXAPIFactory.createWXAPI(this.applicationContext, weChatShareAppKey)
        mIWXAPI?.registerApp(weChatShareAppKey)
        // handleIntent reads the SDK result carried by the launching intent and routes it to onReq
        // or onResp on this handler.
        mIWXAPI?.handleIntent(intent, this)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This keeps getIntent() pointing at the newest delivery when the existing activity is
        // reused instead of recreated.
        setIntent(intent)
        mIWXAPI?.handleIntent(intent, this)
    }

    override fun onDestroy() {
        mIWXAPI?.unregisterApp()
        mIWXAPI?.detach()
        super.onDestroy()
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp?) {
        if (baseResp == null) return

        // 1: auth (login) response
        if (1 == baseResp.type) {
            // type starts as the raw value 1 and errCode as -3. Both are rewritten only for a
            // SendAuth.Resp, so any other response class posts type 1, errCode -3 and null data.
            var type = baseResp.type
            var errCode = -3
            var data: String? = null
            if (baseResp is SendAuth.Resp) {
                // Inside this branch the type is already 1, so type always becomes 0. errCode maps
                // every non-zero SDK code to -1, so a user cancel and an auth denial look the same
                // to listeners.
                type = if (baseResp.type == 1) 0 else -1
                errCode = if (baseResp.errCode == 0) 0 else -1
                data = baseResp.code
            }
            val intent = Intent()
            // The action is only set on the Intent. The Intent is handed to LocalEventBus.post and
            // not sent as a system broadcast. Its extras are type, errCode and data, where data is
            // the auth code.
            intent.action = "com.sina.licaishi.wechat"

            intent.putExtra("type", type)
            intent.putExtra("errCode", errCode)
            intent.putExtra("data", data)
            LocalEventBus.post("qijianbao_wx_login", intent)
            finish()
            return
        }

        // Types 19 and 18 close the activity without posting anything or showing a toast.
        if (19 == baseResp.type ){
            finish()
            return
        }

        if(18 == baseResp.type ) {
            finish()
            return
        }

        // All other types are treated as share results. Codes outside these three show no toast
        // but still finish.
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> ToastShare.showMessage(this, "分享成功")
            BaseResp.ErrCode.ERR_USER_CANCEL -> ToastShare.showMessage(this, "取消分享")
            BaseResp.ErrCode.ERR_AUTH_DENIED -> ToastShare.showMessage(this, "分享失败")
        }
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)
        super.onStop()
    }
}
