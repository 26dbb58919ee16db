/*
 * Drives the settings screen under Robolectric, opened from the mine tab after a phone login, and
 * checks each change both on screen and in UserSystem's user info. One test edits the nickname and
 * avatar and then binds WeChat. Another checks the masked phone, binds WeChat, sets the float
 * switch and logs out. The third has a first account take a WeChat binding, so a second account's
 * bind is refused and then retried with another code. HomeStart.begin runs before each test and
 * MineHost.closeAll after it.
 */
package com.garrezo.insurance.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import android.net.Uri
import android.view.View
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import com.garrezo.business.main.HomeStart
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.mine.MineHost.idleUntil
import com.garrezo.insurance.mine.repo.MineRepo
import com.garrezo.insurance.mine.set.ModifyNameActivity
import com.garrezo.insurance.mine.set.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = HomeStart.begin()

    @After
    fun tearDown() = MineHost.closeAll()

    /** Logged in, the mine tab's settings button opens the settings screen. */
    private fun openSettings(phone: String): ActivityController<Activity> {
        MineHost.loginByPhone(phone)
        val (_, tab) = MineHost.showMineTab()
        tab.requireView().findViewById<View>(R.id.setting).performClick()
        // Fails unless the tap started SettingActivity; the controller is returned so later steps
        // can pass it to MineHost.deliverWeChatAuth.
        return MineHost.startNext().also { assertTrue(it.get() is SettingActivity) }
    }

    @Test
    fun settingsChangeNicknameAndAvatarThenBindWeChat() {
        val controller = openSettings("13900006666")
        val setting = controller.get()
        setting.findViewById<View>(R.id.llNameModify).performClick()
        val modify = MineHost.startNext().get() as ModifyNameActivity
        modify.findViewById<EditText>(R.id.etNickName).setText("小明")
        modify.findViewById<View>(R.id.slSaveNickName).performClick()
        // The edit screen's result code and intent are read only once it is finishing, so they are
        // final.
        idleUntil { modify.isFinishing }
        // Robolectric does not hand a result back by itself: receiveResult matches modify.intent
        // to the start the settings screen made for a result, then calls its onActivityResult with
        // the edit screen's code and data.
        shadowOf(setting).receiveResult(modify.intent, shadowOf(modify).resultCode, shadowOf(modify).resultIntent)
        assertEquals("小明", setting.findViewById<TextView>(R.id.tvUserNickName).text)
        assertEquals("小明", UserSystem.userInfo!!.name)

        // Granted beforehand, so the avatar flow runs as if the user had already allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        setting.findViewById<View>(R.id.llAvatarModify).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lcs_choose_photo_tv).performClick()
        val pick = shadowOf(setting).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File(app.cacheDir, "gallery.png")
        photo.outputStream().use {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The pick is answered with a real 40x40 red PNG from the cache dir, so the returned file
        // Uri can be decoded. It is matched to the request by pick.intent, as the nickname result
        // was.
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Done once the stored avatar URL carries the upload prefix, so the photo must have gone
        // through the upload before the user info changed.
        idleUntil { UserSystem.userInfo!!.image.startsWith("https://upload.example/files/avatar_") }

        // A profile change on this screen leaves WeChat unbound: binding it still goes through.
        setting.findViewById<View>(R.id.llWeChatBind).performClick()
        MineHost.deliverWeChatAuth("wxbind6.1", controller)
        idleUntil { UserSystem.userInfo!!.wxUnionid.isNotBlank() }
    }

    @Test
    fun settingsBindWeChatFloatSwitchAndLogout() {
        // With 13900007777 the screen shows 139****7777: the first three and last four digits are
        // kept and the middle four are starred.
        val controller = openSettings("13900007777")
        val setting = controller.get()
        assertEquals("139****7777", setting.findViewById<TextView>(R.id.tvPhoneNumber).text)
        setting.findViewById<View>(R.id.llWeChatBind).performClick()
        MineHost.deliverWeChatAuth("wxbind7.1", controller)
        idleUntil { UserSystem.userInfo!!.wxUnionid.isNotBlank() }
        idleUntil { setting.findViewById<View>(R.id.ivArrow).visibility == View.GONE }
        assertEquals("用户7777", setting.findViewById<TextView>(R.id.tvName).text)

        setting.findViewById<SwitchMaterial>(R.id.swFloatSet).performClick()
        // Checked without waiting, so the switch must set UserSystem.isFloat within the click
        // itself.
        assertTrue(UserSystem.isFloat)

        setting.findViewById<View>(R.id.btnLoginOutBind).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { setting.isFinishing }
        assertFalse(UserSystem.isLogin())
    }

    @Test
    fun failedWeChatBindCanBeRetried() {
        // A first account binds wxtaken.1 through MineRepo, with runBlocking holding the test
        // thread until it returns. It then logs out before the second account opens settings.
        MineHost.loginByPhone("13900009990")
        runBlocking { MineRepo.wxBind("wxtaken.1") }
        UserSystem.loginOut()
        val controller = openSettings("13900009991")
        val setting = controller.get()
        setting.findViewById<View>(R.id.llWeChatBind).performClick()
        MineHost.deliverWeChatAuth("wxtaken.2", controller)
        idleUntil { ShadowToast.getTextOfLatestToast() == "该微信已绑定其他账号" }

        Thread.sleep(700) // the app ignores taps closer than 600 ms
        // A second tap with another code must still bind, so a refused bind leaves the row usable.
        setting.findViewById<View>(R.id.llWeChatBind).performClick()
        MineHost.deliverWeChatAuth("wxfree.1", controller)
        idleUntil { UserSystem.userInfo!!.wxUnionid.isNotBlank() }
    }
}
