/*
 * Holds the current user's counsellor and two paged lists for that counsellor: user comments and
 * products. refreshMyCounsellor loads the counsellor and stores its salesmanNo in brokerId, then
 * refreshes both PageLoaders. Their callbacks, getUserComments and getProducts, read brokerId when
 * they run, so brokerId must be set before any loader refresh. Each list reports its loaded page
 * through an observable int and its first-page status through a SpecialStatus LiveData.
 * Separately, the two scroll reports are merged into one canScroll value.
 */
package com.garrezo.business.main.consult.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.getSpecialStatus
import com.sina.lib.network.hasContent
import com.sina.lib.network.isSuccessful
import com.garrezo.business.main.consult.api.ConsultRepo
import com.garrezo.business.main.consult.beans.CounsellorBean
import com.garrezo.business.main.consult.beans.PickedProductBean
import com.garrezo.business.main.consult.beans.UserCommentsBean
import com.garrezo.insurance.common.base.BaseVM
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.lib.event.Event
import com.garrezo.lib.event.EventLiveData
import com.garrezo.lib.ext.SpecialStatus
import kotlinx.coroutines.launch

class MyCounsellorVM : BaseVM() {

    /**
     * Shared by both page callbacks; stays empty until a counsellor with a salesmanNo arrives.
     */
    var brokerId = ""

    /**
     * Emits the page number just loaded; userComments holds only that page's items, not the
     * accumulated list.
     */
    val userCommentsOb = MutableLiveData<Int>()
    val avrPoint = MutableLiveData<String>()
    var userComments = listOf<UserCommentsBean>()
    /**
     * The lambda receives a page number, and getUserComments uses whatever brokerId holds at that
     * moment.
     */
    val commentLoader = PageLoader { getUserComments(it) }
    val userProductsOb = MutableLiveData<Int>()
    var userProducts = listOf<PickedProductBean>()
    val productLoader = PageLoader { getProducts(it) }

    //专家信息
    var counsellor = MutableLiveData<CounsellorBean?>()
    var reserveStatus = EventLiveData<Boolean>() //预约状态
    var scoreStatus= MutableLiveData<Boolean>()//评价状态

    /** 是否可以滚动 */
    var canScroll = MutableLiveData<Boolean>()

    /**
     * Starts as NORMAL so no error or empty view shows before the first load finishes.
     */
    val commentSpecialState = MutableLiveData<SpecialStatus>().apply { value = SpecialStatus.NORMAL }
    val productSpecialState = MutableLiveData<SpecialStatus>().apply { value = SpecialStatus.NORMAL }

    fun refreshMyCounsellor() {
        // When logged out, the counsellor is cleared and no request is made.
        if (UserSystem.isLogin().not()) {
            counsellor.value = null
            return
        }

        viewModelScope.launch {
            val response = ConsultRepo.getMyCounsellor()
            specialState.value = response.getSpecialStatus()

            if (response.hasContent()) {
                counsellor.value = response.data
                // A null salesmanNo becomes "", which the blank check below catches.
                brokerId = counsellor.value?.salesmanNo ?: ""

                //  加载评价和产品列表
                if (brokerId.isBlank()) {
                    // With no id, both lists are marked ERROR instead of being requested with an
                    // empty id.
                    commentSpecialState.value = SpecialStatus.ERROR
                    productSpecialState.value = SpecialStatus.ERROR
                } else {
                    commentLoader.refresh()
                    productLoader.refresh()
                }
            } else {
                // If a counsellor was shown before, it is kept and its lists are reloaded through
                // parentRefresh; otherwise the state is cleared.
                if (counsellor.value != null) {
                    parentRefresh(counsellor.value)
                } else {
                    brokerId = ""
                    counsellor.value = null
                }
            }


        }
    }


    fun parentRefresh(counsellorBean: CounsellorBean?) {
        // A null bean or salesmanNo gives the string "null" here, and both loaders refresh with no
        // blank check.
        brokerId = counsellorBean?.salesmanNo.toString()
        counsellor.value = counsellorBean

        commentLoader.refresh()
        productLoader.refresh()
    }


    private fun getUserComments(page: Int) {
        viewModelScope.launch {
            val response = ConsultRepo.getUserComments(brokerId, page)
            userComments = response.data?.data ?: listOf()
            // check is given only this page's items.
            commentLoader.check(userComments)

        userCommentsOb.value=page
        avrPoint.value=response.data?.avg_score
        // Only page 1 sets the list-wide status, so a later page's result never replaces the whole
        // list's state.
        if(page==1)
            commentSpecialState.value = response.getSpecialStatus()
        }
    }

    private fun getProducts(page: Int) {
        viewModelScope.launch {
            val response = ConsultRepo.getProducts(brokerId, page)
            userProducts = response.data?.data ?: listOf()
            productLoader.check(userProducts)

           userProductsOb.value=page
            if (page == 1)
                productSpecialState.value = response.getSpecialStatus()
        }
    }

    //预约方法
    fun reserveConsult(time:String,brokerId:String){
        viewModelScope.launch {
            val response = ConsultRepo.reserveConsult(brokerId,time)
            // The event is sent on both success and failure; its Boolean carries the outcome.
            reserveStatus.sendEvent(Event("data", response.isSuccessful()))
        }
    }

    //评价经纪人
    fun scoreCounsellor(brokerId:String,comment: String,score: String){
        viewModelScope.launch {
            val response = ConsultRepo.scoreCounsellor(brokerId,comment,score)
            scoreStatus.value=response.isSuccessful()
        }
    }

    fun go2Card() {
        // Does nothing when there is no counsellor or it has no cardRouter.
        counsellor.value?.cardRouter?.to()
    }

    fun goShare() {
        counsellor.value?.shareRouter?.to()
    }


    /** 两个列表的滚动状态都上报后, 任一可以滚动即可以滚动 */
    private var canCommentScroll: Boolean? = null
    private var canUserScroll: Boolean? = null

    fun canCommentScroll(canScroll: Boolean) {
        canCommentScroll = canScroll
        if (canUserScroll != null) {
            this@MyCounsellorVM.canScroll.value = canCommentScroll!!.run { if (canScroll) true else canUserScroll!! }
            canCommentScroll = null
            canUserScroll = null
        }
    }

    fun canUserScroll(canScroll: Boolean) {
        canUserScroll = canScroll
        if (canCommentScroll != null) {
            this@MyCounsellorVM.canScroll.value = canCommentScroll!!.run { if (this) true else canUserScroll!! }
            canCommentScroll = null
            canUserScroll = null
        }
    }

}
