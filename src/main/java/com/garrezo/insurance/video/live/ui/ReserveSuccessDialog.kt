/*
 * Confirmation dialog that shows the signed-in user's phone number with its middle four digits
 * masked, and closes when its button is pressed.
 */
package com.garrezo.insurance.video.live.ui

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.garrezo.insurance.common.base.BaseDialogFragment
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.live.vm.ReserveVM

class ReserveSuccessDialog : BaseDialogFragment() {

    override fun getLayoutId() = R.layout.dialog_reservation

    /**
     * The regex keeps the first three and last four digits of each eleven-digit match and masks
     * the middle four, so 12345678901 becomes 123****8901.
     */
    private fun updateReserveInfo() {
        /**
         * 展示手机号码
         *
         * 您的手机号：132****0000
         */
        view?.findViewById<TextView>(R.id.tvContent)?.text =
            "您的手机号：${
                UserSystem.userInfo?.phone?.replace(
                    "(\\d{3})\\d{4}(\\d{4})".toRegex(),
                    "$1****$2"
                )
            }"
    }

    private val reserveVM by lazy {
        ViewModelProvider(requireActivity())[ReserveVM::class.java]
    }

    override fun initData() {
        // Filled in before super.initData, reading the phone from UserSystem rather than from
        // ReserveVM.
        updateReserveInfo()
        super.initData()

        view?.findViewById<AppCompatButton>(R.id.btnConfirm)
            ?.setOnClickListener {
                dismiss()
            }
    }

    companion object {
        /**
         * Reuses a dialog already registered under the tag, else creates one.
         */
        fun show(fragmentManager: FragmentManager) {
            ((fragmentManager.findFragmentByTag("ReserveSuccessDialog") as? ReserveSuccessDialog)
                ?: ReserveSuccessDialog()).show(fragmentManager, "ReserveSuccessDialog")
        }
    }
}
