/*
 * Runs bind and profile-edit requests through MineRepo in viewModelScope. Both successful paths
 * end in updateUserInfo, which saves the reloaded profile in UserSystem and then posts
 * BIND_SUCCESS.
 */
package com.garrezo.insurance.mine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.isSuccessful
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.mine.repo.MineRepo
import kotlinx.coroutines.launch

class SetVM : ViewModel() {

    /**
     * Gets 1 after a successful profile reload and null when wxBind fails; a failed reload posts
     * nothing.
     */
    val bindInfo = MutableLiveData<Int?>()

    private val BIND_SUCCESS = 1

    fun wxBind(wxcode: String) {
        viewModelScope.launch {
            val resp = MineRepo.wxBind(wxcode)
            if (resp.isSuccessful() && resp.data != null) {
                // A success response with a blank token counts as a failed bind, so observers get
                // null without a toast.
                if (resp.data?.accessToken.isNullOrBlank()) bindInfo.value = null
                else {
                    // The new token goes to UserSystem before updateUserInfo starts its request.
                    UserSystem.refreshHeader(resp.data?.accessToken!!)
                    updateUserInfo()
                }
            } else {
                resp.msg.toast()
                bindInfo.value = null
            }
        }
    }

    fun updateNameOrAvatar(name: String? = null, avatar: String? = null) {
        viewModelScope.launch {
            val resp = MineRepo.updateNameOrAvatar(name, avatar)
            // A successful edit also sets bindInfo to 1.
            if (resp.isSuccessful()) updateUserInfo()
            else resp.msg.toast()
        }
    }

    private fun updateUserInfo() {
        viewModelScope.launch {
            val resp = MineRepo.updateUserInfo()
            if (resp.isSuccessful() && resp.data != null) {
                UserSystem.updateAppUserInfo(resp.data!!)
                bindInfo.value = BIND_SUCCESS
            }
        }
    }

}
