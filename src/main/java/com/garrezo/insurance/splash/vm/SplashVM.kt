/*
 * Fetches splash-page info and reports a splash resource id, each in a coroutine tied to the
 * ViewModel's lifetime through SplashRepo. fetchSplashInfo keeps the "splash_info" entry in
 * SPUtils in step with the server: it writes the info as Gson JSON only when the call succeeds
 * with non-null info, and deletes the entry otherwise. reportResource changes no state and only
 * logs the response.
 */
package com.garrezo.insurance.splash.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sina.lib.network.ApiResponse
import com.sina.lib.network.isSuccessful
import com.garrezo.insurance.splash.net.SplashRepo
import com.garrezo.lib.utils.LogUtils
import com.garrezo.lib.utils.SPUtils
import kotlinx.coroutines.launch

class SplashVM : ViewModel() {

    /**
     * 获取开屏页信息
     */
    fun fetchSplashInfo() {
        viewModelScope.launch {
            // Only an ApiResponse result is handled; a result of any other type leaves the stored
            // entry untouched.
            when (val response = SplashRepo.getSplashPage()) {
                is ApiResponse -> {
                    if (response.isSuccessful()) {
                        if (response.data?.info != null) {
                            SPUtils.put("splash_info", Gson().toJson(response.data?.info))
                        } else {
                            SPUtils.delete("splash_info")
                        }
                    } else {
                        SPUtils.delete("splash_info")
                    }
                }
            }
        }
    }

    /**
     * 上报开屏素材id
     * @param id 素材id
     */
    fun reportResource(id: String){
        viewModelScope.launch {
            when(val response = SplashRepo.reportResource(id)){
                is ApiResponse -> {
                    LogUtils.e("${response.data}")
                    if(response.isSuccessful()){
                        LogUtils.e("上报成功")
                    }else{
                        LogUtils.e("上报失败")
                    }
                }
            }
        }
    }
}
