/*
 * Fills the two top shortcut slots from the "top_banner" list held by the MineVM it shares with
 * its parent fragment. initData reads the list once. It maps the first entry to the policy slot
 * and the second to the claim slot, setting each slot's title, image and click handler. Entries
 * past the second are ignored, and a missing map or key leaves the layout untouched.
 */
package com.garrezo.insurance.mine.minefg

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.invisible
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.vm.MineVM

class UserFunctionFragment : BaseFragment() {

    /**
     * Scoped to the parent fragment so this child reads the same MineVM instance the parent holds;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val mineVM by lazy {
        ViewModelProvider(requireParentFragment()).get(MineVM::class.java)
    }


    override fun getLayoutId(): Int = R.layout.fragment_user_function

    override fun initData() {
        super.initData()
        mineVM.mineInfoMap?.get("top_banner")?.run {
            this.forEachIndexed { index, d ->
                when (index) {
                    0 -> {
                        requireView().findViewById<View>(R.id.llInsurancePolicy).visible()
                        // The claim slot is hidden but keeps its space, and only a second entry
                        // shows it again, so a one-entry list leaves a blank second slot.
                        requireView().findViewById<View>(R.id.llClaim).invisible()
                        requireView().findViewById<TextView>(R.id.tvInsurancePolicy).text = d.title

                        this@UserFunctionFragment.requireView().findViewById<LinearLayout>(R.id.llInsurancePolicy)
                            .setOnClickListener {
                                // Reports a click event with the slot's fixed tag, then calls the
                                // router's to() on the entry's route; a null route only reports.
                                report(clickEvent().title("我的_金刚位01"))
                                d.route?.run { to() }
                            }
                        ImageLoadFactory.getImageLoader()
                            .loadImage(this@UserFunctionFragment.requireView().findViewById<ImageView>(R.id.ivInsurancePolicy), d.image)
                    }
                    1 -> {
                        requireView().findViewById<View>(R.id.llClaim).visible()
                        requireView().findViewById<TextView>(R.id.tvClaim).text = d.title

                        ImageLoadFactory.getImageLoader()
                            .loadImage(this@UserFunctionFragment.requireView().findViewById<ImageView>(R.id.ivClaim), d.image)

                        this@UserFunctionFragment.requireView().findViewById<LinearLayout>(R.id.llClaim).setOnClickListener {
                            report(clickEvent().title("我的_金刚位02"))
                            d.route?.run { to() }

                        }
                    }
                }
            }
        }


    }


}
