/*
 * Loads the "mine" page and publishes its parts to LiveData observers. getMyPage requests the page
 * first, then branches on login state. A logged-out user gets a null recommendation and 0 on
 * userUpdate. A logged-in user gets updateUserInfo and getPointExpireNotice started as separate
 * coroutines and a recommendation-image request. Only after that branch does it publish the page
 * content and rebuild mineInfoMap.
 */
package com.garrezo.insurance.mine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.hasContent
import com.sina.lib.network.isSuccessful
import com.garrezo.insurance.common.user.PointExpireBean
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.mine.beans.Detail
import com.garrezo.insurance.mine.beans.MineInfo
import com.garrezo.insurance.mine.beans.RecommendBean
import com.garrezo.insurance.mine.repo.MineRepo
import kotlinx.coroutines.launch

class MineVM : ViewModel() {
    /**
     * Maps each page entry's type to its details, skipping entries with no details; it keeps its
     * previous value when a page load fails.
     */
    var mineInfoMap: Map<String, List<Detail>>? = null
    val mineInfo: MutableLiveData<MineInfo> = MutableLiveData()
    val userUpdate: MutableLiveData<Int> = MutableLiveData()
    val recommendLv: MutableLiveData<RecommendBean?> = MutableLiveData()
    val pointExpire: MutableLiveData<PointExpireBean?> = MutableLiveData()
    fun getMyPage() {
        viewModelScope.launch {
            val myPage = MineRepo.getMyPage()

            if (!UserSystem.isLogin()) {
                recommendLv.value = null
                userUpdate.value = 0
            } else {
                // Both calls launch their own coroutines and are not awaited, so their results may
                // land before or after mineInfo is posted.
                updateUserInfo()
                getPointExpireNotice()
                val recommendImg = MineRepo.getRecommendImg()
                if (recommendImg.isSuccessful() && recommendImg.data != null) {
                    recommendLv.value = recommendImg.data
                } else {
                    recommendLv.value = null
                }
            }
            if (myPage.isSuccessful() && myPage.data != null) {
                // toMap keeps the last entry for a repeated type. Example: entries vip(2 details)
                // and banner(0 details) give {"vip" to those 2}.
                mineInfoMap =
                    myPage.data!!.list.filter { it.details.isNotEmpty() }.map { it.type to it.details }
                        .toMap()
                mineInfo.value = myPage.data!!
            } else {
                mineInfo.value = null
            }

        }
    }

    fun updateUserInfo() {
        viewModelScope.launch {
            val userInfo = MineRepo.updateUserInfo()
            if (userInfo.isSuccessful() && userInfo.data != null) {
                UserSystem.updateAppUserInfo(userInfo.data!!)
            } else {
                // userUpdate is posted 0 only on failure; a successful refresh leaves it unchanged
                // here.
                userUpdate.value = 0
            }
        }
    }

    fun getPointExpireNotice() {
        viewModelScope.launch {
            val pointExpireNotice = MineRepo.getPointExpireNotice()
            // Without content, neither the stored points nor pointExpire change, so observers keep
            // the last notice.
            if (pointExpireNotice.hasContent()) {
                UserSystem.updateVipPoint(pointExpireNotice.data)
                pointExpire.value = pointExpireNotice.data
            }
        }
    }


}
