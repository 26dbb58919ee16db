/*
 * Shows a policy section inside a parent fragment, using the MineVM instance scoped to that
 * parent. Each mineInfo emission binds the all button to the emitted list. It also rebuilds the
 * container rows from mineInfoMap's my_policy entries rather than from the emitted value. Each row
 * shows a title and image and routes on tap.
 */
package com.garrezo.insurance.mine.minefg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sina.lib.image.loadImage
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.vm.MineVM
import com.garrezo.lib.ext.clickSafety

class MyInsurancePolicySectionFragment : Fragment() {
    /**
     * Scoped to the parent fragment so this section sees the instance the parent fills; accessing
     * it outside a parent fragment throws.
     */
    private val mineVM by lazy {
        ViewModelProvider(requireParentFragment()).get(MineVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mineVM.mineInfo.observe(viewLifecycleOwner) { info ->
            val infoList = mineVM.mineInfoMap?.get("my_policy")
            // The fragment's current view, not the parameter of onViewCreated
            val fragmentView = this@MyInsurancePolicySectionFragment.view
            fragmentView?.findViewById<View>(R.id.allBtn)!!.clickSafety {
                // Taps open the route of the first entry named 我的保单 and do nothing if that entry
                // or its route is absent.
                val content = info?.list?.firstOrNull { it.name == "我的保单" } ?: return@clickSafety
                val path = content.route ?: return@clickSafety
                path.to()
            }
            // Clearing first stops repeated emissions from stacking duplicate rows.
            fragmentView?.findViewById<LinearLayout>(R.id.container)!!.removeAllViews()
            infoList?.forEach { detail ->
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_insurance_policy, fragmentView?.findViewById<ViewGroup>(R.id.container), false)
                fragmentView?.findViewById<LinearLayout>(R.id.container)!!.addView(itemView)
                itemView.findViewById<TextView>(R.id.title).text = detail.title
                itemView.findViewById<ImageView>(R.id.icon).loadImage(detail.image)
                itemView.clickSafety {
                    detail.route?.let { path ->
                        path.to()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_insurance_policy_section, container, false)
    }
}
