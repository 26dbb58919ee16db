package com.garrezo.business.main.home.ui

import com.garrezo.insurance.common.pop.SuperDialog
import com.garrezo.insurance.common.pop.SuperInfo

/**
 * Home pop-up callback: once the pop-up has been tapped or closed, its showing is reported for the
 * pop-up's id (reportResource), as the splash screen does for its ad.
 */
internal class SuperDialogOnCallBack(private val fragment: HomeFragment) : SuperDialog.OnCallBack {
    override fun onClick(superInfo: SuperInfo?) {
        // A null info or null id reports nothing.
        val id = superInfo?.id ?: return
        fragment.homeVM.reportResource(id)
    }
}
