/*
 * Loads the default consult page and the logged-in user's planner content through NetRequest
 * inside viewModelScope. Each call first posts the result's special status to specialState, then
 * publishes its data to its own LiveData.
 */
package com.garrezo.business.main.consult.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.garrezo.business.main.consult.api.NetRequest
import com.garrezo.business.main.consult.beans.NConsultModel
import com.garrezo.business.main.consult.beans.NConsultPlannerModel
import com.garrezo.insurance.common.base.BaseVM
import com.garrezo.insurance.common.user.UserSystem
import kotlinx.coroutines.launch

class ConsultVM : BaseVM() {
    var consultModel = MutableLiveData<NConsultModel>()

    var plannerModel = MutableLiveData<NConsultPlannerModel>()

    /**
     * 获取默认资讯界面
     */
    fun getConsultDefaultPage() {
        viewModelScope.launch {
            val result = NetRequest.getConsultPage()
            specialState.value = result.getSpecialStatus()
            if (result.hasContent()) {
                // Without content the previous consultModel value is kept, so observers get no
                // update on an empty or failed response.
                consultModel.value = result.data
            }
        }
    }

    /**
     * 获取专属于你的咨询内容
     */
    fun getConsultPlanner(pageNum: Int? = 1, pageSize: Int? = 10) {
        // A logged-out user gets a null planner at once with no network call, so observers must
        // handle null.
        if (!UserSystem.isLogin()) {
            plannerModel.value = null
            return
        }
        viewModelScope.launch {
            val result = NetRequest.getConsultMsg(pageNum, pageSize)
            specialState.value = result.getSpecialStatus()
            if (result.hasContent()) {
                plannerModel.value = result.data
            } else {
                // Unlike the default page, an empty or failed response clears the planner to null.
                plannerModel.value = null
            }
        }
    }

}
