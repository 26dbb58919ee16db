/*
 * Lets the user pick a consultation time slot and book it for the given brokeId, sharing
 * MyCounsellorVM with the parent fragment that shows it. show() sets brokeId and displays the
 * dialog, and the id is kept across recreation through the saved-state bundle. Once the view
 * exists, initData wires the six time options as a single choice. The confirm button sends the
 * chosen time to reserveConsult, then waits on reserveStatus to close on success or re-enable
 * itself on failure.
 */
package com.garrezo.business.main.consult.ui

import android.os.Bundle
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.vm.MyCounsellorVM
import com.garrezo.business.main.databinding.DialogConsultReserveBinding
import com.garrezo.insurance.common.base.BaseDialogFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.utils.toast
import com.garrezo.lib.event.EventObserver

class ReserveCounsellorDialog : BaseDialogFragment() {

    /**
     * Resolved from the parent fragment, so the dialog must be shown through a fragment's child
     * fragment manager; requireParentFragment throws otherwise.
     */
    private val counsellorVM by lazy {
        ViewModelProvider(requireParentFragment()).get(MyCounsellorVM::class.java)
    }
    private var brokeId: String = ""

    companion object {
        /**
         * Looks up an existing instance under the same tag before creating one, then sets brokeId
         * on whichever instance it got.
         */
        fun show(fragmentManager: FragmentManager, brokeId: String) {
            val dialog =
                fragmentManager.findFragmentByTag("ReserveCounsellorDialog") as? ReserveCounsellorDialog
                    ?: ReserveCounsellorDialog()
            dialog.brokeId = brokeId
            dialog.show(fragmentManager, "ReserveCounsellorDialog")
        }
    }

    override fun getLayoutId() = R.layout.dialog_consult_reserve

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog rebuilt by the system comes through the no-argument constructor, so brokeId set
        // by show() would be lost without this restore; on first creation savedInstanceState is
        // null and the field keeps its value.
        savedInstanceState?.getString("brokeId")?.let { brokeId = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("brokeId", brokeId)
    }

    private var lastCheck: String = ""
    /**
     * Holds the one checked option: each click listener unchecks it, stores its own view and
     * checks that, so exactly one option stays selected.
     */
    private var lastCheckView: AppCompatCheckedTextView? = null
    private fun updateReserveInfo() {
        val v = view ?: return
        val binding = DialogConsultReserveBinding.bind(v)
        // atvTime0 starts as the selection, so confirming without any click sends its text.
        lastCheckView = binding.atvTime0
        binding.atvTime0.setOnClickListener {
            lastCheckView?.isChecked = false
            lastCheckView = binding.atvTime0
            lastCheckView?.isChecked = true
            lastCheck = ""
        }
        binding.atvTime1.setOnClickListener {
            lastCheckView?.isChecked = false
            lastCheckView = binding.atvTime1
            lastCheckView?.isChecked = true
        }
        binding.atvTime2.setOnClickListener {
            lastCheckView?.isChecked = false
            lastCheckView = binding.atvTime2
            lastCheckView?.isChecked = true
        }
        binding.atvTime3.setOnClickListener {
            lastCheckView?.isChecked = false
            lastCheckView = binding.atvTime3
            lastCheckView?.isChecked = true
        }
        binding.atvTime4.setOnClickListener {
            lastCheckView?.isChecked = false
            lastCheckView = binding.atvTime4
            lastCheckView?.isChecked = true
        }
        binding.atvTime5.setOnClickListener {
            lastCheckView?.isChecked = false
            lastCheckView = binding.atvTime5
            lastCheckView?.isChecked = true
        }
        binding.atvConfirm.isEnabled = true
        binding.atvConfirm.setOnClickListener {
            val content = lastCheckView?.text?.toString() ?: ""
            report(
                title(
                    content(
                        clickEvent(),
                        "我的顾问_预约咨询点击_确定点击"
                    ), content
                )
            )

            // The "任意时间" (any time) option is sent as an empty time; any other option's text is
            // sent unchanged.
            val time = if ("任意时间" == content) {
                ""
            } else {
                content
            }

            // Disabled while the request is pending so repeated taps send only one booking; only
            // the failure branch below turns it back on.
            binding.atvConfirm.isEnabled = false
            counsellorVM.reserveConsult(time, brokeId)
        }
        binding.atvCancel.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        counsellorVM.reserveStatus.observe(viewLifecycleOwner, EventObserver {
            // A null data value counts as failure, the same as false.
            if (it.data == true) {
                toast("预约成功")
                dismiss()
            } else {
                binding.atvConfirm.isEnabled = true
                toast("预约失败，请稍后重试")
            }

        })
    }

    override fun initData() {
        // Runs before the base initData and does nothing if the view has not been created yet.
        updateReserveInfo()
        super.initData()
    }

}
