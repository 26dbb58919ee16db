/*
 * Shows the VIP level card: a horizontal list of level entries from the shared MineVM's "vip"
 * list, plus a highlighted hint about the next level when a user is logged in. initData installs a
 * horizontal layout manager and an empty VipGradeAdapter. updateUserVipInfo then sizes the
 * container, sets the adapter's current level, adds the entries and scrolls the list. The adapter
 * field is lateinit, so updateUserVipInfo must run only after initData has created it.
 */
package com.garrezo.insurance.mine.minefg

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.common.view.DefaultHorizontalRecyclerView
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.vm.MineVM

class UserVipFragment : BaseFragment() {
    private lateinit var mAdapter: VipGradeAdapter
    private val mineVM by lazy {
        ViewModelProvider(requireParentFragment()).get(MineVM::class.java)
    }

    companion object {
        /**
         * Creates the fragment with the given type stored in its arguments under the key "type".
         */
        fun geInstance(type: String): UserVipFragment {
            val userVipFragment = UserVipFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            userVipFragment.arguments = bundle
            return userVipFragment
        }

    }


    override fun getLayoutId(): Int = R.layout.fragment_user_vip_grade

    override fun initData() {
        requireView().findViewById<DefaultHorizontalRecyclerView>(R.id.rvVipRights)
            .apply {
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                mAdapter = VipGradeAdapter(arrayListOf())
                adapter = mAdapter

            }
        updateUserVipInfo()
    }


    private fun updateUserVipInfo() {

        if (UserSystem.isLogin()) {
            // Logged-in users get a 200dp container that leaves room for the hint text; logged-out
            // users get 160dp.
            requireView().findViewById<LinearLayout>(R.id.llContent).layoutParams.height = dp2px(200f)
            UserSystem.getUserInfo()?.vipInfo?.also { vipInfo ->
                requireView().findViewById<View>(R.id.tvVipIntegral).visible()
                this.run {
                    // highlight the last occurrence of the integral within the hint text
                    val show = vipInfo.nextLevelText
                    // For a text "Need 300 points" with integral "300", start is 5 and end is 8.
                    // When the integral is not in the text, lastIndexOf gives -1 and no span is
                    // set.
                    val start = show.lastIndexOf(vipInfo.nextLevelIntegral)
                    val end = start + vipInfo.nextLevelIntegral.length
                    requireView().findViewById<TextView>(R.id.tvVipIntegral).text = SpannableStringBuilder(show).apply {
                        if (start >= 0) setSpan(ForegroundColorSpan(Color.parseColor("#ffffff")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // Set before the data is added so that rows bound afterwards already compare
                // against this level; without vipInfo, the adapter keeps its default.
                mAdapter.vipLevel = vipInfo.level.toInt()
            }
            mineVM.mineInfoMap?.get("vip")?.run {
                mAdapter.addData(this)
            }
            // The rows are not bound yet, so the user's level row is looked up in the data.
            requireView().findViewById<DefaultHorizontalRecyclerView>(R.id.rvVipRights)
                .run { scrollToPosition(mAdapter.data.indexOfFirst { it.level.toInt() == mAdapter.vipLevel }) }

        } else {
            requireView().findViewById<LinearLayout>(R.id.llContent).layoutParams.height = dp2px(160f)
            requireView().findViewById<View>(R.id.tvVipIntegral).gone()
            mineVM.mineInfoMap?.get("vip")?.run {
                mAdapter.addData(this)
            }
            requireView().findViewById<DefaultHorizontalRecyclerView>(R.id.rvVipRights).run {
                // With no user level to look for, the list is scrolled to its last entry.
                scrollToPosition(mAdapter.itemCount - 1)
            }
        }
    }


}
