/*
 * Checks how WXEntryActivity answers WeChat's replies, each delivered by WeChatApp.respond as an
 * activity start. A login reply is rebroadcast locally with its code, a cancelled share shows a
 * toast, and the entry activity finishes after each.
 */
package com.obsaro.app.qjbclient.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obsaro.app.qjbclient.run.AppLauncher
import com.obsaro.app.qjbclient.run.Backend
import com.obsaro.app.qjbclient.run.Routes
import com.obsaro.app.qjbclient.run.WeChatApp
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Order matters: Routes.restart drops the local broadcast receivers and the manager instance
     * left by earlier tests, so the test's own receiver must be registered after it.
     */
    @Before
    fun start() {
        Backend.start()
        Routes.restart(app)
        AppLauncher.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    @Test
    fun loginCodeIsPostedAndShareResultIsShown() {
        val posted = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                posted += intent
            }
        }, IntentFilter("qijianbao_wx_login"))

        val login = WeChatApp.respond(app, SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "wx-code-42"
            state = "qijianbao_wechat_login_android"
        })
        // LocalBroadcastManager delivers on the main looper, so nothing reaches the receiver until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails on a missing or duplicated broadcast, and the -1 defaults make a missing
        // extra fail too.
        val event = posted.single()
        assertEquals(0, event.getIntExtra("type", -1))
        assertEquals(0, event.getIntExtra("errCode", -1))
        assertEquals("wx-code-42", event.getStringExtra("data"))
        assertTrue(login.isFinishing)

        // There is no idle before the toast check, so the cancel toast must be shown while the
        // activity is being set up.
        val share = WeChatApp.respond(app, SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast())
        assertTrue(share.isFinishing)
    }
}
