/*
 * Draws a planner card (avatar, name and WeChat id) from the plannerModel of the ConsultVM held by
 * the parent fragment. Each emission rebinds the views. The WeChat text and the consult button
 * both report a click event of type "5", carrying the planner's salesman number, and then open the
 * planner's route.
 */
package com.garrezo.business.main.consult.ui.planner

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.ui.IConsultFragment
import com.garrezo.business.main.consult.vm.ConsultVM
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.id
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.to
import kotlinx.android.synthetic.main.fragment_planner_card.*

class PlannerCardFragment : BaseFragment(), IConsultFragment {
    // Resolved lazily on first use in initData. It throws if this fragment has no parent, and it
    // shares the parent's ViewModel instance.
    private val consultVM: ConsultVM by lazy {
        ViewModelProvider(parentFragment!!).get(ConsultVM::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_planner_card

    // The lint suppression covers the string concatenation used for the WeChat text.
    @SuppressLint("SetTextI18n")
    override fun initData() {

        consultVM.plannerModel.observe(this, Observer {
            // Emissions with a null model or a null planner leave the card unchanged.
            if (it?.planner == null) return@Observer
            ImageLoadFactory.getImageLoader().loadImage(
                ivProfile,
                it.planner.image,
                ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans),
                R.drawable.icon_default_header
            )
            tvName.text = it.planner.name
            tvWechat.text = it.planner.wechat_id + ">"
            // The click listeners capture this planner, so each click uses the data from the
            // latest emission.
            val planner = it.planner
            tvWechat.setOnClickListener {
                clickEvent().content("咨询_微信号").type("5").id(planner.salesman_no).report()
                // When route is null, the click only reports the event and does not navigate.
                planner.route?.to()
            }

            tvConsult.setOnClickListener {
                clickEvent().content("咨询_立即咨询按钮").type("5").id(planner.salesman_no).report()
                // This uses the same route as the WeChat text, and differs only in the event
                // content label.
                planner.route?.to()
            }
        })
    }
}
