package com.garrezo.business.main.commodiity

import android.os.Looper
import com.garrezo.insurance.common.user.UserModel
import com.garrezo.insurance.common.user.UserSystem
import com.obsaro.app.qjbclient.run.Backend
import com.sina.lib.network.ApiResponse
import com.sina.lib.network.getApiServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The backend's SMS login, as the app's login screen calls it. */
interface SmsLogin {
    @FormUrlEncoded
    @POST("sendSms")
    suspend fun sendSms(@Field("phone") phone: String): ApiResponse<String?>

    @FormUrlEncoded
    @POST("phoneLogin")
    suspend fun phoneLogin(@Field("phone") phone: String, @Field("code") code: String): ApiResponse<UserModel?>
}

/** Logs a new user in with the code the server sent (a new user starts with the sign-up points). */
fun loginNewUser() {
    val phone = String.format("139%08d", System.nanoTime() / 1000 % 100_000_000)
    val api = getApiServer<SmsLogin>()
    runBlocking {
        api.sendSms(phone)
        UserSystem.loginAppUserInfo(api.phoneLogin(phone, Backend.server.smsCode(phone)!!).data!!)
    }
}

/** Runs the main looper until the condition holds (network answers come back on it). */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
