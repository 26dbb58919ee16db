/*
 * Collects a family member's name, identity number and relationship in a fixed-width dialog and
 * passes them to PolicyManagerVM. Relationship chips are built from map into a three-column grid,
 * and a tap stores the chip's position in selectedIndex. Confirm checks the fields in order, shows
 * a toast and stops at the first failure, and dismisses only after a successful add.
 */
package com.garrezo.insurance.mine.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider
import com.garrezo.insurance.mine.databinding.FragmentAddMemberBinding
import com.garrezo.insurance.mine.databinding.ItemChipBinding
import com.garrezo.insurance.mine.vm.PolicyManagerVM
import com.garrezo.lib.ext.clickSafety

class AddMemberFragment : DialogFragment() {

    // 15- or 18-digit identity card number
    val identityRegex =
        "^(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$)|(^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])((\\d{4})|\\d{3}[Xx])$)$"

    /**
     * Keys are chip labels and values are the codes sent to addFamilyMember; mapOf keeps insertion
     * order, which both grid placement and elementAt rely on.
     */
    private val map: Map<String, Int> = mapOf(
        "配偶" to 4,
        "配偶" to 4,
        "父亲" to 7,
        "母亲" to 8,
        "儿子" to 9,
        "女儿" to 6,
        "其他" to 5
    )

    /**
     * Chip position in map's iteration order, or -1 when none is selected.
     */
    private var selectedIndex: Int = -1
    private var _binding: FragmentAddMemberBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        // Width is in pixels, so the size does not scale with the screen; height follows the
        // content.
        layoutParams.width = 900
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreateDialog has already run, so the dialog exists; a transparent, unpadded window
        // lets the layout's own background fill it.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
        _binding = FragmentAddMemberBinding.inflate(inflater, container, false)
        for ((i, t) in map.entries.withIndex()) {
            val itemChipBinding = ItemChipBinding.inflate(LayoutInflater.from(context))
            itemChipBinding.root.text = t.key
            binding.gridLayout.columnCount = 3
            val layoutParams = GridLayout.LayoutParams()
            // Entry i goes to column i % 3, row i / 3; the fifth entry (i = 4) lands at column 1,
            // row 1.
            layoutParams.columnSpec = GridLayout.spec(i % 3, 1f)
            layoutParams.rowSpec = GridLayout.spec(i / 3, 1f)
            binding.gridLayout.addView(itemChipBinding.root, layoutParams)
            itemChipBinding.root.clickSafety {
                // Tapping the selected chip again clears it, so confirming then asks for a
                // relationship.
                isSelected = !isSelected
                if (isSelected) {
                    selectedIndex = i
                    // At most one chip stays selected, matching the single stored index.
                    binding.gridLayout.children.filter { v -> v != this }.forEach { child ->
                        child.isSelected = false
                    }
                } else {
                    selectedIndex = -1
                }
            }
        }
        binding.confirmBtn.clickSafety {
            val name = binding.nameEt.editableText.toString()
            val identity = binding.identityEt.editableText.toString()
            if (name.isEmpty()) {
                Toast.makeText(this@AddMemberFragment.context, "姓名不能为空", Toast.LENGTH_SHORT).show()
                return@clickSafety
            }
            if (identity.isEmpty()) {
                Toast.makeText(this@AddMemberFragment.context, "身份证不能为空", Toast.LENGTH_SHORT).show()
                return@clickSafety
            }
            if (!identityRegex.toRegex().matches(identity)) {
                Toast.makeText(this@AddMemberFragment.context, "身份证格式不合法", Toast.LENGTH_SHORT).show()
                return@clickSafety
            }
            if (selectedIndex == -1) {
                Toast.makeText(this@AddMemberFragment.context, "请选择与您的关系", Toast.LENGTH_SHORT).show()
                return@clickSafety
            }
            val index = selectedIndex
            // Scoping to the fragment tagged "policy_manage" in the parent's child manager reaches
            // that fragment's instance; the !! throws if no such fragment exists.
            val policyManagerVM = ViewModelProvider(requireParentFragment().childFragmentManager.findFragmentByTag("policy_manage")!!).get(PolicyManagerVM::class.java)
            // Chip i sends map.values.elementAt(i), the code at the same ordered position.
            policyManagerVM.addFamilyMember(identity, map.values.elementAt(index), name)
            dismiss()
        }
        binding.cancelBtn.clickSafety {
            dismiss()
        }
        return binding.root
    }

}
