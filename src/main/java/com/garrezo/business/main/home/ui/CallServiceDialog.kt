/*
 * Asks the user to confirm a call to customer service. tvCall runs callService on the context and
 * then closes the dialog; tvCancel just closes it. show reuses a dialog already registered under
 * the tag.
 */
package com.garrezo.business.main.home.ui

import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.garrezo.business.main.R
import com.garrezo.insurance.common.base.BaseDialogFragment
import com.garrezo.insurance.common.router.callService

class CallServiceDialog : BaseDialogFragment() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_call_service
    }

    override fun initData() {
        updateReserveInfo()
        super.initData()
        // If the context is null, no call is made, but the dialog is still dismissed.
        view?.findViewById<TextView>(R.id.tvCall)?.setOnClickListener {
            context?.apply {
                callService()
            }
            dismiss()
        }
        view?.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Looks up an existing instance by the same tag that show registers, and creates a new one
         * only when none is found.
         */
        fun show(fragmentManager: FragmentManager) {
            val dialog =
                fragmentManager.findFragmentByTag("CallServiceDialog") as? CallServiceDialog
                    ?: CallServiceDialog()
            dialog.show(fragmentManager, "CallServiceDialog")
        }
    }


    private fun updateReserveInfo() {
    }
}
