/*
 * Loads one page of push notice messages from NoticeRepo inside the view model's coroutine scope
 * and exposes the resulting list to observers through noticeModel.
 */
package com.garrezo.business.main.notice.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.ApiResponse
import com.sina.lib.network.PageBean
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.garrezo.business.main.notice.bean.NoticeMessage
import com.garrezo.business.main.notice.repo.NoticeRepo
import com.garrezo.insurance.common.base.BaseVM
import kotlinx.coroutines.launch

class NoticeVM : BaseVM() {

    var noticeModel: MutableLiveData<List<NoticeMessage>> = MutableLiveData()

    fun getPushNotice(pageNum: Int? = 1, pageSize: Int? = 10) {
        viewModelScope.launch {
            val apiResponse: ApiResponse<PageBean<NoticeMessage>> = NoticeRepo.getPushMsg(pageNum, pageSize)
            // The special status is published before the content check, so it updates even when
            // hasContent is false; in that case noticeModel keeps whatever list it held before.
            specialState.value = apiResponse.getSpecialStatus()
            if (apiResponse.hasContent()) {
                noticeModel.value = apiResponse.data?.data
            }
        }
    }
}
