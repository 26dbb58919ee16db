package com.sina.lib.share

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.lib.utils.SPUtils
import com.obsaro.app.qjbclient.run.AppLauncher
import com.obsaro.app.qjbclient.run.Backend
import com.obsaro.app.qjbclient.run.Routes
import com.obsaro.app.qjbclient.run.WeChatApp
import com.sina.lib.share.view.ImgBottomShareDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val url = "https://portal.central.example/#/plannerCard?broker_code=A01"

    @Before
    fun start() {
        Backend.start()
        Routes.restart(app)
        WeChatApp.install(app)
    }

    /**
     * Consent and guide flags are stored first; the cast then expects the launch chain to end on a
     * FragmentActivity.
     */
    private fun launch(): FragmentActivity {
        SPUtils.put("user_privacy_protocol", true)
        SPUtils.put("guideShow", true)
        return AppLauncher.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as FragmentActivity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Drains every activity started since the last call. Starts to other packages are dropped, and
     * each WeChat start's extras are decoded back into a request.
     */
    private fun sentToWeChat() = WeChatApp.requests(app).map { SendMessageToWX.Req().apply { fromBundle(it) } }

    private fun tap(activity: FragmentActivity, share: com.sina.lib.share.view.ShareProxyAPI, id: Int) {
        share.showDialog(activity.supportFragmentManager)
        idle()
        // showDialog must add the sheet under the tag SHARE, or this cast fails.
        val sheet = activity.supportFragmentManager.findFragmentByTag("SHARE") as ImgBottomShareDialog
        sheet.requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun shareSheetSendsToWeChatCopiesTheLinkAndSavesThePicture() {
        val activity = launch()
        val thumb = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF4F6BFF.toInt()) }
        tap(activity, ShareProxyAPIFactory.createLinkShare("我的保险顾问", "简介", url, thumb, EnumShareDialogType.ALL), R.id.iv_wechat)
        val req = sentToWeChat().single()
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals(url, (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("我的保险顾问", req.message.title)
        assertTrue(req.message.thumbData.isNotEmpty())

        // Each tap shows a new sheet, using a dialog type that carries the button tapped.
        tap(activity, ShareProxyAPIFactory.createLinkShare("t", "d", url, thumb, EnumShareDialogType.HAS_COPY), R.id.iv_copy)
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())

        tap(activity, ShareProxyAPIFactory.createPicShare("t", "d", thumb, url, dialogType = EnumShareDialogType.HAS_LINK), R.id.iv_download)
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast())
        // The picture lands in a licaishi folder on external storage, and single() expects it to
        // be the only file there.
        val saved = File(Environment.getExternalStorageDirectory(), "licaishi").listFiles()!!.single()
        assertTrue(saved.length() > 0)
    }

    @Test
    fun shareRoutesFetchTheThumbnailAndSendToWeChat() {
        launch()
        // The route names a thumbnail URL, so the send happens only after that image is loaded.
        // The test polls up to 100 times, 50 ms apart, for about 5 seconds.
        to(Route(RouterPath(type = "webPage", title = "直播", msgDescription = "来看直播", r_id = url,
            thumbImageUrl = "https://static.service.example/img/avatar_default.png"), "wx_timeline"))
        var sent = emptyList<SendMessageToWX.Req>()
        for (i in 0 until 100) {
            idle()
            sent = sentToWeChat()
            if (sent.isNotEmpty()) break
            Thread.sleep(50)
        }
        val req = sent.single()
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        assertEquals(url, (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertTrue(req.message.thumbData.isNotEmpty())

        to(Route(RouterPath(r_id = "gh_0a1b2c3d4e5f", path = "pages/index?id=7"), "wx_minipro"))
        // Read with no wait, so the launch query is made synchronously. Selection arguments 1 and
        // 2 are the user name and the path with env=0&s_env=1 appended: pages/index?id=7 becomes
        // pages/index?id=7&env=0&s_env=1.
        val (path, args) = WeChatApp.queries.last()
        assertEquals("/launchWXMiniprogram", path)
        assertEquals(listOf("gh_0a1b2c3d4e5f", "pages/index?id=7&env=0&s_env=1"), args.subList(1, 3))
    }

    @Test
    fun miniProgramShareOfAPhotoStaysWithinWeChatsThumbnailLimit() {
        val activity = launch()
        // A fixed seed gives the same opaque noise on every run. Random pixels compress poorly, so
        // the 400x400 photo, 640,000 bytes raw, must be shrunk to fit thumbData within 128 * 1024
        // = 131,072 bytes.
        val random = Random(7)
        val photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        photo.setPixels(IntArray(400 * 400) { random.nextInt() or 0xFF000000.toInt() }, 0, 400, 0, 0, 400, 400)
        ShareProxyAPIFactory.createMiniProShare("课程", "d", "gh_0a1b2c3d4e5f", photo, "pages/index").share2WechatSession(activity)
        val req = sentToWeChat().single()
        assertTrue((req.message.mediaObject as WXMiniProgramObject).userName.startsWith("gh_0a1b2c3d4e5f"))
        assertTrue(req.message.thumbData.size <= 128 * 1024)
    }
}
