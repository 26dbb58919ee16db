/*
 * Hosts pull-to-refresh for the consult planner data, using a ConsultVM scoped to this fragment.
 * initData starts the first load. Each pull then asks the parent ConsultFragment to refresh and
 * reloads the planner. A "refresh_tabs" event for the "咨询" tab starts a refresh programmatically.
 * Every special-state emission from the view model ends the refresh animation and shows that state
 * on the root view.
 */
package com.garrezo.business.main.consult.ui.planner

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.ui.ConsultFragment
import com.garrezo.business.main.consult.vm.ConsultVM
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.ext.presentSpecialState
import kotlinx.android.synthetic.main.fragment_consult_planner.*

class ConsultPlannerFragment : BaseFragment() {
    // Scoped to this fragment. A child that asks its parent fragment's ViewModelProvider receives
    // this same instance.
    private val consultVM: ConsultVM by lazy {
        ViewModelProvider(this).get(ConsultVM::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_consult_planner

    override fun initData() {
        consultVM.getConsultPlanner()
        // Only pull-down refresh is used here.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                (parentFragment as? ConsultFragment)?.refreshPage()
                // The reload result arrives through specialState, and that observer is what ends
                // the refresh.
                consultVM.getConsultPlanner()
            }
        })

        // Events that have no "tab" extra, or that name a different tab, are ignored.
        LocalEventBus.observe("refresh_tabs", lifecycle) {
            if (it.hasExtra("tab") && it.getStringExtra("tab") == "咨询") {
                // autoRefresh goes through the same onRefresh path as a manual pull.
                refreshLayout?.autoRefresh()
            }
        }
        // Calling finishRefresh on every state stops the spinner whatever the load outcome was.
        consultVM.specialState.observe(this, Observer {
            refreshLayout.finishRefresh()
            rootView.presentSpecialState(it)
        })
        // No handling here. The planner data is drawn by observers of plannerModel elsewhere.
        consultVM.plannerModel.observe(this, Observer {
        })
    }
}
