/*
 * Loads product groups and paged product lists from HomeRepo and publishes them, with a display
 * status, through LiveData. Each fetch is launched in viewModelScope, and its result is written on
 * completion. Group and list fetches both write specialState, so whichever finishes last sets it.
 * The page counter is shared by refreshProductList and loadMoreProductList, so a refresh should
 * come before the first load-more.
 */
package com.garrezo.business.main.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.specialStatus
import com.sina.lib.network.hasContent
import com.garrezo.business.main.home.bean.InsureProduct
import com.garrezo.business.main.home.bean.Product
import com.garrezo.business.main.home.bean.ProductGroup
import com.garrezo.business.main.home.repo.HomeRepo
import com.garrezo.lib.ext.SpecialStatus
import kotlinx.coroutines.launch

class InsureVM : ViewModel() {

    val productGroup = MutableLiveData<List<ProductGroup>>()
    val product = MutableLiveData<List<Product>>()
    /**
     * Starts as NORMAL so observers get a status before any fetch completes.
     */
    val specialState = MutableLiveData<SpecialStatus>().apply { value = SpecialStatus.NORMAL }

    /**
     * Page number of the last requested product page. Refresh resets it to 1, and load-more
     * increments it before fetching and rolls it back if the fetch fails.
     */
    private var page = 1

    fun fetchGroupData() {
        viewModelScope.launch {
            val response = HomeRepo.getProductGroup()
            specialState.value = response.specialStatus
            if (response.hasContent()) {
                productGroup.value = response.data!!.productGroups
            }
        }
    }

    fun refreshProductList(groupId: String) {
        page = 1
        getProductList(groupId, page)
    }

    private fun getProductList(groupId: String, page: Int) {
        viewModelScope.launch {
            val response = HomeRepo.getProductList(groupId, page)
            if (response.data != null) {
                // Only the first page can report NO_CONTENT; an empty later page still reports
                // NORMAL.
                specialState.value = if (page == 1) {
                    if (response.data!!.data.isNullOrEmpty()) {
                        SpecialStatus.NO_CONTENT
                    } else {
                        SpecialStatus.NORMAL
                    }
                } else {
                    SpecialStatus.NORMAL
                }
                // Replaces product with this page's items only, not an accumulated list.
                product.value = response.data!!.data
            } else {
                specialState.value = SpecialStatus.ERROR
                // Rolls back only if no newer request moved the counter: a failed page 3, while
                // page is still 3, resets it to 2.
                if (page > 1 && this@InsureVM.page == page) this@InsureVM.page = page - 1
            }
        }
    }

    fun loadMoreProductList(groupId: String) {
        page += 1
        getProductList(groupId, page)
    }

}
