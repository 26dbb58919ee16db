/*
 * Holds home-screen state as LiveData filled by HomeRepo calls, each launched in viewModelScope so
 * it stops when the view model is cleared. Home sections are published both as a list and as a
 * type-to-details map. VIP state work is handed to the two task classes, which write back into
 * userVipState or post events. Live banner info is polled every 30 seconds by a coroutine that
 * relaunches itself, and the latest Job is kept so stopFetchLive can cancel it.
 */
package com.garrezo.business.main.home.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.sina.lib.network.isSuccessful
import com.sina.lib.network.specialStatus
import com.garrezo.business.main.home.bean.Detail
import com.garrezo.business.main.home.bean.HomePageBean
import com.garrezo.business.main.home.bean.LiveBannerBean
import com.garrezo.business.main.home.bean.UserVipStateBean
import com.garrezo.business.main.home.repo.HomeRepo
import com.garrezo.insurance.common.pop.NBaseInfoModel
import com.garrezo.insurance.common.pop.SuperInfo
import com.garrezo.lib.ext.SpecialStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeVM: ViewModel() {

    // 直播轮播轮询任务
    private var liveBannerJob: Job? = null
    val mLiveBannerBean = MutableLiveData<LiveBannerBean?>()
    val homeSectionsLv = MutableLiveData<List<HomePageBean>>() // 首页数据

    var homeSectionsMap: Map< String, List<Detail>>? = null
    var selectInnerTab: Int? = null
    val userVipState = MutableLiveData<UserVipStateBean>() // 用户会员状态
    var superModel = MutableLiveData<NBaseInfoModel<SuperInfo>?>()

    // 默认静音
    var muteLv = MutableLiveData<Boolean>().apply {
        value = true
    }

    // 特殊状态
    val specialState = MutableLiveData<SpecialStatus>().apply {
        value = SpecialStatus.NORMAL
    }

    fun fetchHomePage() {
        viewModelScope.launch {
            HomeRepo.getHomePage().also { res ->
                specialState.value = res.specialStatus
                if (res.hasContent) {
                    // Sections with empty details are left out of the map; for example types a and
                    // b with details [x] and [] give {a=[x]}, while the list below keeps both.
                    homeSectionsMap = res.data!!.list.filter { it.details.isNotEmpty() }.associate { it.type to it.details }
                    homeSectionsLv.value = res.data!!.list
                }
            }
        }
    }

    fun fetchSuperInfo(){
        viewModelScope.launch {
            HomeRepo.getSuperInfo().also { res ->
                Log.e("response", res.data.toString())
                if (res.isSuccessful && res.data != null) {
                    superModel.value = res.data
                } else {
                    // Null is posted on failure as well, so observers can clear stale info.
                    superModel.value = null
                }
            }
        }
    }
    fun fetchUserVipState() {
        viewModelScope.launch { FetchUserVipStateTask(this@HomeVM).run() }
    }

    fun updateUserVipState() {
        viewModelScope.launch { UpdateUserVipStateTask(this@HomeVM).run() }
    }

    fun fetchLiveInfo(){
        viewModelScope.launch {
            HomeRepo.fetchLiveInfo().also { res ->
                Log.e("response", res.data.toString())
                if(res.isSuccessful){
                    if(res.data.isNullOrEmpty()){
                        mLiveBannerBean.value = null
                    } else {
                        // Only the first banner is used; an empty list or a failed reply clears
                        // the value.
                        mLiveBannerBean.value = res.data?.get(0)
                    }
                } else {
                    mLiveBannerBean.value = null
                }
            }
            // 每 30 秒轮询一次
            delay(30000)
            // The call launches a fresh coroutine and replaces liveBannerJob, then this one
            // finishes, so cancelling the stored Job ends the chain.
            fetchLiveInfo()
        }.also { liveBannerJob = it }
    }
    fun reportResource(id: String) {
        viewModelScope.launch {
            HomeRepo.reportResource(id).also { res ->
                Log.e("response", res.data.toString())
                res.isSuccessful
            }
        }
    }
    fun stopFetchLive() {
        liveBannerJob?.cancel()
        liveBannerJob = null
    }
}
