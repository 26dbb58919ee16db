/*
 * Implements the common service so that showLoginDialog opens a phone login dialog on the current
 * activity and keeps it in phoneDialog until the dialog's callback clears it.
 */
package com

import android.content.Context
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.insurance.common.router.service.ICommonService
import com.garrezo.insurance.mine.user.PhoneLoginDialog
import com.garrezo.lib.utils.LogUtils

class MineModule : ICommonService {
    companion object {
        private const val TAG = "TestModule"
    }
    var phoneDialog: PhoneLoginDialog? = null

    override fun init(context: Context) {
    }

    override fun showLoginDialog(isLogin: Boolean, wxCode: String?) {
        // When there is no current activity reference, createPhoneDialog receives null in place of
        // an activity.
        phoneDialog =  PhoneLoginDialog.createPhoneDialog(Injector.currentActivity?.get(), isLogin, wxCode) {
            LogUtils.i("showLoginDialog22")
            phoneDialog = null
        }
        phoneDialog?.show()
    }
}
