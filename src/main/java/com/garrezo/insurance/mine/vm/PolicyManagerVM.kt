/*
 * Holds the policy-manager screen's family member list and order count as LiveData. The list
 * starts with three placeholder members whose last field is a drawable resource id as a string.
 * fetchData loads the count and then the members in sequence. addFamilyMember reloads both through
 * fetchData on success, or shows the server message in a toast.
 */
package com.garrezo.insurance.mine.vm

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.hasContent
import com.sina.lib.network.isSuccessful
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.beans.Member
import com.garrezo.insurance.mine.repo.MineRepo
import kotlinx.coroutines.launch

class PolicyManagerVM : ViewModel() {
    /**
     * The "-1" and "-2" ids mark the home and self placeholders; the trailing add entry has an
     * empty id.
     */
    val familyMembersLv = MutableLiveData<List<Member>>().apply {
        value = mutableListOf<Member>().apply {
            add(Member("", "", "-1", "我的家", "", "", R.drawable.home.toString()))
            add(Member("", "", "-2", "本人", "", "", R.drawable.man.toString()))
            add(Member("", "", "", "添加", "", "", R.drawable.ic_add.toString()))
        }
    }
    val orderCountLv = MutableLiveData<String>().apply { value = "0" }
    fun fetchData() {
        viewModelScope.launch {
            // The two requests run one after another, and a failed count does not stop the member
            // fetch.
            val orderCount = MineRepo.getOrderCount()
            if (orderCount.isSuccessful() && orderCount.hasContent()) {
                orderCountLv.value = orderCount.data?.count
            }
            val memberInfo = MineRepo.getFamilyMember()
            if (memberInfo.isSuccessful() && memberInfo.hasContent()) {
                // The whole list is replaced, so the home and self placeholders are dropped and
                // the add entry is appended last again.
                familyMembersLv.value = mutableListOf<Member>().apply {
                    addAll(memberInfo.data?.family!!)
                    add(Member("", "", "", "添加", "", "", R.drawable.ic_add.toString()))
                }
            }
        }
    }

    fun addFamilyMember(identityNumber: String, relation: Int, name: String) {
        viewModelScope.launch {
            val addResult = MineRepo.addFamilyMember(identityNumber, relation, name)
            if (addResult.isSuccessful()) {
                // fetchData starts a new coroutine, so this coroutine ends without waiting for the
                // refresh.
                fetchData()
            } else {
                Toast.makeText(Injector.applicationContext, addResult.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
