package com.garrezo.insurance.mine

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garrezo.business.main.HomeStart
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.mine.MineHost.idleUntil
import com.garrezo.insurance.mine.api.MineService
import com.garrezo.insurance.mine.user.LoginActivity
import com.garrezo.insurance.mine.user.PhoneLoginDialog
import com.obsaro.app.qjbclient.run.Backend
import com.sina.lib.network.getApiServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = HomeStart.begin()

    @After
    fun tearDown() = MineHost.closeAll()

    /** The phone-login dialog, which the home's pop-up may come up over. */
    private fun phoneDialog(): PhoneLoginDialog {
        idleUntil { ShadowDialog.getShownDialogs().any { it is PhoneLoginDialog && it.isShowing } }
        // last: if an earlier dialog is still listed, the newest one that is showing is taken.
        return ShadowDialog.getShownDialogs().last { it is PhoneLoginDialog && it.isShowing } as PhoneLoginDialog
    }

    @Test
    fun weChatLoginOfANewAccountBindsAPhoneAndLogsIn() {
        "/mine/wxLogin".go()
        val login = MineHost.startNext()
        val page = login.get() as LoginActivity
        // The protocol box is ticked before the login button, as it is in the phone dialog below.
        page.findViewById<View>(R.id.VProtocolLogin).performClick()
        page.findViewById<View>(R.id.flLogin).performClick()

        // A new account coming back from WeChat still needs a phone bound, which the dialog's
        // title shows.
        MineHost.deliverWeChatAuth("wxnew.1", login)
        val dialog = phoneDialog()
        assertEquals("绑定手机号", dialog.findViewById<TextView>(R.id.atvLoginTitle).text)
        dialog.findViewById<EditText>(R.id.etLoginPhone).setText("13900004444")
        dialog.findViewById<View>(R.id.VProtocolLogin).performClick()
        Thread.sleep(700) // the app ignores taps closer than 600 ms
        dialog.findViewById<View>(R.id.atvGetCode).performClick()
        // Waits until the server has issued a code for this phone.
        idleUntil { Backend.server.smsCode("13900004444") != null }
        // As with a user typing the code, what was asked for while logged out has answered first.
        idleUntil { Backend.server.requestsInFlight() == 0 }
        // Filling in the whole code submits it; no button is tapped.
        dialog.findViewById<EditText>(R.id.etLoginCode).setText(Backend.server.smsCode("13900004444"))

        idleUntil { UserSystem.isLogin() && page.isFinishing }
        assertEquals("13900004444", UserSystem.userInfo!!.phone)
        // A login bound through WeChat keeps the union id.
        assertTrue(UserSystem.userInfo!!.wxUnionid.isNotBlank())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun mineTabOffersPhoneLoginWrongCodeShowsServerMessageAndLoginReachesTheTab() {
        val (_, tab) = MineHost.showMineTab()
        val dialog = phoneDialog()
        assertEquals("手机号登录", dialog.findViewById<TextView>(R.id.atvLoginTitle).text)
        dialog.findViewById<EditText>(R.id.etLoginPhone).setText("13900005555")
        dialog.findViewById<View>(R.id.VProtocolLogin).performClick()
        dialog.findViewById<View>(R.id.atvGetCode).performClick()
        // Waits for the sent-code toast, so it can't come after the wrong-code toast checked below.
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        val code = Backend.server.smsCode("13900005555")!!
        val codeField = dialog.findViewById<EditText>(R.id.etLoginCode)

        // Always a wrong code: "1111" if the real one is "0000", otherwise "0000".
        codeField.setText(if (code == "0000") "1111" else "0000")
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(UserSystem.isLogin())
        // A wrong code clears the field.
        assertEquals("", codeField.text.toString())

        // A user takes seconds to type the code, so what the home asked for while logged out has
        // answered by then; such an answer taken after the login would end it.
        idleUntil { Backend.server.requestsInFlight() == 0 }
        codeField.setText(code)
        idleUntil { UserSystem.isLogin() && !dialog.isShowing }
        // The tab names the user by the phone's last four digits, so 13900005555 shows as 用户5555.
        idleUntil { tab.requireView().findViewById<TextView>(R.id.tvUserName).text == "用户5555" }
        // The level badge, hidden while logged out, shows again.
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.tvVipLevel).visibility)
    }

    @Test
    fun sessionEndedOnTheServerSignsOutWithThePrompt() {
        // Logged in before the home starts, so the mine tab comes up signed in.
        MineHost.loginByPhone("13800000231")
        HomeStart.home()
        // The account is removed (as from another phone), which ends every session of it.
        runBlocking(Dispatchers.IO) { getApiServer(MineService::class.java).cancelUser() }
        val (_, tab) = MineHost.showMineTab()

        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("此账户登录信息已失效，请重新登录！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertFalse(UserSystem.isLogin())
        idleUntil { tab.requireView().findViewById<TextView>(R.id.tvUserName).text == "登录/注册" }
    }

    @Test
    fun loginPagePhoneButtonFallsBackToThePhoneDialogWithoutOneKey() {
        // Phone-state access is granted, and the button still falls back to the phone dialog when
        // no one-key login is available.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        "/mine/wxLogin".go()
        val page = MineHost.startNext().get()
        page.findViewById<View>(R.id.phoneLogin).performClick()
        assertEquals("手机号登录", phoneDialog().findViewById<TextView>(R.id.atvLoginTitle).text)
    }
}
