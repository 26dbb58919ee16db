package com.garrezo.insurance.video

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.socket.OkSocketManager2
import com.garrezo.insurance.common.user.UserModel
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.video.live.ui.LiveActivity
import com.garrezo.lib.utils.SPUtils
import com.obsaro.app.qjbclient.R
import com.obsaro.app.qjbclient.run.AppLauncher
import com.obsaro.app.qjbclient.run.Backend
import com.obsaro.app.qjbclient.run.MqttHost
import com.obsaro.app.qjbclient.run.Routes
import com.sina.lib.network.ApiResponse
import com.sina.lib.network.getApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        Backend.start()
        Routes.restart(app)
        MqttHost.bind(app)
        // the device has a gravity sensor (the live room follows the screen's orientation)
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY))
        SPUtils.put("user_privacy_protocol", true)
    }

    @After
    fun leave() {
        runCatching { OkSocketManager2.shutDown() }
        UserSystem.loginOut(false)
    }

    @Test
    fun liveRoomChatGoesThroughTheBrokerAndBack() {
        login("13800000001")
        val room = open(Route(RouterPath(r_id = "48664"), "live_broadcast"), LiveActivity::class.java)
        val chats = room.findViewById<RecyclerView>(R.id.rvChats)
        waitUntil("history from the room") { texts(chats).any { "先配医疗险" in it } }
        assertEquals("林晓雯", room.findViewById<TextView>(R.id.tvUserName).text.toString())

        room.findViewById<TextView>(R.id.tvChat).performClick()
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.etCommentInput).setText("请问少儿重疾怎么选")
        input.findViewById<TextView>(R.id.ivSend).performClick()
        waitUntil("own message back from the broker") { texts(chats).any { "请问少儿重疾怎么选" in it } }
    }

    private interface LoginApi {
        @FormUrlEncoded
        @POST("sendSms")
        suspend fun sendSms(@Field("phone") phone: String): ApiResponse<Any>

        @FormUrlEncoded
        @POST("phoneLogin")
        suspend fun phoneLogin(@Field("phone") phone: String, @Field("code") code: String): ApiResponse<UserModel>
    }

    private fun login(phone: String) = runBlocking {
        val api = getApiServer(LoginApi::class.java)
        api.sendSms(phone)
        UserSystem.loginAppUserInfo(api.phoneLogin(phone, Backend.server.smsCode(phone)!!).data!!)
    }

    /** Follows the activities the route starts, as the system would, until one of [target] is in front. */
    private fun <T : Activity> open(route: Route, target: Class<T>): T {
        route.to()
        var activity: Activity? = null
        while (!target.isInstance(activity)) {
            waitUntil("${target.simpleName} after ${activity?.javaClass?.simpleName}") { shadowOf(app).peekNextStartedActivity() != null }
            activity = AppLauncher.launch(shadowOf(app).nextStartedActivity)
        }
        return target.cast(activity)!!
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // the main thread's clock moves on with real time, so its delayed work runs too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
