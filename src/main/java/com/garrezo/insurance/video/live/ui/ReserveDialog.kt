/*
 * Collects a phone number for a reservation through a ReserveVM shared at activity scope. Confirm
 * validates the number and posts the reservation. The VM's isReserved then triggers
 * reserveInfoSuccess, which stops the countdown, hands the phone to the VM and runs the
 * setCallBack callback. A verifiedCode of 0 starts a countdown on the code button, and any other
 * value resets it.
 */
package com.garrezo.insurance.video.live.ui

import android.annotation.SuppressLint
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.garrezo.insurance.common.base.BaseDialogFragment
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.live.vm.ReserveVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReserveDialog : BaseDialogFragment() {

    override fun getLayoutId() = R.layout.dialog_reservation_info
    var phone: String? = null

    /**
     * Scoped to the activity, so fragments of that activity get the same instance.
     */
    private val reserveVM by lazy {
        ViewModelProvider(requireActivity())[ReserveVM::class.java]
    }

    /**
     * Invoked with this dialog as receiver, so the callback can call dismiss on it directly.
     */
    var mConfirm: (DialogFragment.() -> Unit)? = null
    private var codeJob: Job? = null

    override fun initData() {
        super.initData()
        // 监听预约状态，预约成功后执行确定回调
        reserveVM.isReserved.observe(this) { reserved ->
            if (reserved) {
                reserveInfoSuccess()
            }
        }
        // Only an exact 0 starts the countdown; null or any other code re-enables the button with
        // its default label.
        reserveVM.verifiedCode.observe(this) { code ->
            if (code != null && code == 0) {
                launchCodeJob()
                view?.findViewById<TextView>(R.id.tvCode)?.isEnabled = false
            } else {
                view?.findViewById<TextView>(R.id.tvCode)?.isEnabled = true
                view?.findViewById<TextView>(R.id.tvCode)?.text = "获取验证码"
            }
        }

        // Only checks that the number is non-blank and stores it; this click starts no request
        // itself.
        view?.findViewById<TextView>(R.id.tvCode)?.setOnClickListener {
            phone = view?.findViewById<EditText>(R.id.etTitle)?.text?.toString()
            if (phone.isNullOrBlank()) {
                toast("手机号不能为空")
                return@setOnClickListener
            }
        }

        view?.findViewById<AppCompatButton>(R.id.btnConfirmR)?.setOnClickListener {
            phone = view?.findViewById<EditText>(R.id.etTitle)?.text?.toString()
            if (phone.isNullOrBlank()) {
                toast("手机号不能为空")
                return@setOnClickListener
            }
            // The notice id comes from the VM rather than from this dialog.
            reserveVM.postReserve(reserveVM.noticeId)
        }
    }


    fun reserveInfoSuccess() {
        codeJob?.cancel()
        codeJob = null
        // Copied before the callback runs, so the callback can read the phone from the VM.
        reserveVM.phone = phone
        mConfirm?.invoke(this)
    }

    /**
     * Waits one second, then shows 59秒 down to 1秒 one second apart, so the button re-enables about
     * 60 seconds after the start.
     */
    @SuppressLint("SetTextI18n")
    private fun launchCodeJob() {
        // A running countdown is never restarted; launchCodeJob returns at once while codeJob is
        // active.
        if (codeJob?.isActive != true) {
            codeJob = GlobalScope.launch(Dispatchers.IO) {
                var time = 59
                if (time > 0) {
                    delay(1000)
                }
                do {
                    // This is a child of codeJob, so cancelling the job also drops label updates
                    // not yet run.
                    launch(Dispatchers.Main) {
                        view?.findViewById<TextView>(R.id.tvCode)?.text = "${time}秒"
                        view?.findViewById<TextView>(R.id.tvCode)?.isEnabled = false
                    }
                    // Trace: at time 1 the label reads 1秒, time becomes 0, and the loop exits
                    // without a further delay.
                    time--
                    if (time <= 0) {
                        break
                    } else {
                        delay(1000)
                    }
                } while (true)

                launch(Dispatchers.Main) {
                    view?.findViewById<TextView>(R.id.tvCode)?.isEnabled = true
                    view?.findViewById<TextView>(R.id.tvCode)?.text = "获取验证码"
                }
            }
        }
    }

    fun setCallBack(click: DialogFragment.() -> Unit) {
        mConfirm = click
    }

    companion object {
        /**
         * Reuses a fragment already registered under the tag, else creates one, and returns it so
         * the caller can attach the callback.
         */
        fun show(fragmentManager: FragmentManager): ReserveDialog {
            return ((fragmentManager.findFragmentByTag("ReserveDialog") as? ReserveDialog)
                ?: ReserveDialog()).apply { show(fragmentManager, "ReserveDialog") }
        }
    }

}
