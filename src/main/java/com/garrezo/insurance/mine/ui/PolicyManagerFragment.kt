/*
 * Binds a horizontal member list and a policy count to LiveData in a PolicyManagerVM scoped to
 * this fragment. onViewCreated sets up the list, registers observers, then calls fetchData, and
 * onDestroyView drops the binding.
 */
package com.garrezo.insurance.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.beans.Member
import com.garrezo.insurance.mine.databinding.FragmentPolicyManageBinding
import com.garrezo.insurance.mine.databinding.ItemPolicyBinding
import com.garrezo.insurance.mine.vm.PolicyManagerVM
import com.garrezo.lib.ext.clickSafety

/**
 * 家庭保单: the family members (avatar by relation) and the order count. The last member is the
 * "添加" entry, which opens AddMemberFragment beside this section; that dialog finds this
 * fragment's PolicyManagerVM by the tag "policy_manage".
 */
class PolicyManagerFragment : Fragment() {
    private var _binding: FragmentPolicyManageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so the same instance outlives view recreation while the fragment
     * exists.
     */
    private val policyManagerVM by lazy { ViewModelProvider(this).get(PolicyManagerVM::class.java) }

    private val adapter = object : BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_policy) {
        override fun convert(holder: BaseViewHolder, item: Member) {
            val item_ = ItemPolicyBinding.bind(holder.itemView)
            // img holds a drawable id as a decimal string (see MineRepo.getFamilyMember)
            item_.icon.setImageResource(item.img.toInt())
            item_.title.text = item.name
            holder.itemView.clickSafety {
                // The position is read at tap time, so with five items only position 4 opens the
                // dialog, even after the list has changed.
                if (holder.adapterPosition == itemCount - 1) {
                    // Shown through parentFragmentManager, the manager that holds this fragment.
                    AddMemberFragment().show(parentFragmentManager, "add_member")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPolicyManageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rv.adapter = adapter
        // Tied to viewLifecycleOwner, so observers stop with the view and a recreated view does
        // not add duplicates.
        policyManagerVM.familyMembersLv.observe(viewLifecycleOwner) { adapter.setList(it) }
        // For example, a count of 3 shows "共3份保单".
        policyManagerVM.orderCountLv.observe(viewLifecycleOwner) { binding.policyCount.text = "共${it}份保单" }
        // Called again each time the view is recreated.
        policyManagerVM.fetchData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released because the fragment outlives its view and would otherwise keep the old view
        // tree.
        _binding = null
    }
}
