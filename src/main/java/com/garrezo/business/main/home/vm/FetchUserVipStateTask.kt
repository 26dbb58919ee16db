/*
 * Fetches the user's VIP state from HomeRepo and acts only on a successful reply with data. A
 * vipStatus of "0" stores the bean in the view model's userVipState. Any other status posts an
 * Intent with the point value on the "user_vip_state" event.
 */
package com.garrezo.business.main.home.vm

import android.content.Intent
import com.sina.lib.network.isSuccessful
import com.garrezo.business.main.home.repo.HomeRepo
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils

internal class FetchUserVipStateTask(private val vm: HomeVM) {
    suspend fun run() {
        HomeRepo.fetchUserVipState().also { res ->
            if (res.isSuccessful && res.data != null) {
                if (res.data?.vipStatus == "0"){
                    vm.userVipState.value = res.data
                } else {
                    val intent = Intent()
                    LogUtils.i("fetchUserVipState${res.data?.point}")
                    // A missing point falls back to "0", so the posted extra is never null.
                    val point = res.data?.point ?: "0"
                    intent.putExtra("user_vip_intent", point)
                    LocalEventBus.post("user_vip_state", intent)
                }
            }
        }
    }
}
