/*
 * Loads consult data for the current user and publishes the results to the UI through LiveData
 * fields and the inherited specialState. The page content arrives as a type-keyed map, with
 * hasCounsellorDefault signalling that it is ready. Fetching or binding the user's counsellor
 * stores the bean and reports the outcome through counsellorStatus. Each request runs in
 * viewModelScope, so a result that comes back after the ViewModel is cleared is dropped.
 */
package com.garrezo.business.main.consult.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.garrezo.business.main.consult.api.ConsultRepo
import com.garrezo.business.main.consult.beans.CounsellorBean
import com.garrezo.business.main.consult.beans.NConsultPlannerModel
import com.garrezo.business.main.consult.beans.NDetailModel
import com.garrezo.insurance.common.base.BaseVM
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.invokeIOSafety2
import com.garrezo.insurance.common.utils.toast
import kotlinx.coroutines.launch

class CounsellorVM : BaseVM() {

    //规划师服务
    var counsellorBean: CounsellorBean? = null
    /**
     * Set to true only by getMyCounsellor(true), and reset to false by bindCounsellor, so
     * observers can tell which call produced the latest status.
     */
    var counsellorIsRefreshUser = false
    var hasCounsellorDefault = MutableLiveData<Boolean>()
    var counsellorDefaultMap: Map<String, List<NDetailModel>> = mapOf<String, List<NDetailModel>>()
    /**
     * 1 means counsellorBean was loaded, -1 means the server answered code -105, and null means
     * any other failure or no login.
     */
    var counsellorStatus = MutableLiveData<Int>()
    var counsellorQuestion = MutableLiveData<NConsultPlannerModel>()


    fun getConsultDefaultPage() {
        viewModelScope.launch {
            val response = ConsultRepo.run { getConsultPage() }
            specialState.value = response.getSpecialStatus()
            if (response.hasContent()) {
                val list = response.data?.list
                if (list != null) {
                    // Types whose details are empty are dropped, and a repeated type keeps its
                    // last entry because toMap keeps the last pair, e.g. [a(empty), b(x), b(y)]
                    // gives {b: y}.
                    counsellorDefaultMap = list.filter {
                        it.details.isNotEmpty()
                    }.map {
                        it.type to it.details
                    }.toMap()
                }
                // Set to true even when list is null, in which case the previous map is kept.
                hasCounsellorDefault.value = true
            }
        }
    }

    fun getMyCounsellor(isRefreshUser: Boolean = false) {
        this.counsellorIsRefreshUser = isRefreshUser
        // Without a login no request is made.
        if (!UserSystem.isLogin()) {
            counsellorStatus.value = null
            return
        }
        viewModelScope.launch {
            // Unlike the other requests, this one does not update specialState.
            val response = ConsultRepo.run { getMyCounsellor() }
            if (response.hasContent()) {
                counsellorBean = response.data
                counsellorStatus.value = 1
            } else {
                if (response.code == -105) {
                    counsellorStatus.value = -1
                } else counsellorStatus.value = null
            }
        }
    }

    fun bindCounsellor(id: String? = null) {
        this.counsellorIsRefreshUser = false
        // Without a login this routes to the login page, and counsellorStatus stays unchanged.
        if (!UserSystem.isLogin()) to(Route(null, "login"))
        else {
            viewModelScope.launch {
                val response = ConsultRepo.run { bindMyCounsellor(id) }
                specialState.value = response.getSpecialStatus()
                if (response.hasContent()) {
                    counsellorBean = response.data
                    counsellorStatus.value = 1
                } else {
                    if (response.code == -105) {
                        counsellorStatus.value = -1
                    } else if (response.code == -101) {
                        toast("未找到员工工号")
                        counsellorStatus.value = null
                    } else counsellorStatus.value = null
                }
            }
        }
    }


    fun getCounsellorQuestion_2() {
        // Without a login this clears counsellorStatus, not counsellorQuestion.
        if (!UserSystem.isLogin()) {
            counsellorStatus.value = null
            return
        }
        viewModelScope.launch {
            val response =
                ConsultRepo.run {
                    getCounsellorQuestion()
                }
            specialState.value = response.getSpecialStatus()
            if (response.hasContent()) {
                counsellorQuestion.value = response.data
            } else counsellorQuestion.value = null
        }
    }
}
