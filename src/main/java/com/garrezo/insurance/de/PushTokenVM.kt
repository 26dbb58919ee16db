/*
 * A ViewModel holding one private MutableLiveData of Byte and a private method with an empty body.
 */
package com.garrezo.insurance.de

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PushTokenVM:ViewModel() {

    private fun getHuaweiToken(){

    }

    private val change= MutableLiveData<Byte>()

}
