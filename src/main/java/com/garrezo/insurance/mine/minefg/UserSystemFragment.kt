/*
 * Builds one row per entry of the "systems" list from the shared MineVM and appends the rows to
 * llContent, with a divider view between rows. Each row shows the entry's title and, when its
 * image is set, an icon. Clicking a row reports an event titled with the entry's title and follows
 * the entry's route.
 */
package com.garrezo.insurance.mine.minefg

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.sina.lib.image.loadImage
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.vm.MineVM
import com.garrezo.lib.ext.clickSafety

class UserSystemFragment : BaseFragment() {

    private val mineVM by lazy {
        ViewModelProvider(requireParentFragment()).get(MineVM::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_system

    override fun initData() {
        super.initData()
        mineVM.mineInfoMap?.get("systems")?.run {
            // Rows are appended and never cleared, so each run of initData adds to whatever
            // llContent already holds.
            forEachIndexed { index, d ->
                val view =
                    LayoutInflater.from(context).inflate(R.layout.view_common_title, requireView().findViewById<LinearLayout>(R.id.llContent), false)
                // The row was inflated with llContent as parent but not attached, so it takes that
                // container's layout params and is added only after it is filled.
                view.findViewById<TextView>(R.id.tvText).text = d.title

                // With an empty image, the icon keeps whatever visibility the row layout gives it.
                if (d.image.isNotEmpty()) {
                    view.findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.icon).loadImage(d.image)
                }


                view.clickSafety {
                    report(clickEvent().title("我的_${d.title}"))
                    d.route?.run { to() }
                }

                this@UserSystemFragment.requireView().findViewById<LinearLayout>(R.id.llContent).addView(view)
                // divider between entries, none after the last one
                if (index != size - 1) {
                    requireView().findViewById<LinearLayout>(R.id.llContent)
                        .addView(LayoutInflater.from(context).inflate(R.layout.view_line, requireView().findViewById<LinearLayout>(R.id.llContent), false))
                }
            }
        }

    }

}
