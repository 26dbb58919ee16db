/*
 * Base ViewModel whose specialState LiveData starts at SpecialStatus.NORMAL, so new observers
 * receive NORMAL immediately.
 */
package com.garrezo.insurance.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrezo.lib.ext.SpecialStatus

/**
 * BaseVM
 */
open class BaseVM : ViewModel() {
    val specialState = MutableLiveData<SpecialStatus>().apply {
        this.value = SpecialStatus.NORMAL
    }

}
