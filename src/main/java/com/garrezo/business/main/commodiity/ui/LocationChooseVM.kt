/*
 * Holds the region list currently on screen and the province, city and area selections as LiveData
 * shared with the fragment. regionList loads the children of a parent id through CommodityRepo and
 * caches each successful result in memory, so revisiting a level reuses the same list.
 */
package com.garrezo.business.main.commodiity.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sina.lib.network.hasContent
import com.garrezo.business.main.commodiity.beans.LocationItem
import com.garrezo.business.main.commodiity.repo.CommodityRepo
import kotlinx.coroutines.launch

class LocationChooseVM : ViewModel() {
    /**
     * Holds the children of whichever parent id was loaded most recently.
     */
    val locationItemsLv: MutableLiveData<List<LocationItem>> = MutableLiveData()
    val selectedProvinceLv: MutableLiveData<LocationItem?> = MutableLiveData()
    val selectedCityLv: MutableLiveData<LocationItem?> = MutableLiveData()
    val selectedAreaLv: MutableLiveData<LocationItem?> = MutableLiveData()

    // Cache of loaded regions keyed by parent id
    private val areaMap = mutableMapOf<String, List<LocationItem>>()

    fun regionList(
        parentId: String = "0",
        countryId: String? = null
    ) {
        viewModelScope.launch {
            // On a cache hit, the cached list is published at once with no repository call.
            if (areaMap[parentId] != null) {
                locationItemsLv.value = areaMap[parentId]
                return@launch
            }
            CommodityRepo.regionList(parentId).let {
                // Only responses with content are cached and published. On any other response the
                // visible list is left unchanged and nothing is cached, so the next call for that
                // parent tries again.
                if (it.hasContent()) {
                    areaMap[parentId] = it.data!!
                    locationItemsLv.value = areaMap[parentId]
                }
            }
        }
    }
}
