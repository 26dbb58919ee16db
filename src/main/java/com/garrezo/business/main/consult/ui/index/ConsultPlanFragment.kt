/*
 * Shows the "planners" entries of the shared consult data as a horizontal list. Tapping an entry
 * opens its route and reports a click event. The view model is taken from the parent fragment's
 * store, so sibling fragments under the same parent observe the same data. initData looks up the
 * RecyclerView through requireView, so it must run only after the view has been created.
 */
package com.garrezo.business.main.consult.ui.index

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.NDetailModel
import com.garrezo.business.main.consult.ui.IConsultFragment
import com.garrezo.business.main.consult.vm.ConsultVM
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.id
import com.garrezo.insurance.common.eventtrack.order
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.eventtrack.type
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.toFormatTime

class ConsultPlanFragment : BaseFragment(), IConsultFragment {
    /**
     * This is lazy, so parentFragment is read only on first use. It throws if this fragment has no
     * parent, or if the parent is not a ViewModelStoreOwner.
     */
    private val consultVM by lazy {
        ViewModelProvider(parentFragment!! as ViewModelStoreOwner).get(ConsultVM::class.java)
    }

    var mAdapter: ConsultPlanAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_consult_plan
    }

    override fun initData() {
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = mLayoutManager
        // The adapter starts empty, and its list arrives later through the consultModel observer.
        mAdapter = ConsultPlanAdapter(null)
        //banner点击
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val model = adapter.data[position] as? NDetailModel
            model?.route?.to()
            // The content string ends with the current date in yyyyMMdd form. The order is
            // one-based, so position 0 is reported as "1".
            clickEvent().content("咨询_banner01" + System.currentTimeMillis().toFormatTime("yyyyMMdd"))
                .title(model?.title.toString()).type("5").id(model?.id)
                .order((position+1).toString())
                .report()
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        consultVM.consultModel.observe(this, Observer {
            // If several entries have the type "planners", each setList call replaces the previous
            // list, so the last one wins. A null model or a null list leaves the adapter
            // unchanged.
            it?.list?.forEach { model ->
                if (model.type == "planners") {
                    mAdapter?.setList(model.details)
                }
            }

        })
    }

}
