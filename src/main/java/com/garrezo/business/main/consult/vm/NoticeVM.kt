/*
 * Fetches one page of push notices in viewModelScope. It posts the result's special status to
 * specialState, then publishes the page to noticeModel.
 */
package com.garrezo.business.main.consult.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.sina.lib.network.PageBean
import com.garrezo.business.main.consult.api.NetRequest
import com.garrezo.business.main.notice.bean.NoticeMessage
import com.garrezo.insurance.common.base.BaseVM
import kotlinx.coroutines.launch

class NoticeVM : BaseVM() {
    var noticeModel = MutableLiveData<PageBean<NoticeMessage>>()

    /**
     * 获取消息
     */
    fun getPushNotice(pageNum: Int? = 1, pageSize: Int? = 10) {
        viewModelScope.launch {
            val result = NetRequest.getPushMsg(pageNum, pageSize)
            specialState.value = result.getSpecialStatus()
            // An empty or failed page leaves the last noticeModel value unchanged, and observers
            // are not notified.
            if (result.hasContent()) {
                noticeModel.value = result.data
            }
        }
    }
}
