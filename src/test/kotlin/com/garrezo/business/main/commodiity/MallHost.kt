package com.garrezo.business.main.commodiity

import android.os.Looper
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.garrezo.business.main.commodiity.ui.CommodityDetailActivity
import com.garrezo.business.main.commodiity.ui.OrderDetailActivity
import com.garrezo.business.main.commodiity.ui.OrderListActivity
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

/**
 * The mall's three entries of the "main" route group (ARouter$$Group$$main), while that table is out
 * of this worktree's build; does nothing once the app's own tables register the group.
 */
class MallRouteGroup : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/main/commodity_detail"] = RouteMeta.build(RouteType.ACTIVITY, CommodityDetailActivity::class.java, "/main/commodity_detail", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/order_detail"] = RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity::class.java, "/main/order_detail", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/order_list"] = RouteMeta.build(RouteType.ACTIVITY, OrderListActivity::class.java, "/main/order_list", "main", null, -1, Int.MIN_VALUE)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun registerIfMissing() {
            val field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex")
            field.isAccessible = true
            val groups = field.get(null) as MutableMap<String, Class<out IRouteGroup>>
            if ("main" !in groups) groups["main"] = MallRouteGroup::class.java
        }
    }
}
