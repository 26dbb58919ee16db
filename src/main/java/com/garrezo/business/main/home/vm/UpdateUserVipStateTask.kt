/*
 * Asks HomeRepo to update the VIP state and, on success, posts an Intent on the "user_vip_state"
 * event. The point it carries is the one already held in the view model's userVipState, not a
 * value from this reply.
 */
package com.garrezo.business.main.home.vm

import android.content.Intent
import com.sina.lib.network.isSuccessful
import com.garrezo.business.main.home.repo.HomeRepo
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils

internal class UpdateUserVipStateTask(private val vm: HomeVM) {
    suspend fun run() {
        HomeRepo.updateUserVipState().also { res ->
            if (res.isSuccessful) {
                val intent = Intent()
                LogUtils.i("updateUserVipState${vm.userVipState.value?.point}")
                val point = vm.userVipState.value?.point ?: "0"
                intent.putExtra("user_vip_intent", point)
                LocalEventBus.post("user_vip_state", intent)
            }
        }
    }
}
