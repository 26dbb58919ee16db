/*
 * Hosts the default consult page: it loads the page through its own ConsultVM and rebuilds a
 * column of child section fragments whenever the model changes. Each emission first removes the
 * old IConsultFragment children and clears the container. It then adds a question, banner or plan
 * fragment for each non-empty section of a matching type, and ends the column with a no-more
 * footer. Pull-to-refresh and a "refresh_tabs" event both reload the page, and special states from
 * the view model end the refresh and are shown over the root view.
 */
package com.garrezo.business.main.consult.ui.index

import android.content.Intent
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.NDetailModel
import com.garrezo.business.main.consult.ui.ConsultFragment
import com.garrezo.business.main.consult.ui.IConsultFragment
import com.garrezo.business.main.consult.vm.ConsultVM
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.view.DefaultNoMoreView
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.ext.SpecialStatus
import com.garrezo.lib.ext.presentSpecialState

class ConsultDefaultFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so child fragments that look up ConsultVM through their parent
     * fragment, as ConsultBannerFragment does, get this same instance.
     */
    private val consultVM by lazy {
        ViewModelProvider(this).get(ConsultVM::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_consult_default

    override fun initData() {
        consultVM.getConsultDefaultPage()
        requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout)
            .setEnableLoadMore(false)
        requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout)
            ?.setOnRefreshListener {
                (parentFragment as? ConsultFragment)?.refreshPage()
                consultVM.getConsultDefaultPage()
            }
        LocalEventBus.observe("refresh_tabs", this.lifecycle) {
            // Only events whose "tab" extra equals "咨询" react; the content scrolls back to the top
            // and a refresh is started.
            if (it.hasExtra("tab") && it.getStringExtra("tab") == "咨询") {
                requireView().findViewById<NestedScrollView>(R.id.dflContent).scrollTo(0, 0)
                requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout)
                    ?.autoRefresh()
            }
        }
        consultVM.specialState.observe(this, Observer {
            requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<FrameLayout>(R.id.rootView).presentSpecialState(it)
        })
        consultVM.consultModel.observe(this, Observer {
            val infoList = ArrayList<NDetailModel>()
            // The removal is committed right away with commitNow, so the old children are gone
            // before the container's views are cleared and the new children are added.
            var transaction = childFragmentManager.beginTransaction()
            childFragmentManager.fragments.filter { it is IConsultFragment }.forEach {
                transaction.remove(it)
            }
            transaction.commitNow()

            requireView().findViewById<LinearLayout>(R.id.container).removeAllViews()
            transaction = childFragmentManager.beginTransaction()
            it.list?.forEach { model ->
                infoList.addAll(model.details)
                // Section types other than these three add no fragment, but their details still
                // count toward infoList.
                when (model.type) {
                    "questions" -> if (model.details.isNotEmpty()) {
                        transaction.add(R.id.container, ConsultQuestionFragment())
                    }
                    "top_banner" -> if (model.details.isNotEmpty()) {
                        transaction.add(R.id.container, ConsultBannerFragment())
                    }
                    "planners" -> if (model.details.isNotEmpty()) {
                        transaction.add(R.id.container, ConsultPlanFragment())
                    }
                }
            }
            transaction.commitNow()
            requireView().findViewById<LinearLayout>(R.id.container)
                .addView(DefaultNoMoreView(context!!))
            // infoList gathers the details of every section. A model with no list, or whose
            // sections are all empty, therefore shows NO_CONTENT over the page even though the
            // footer was added.
            if (infoList.size == 0) {
                requireView().findViewById<FrameLayout>(R.id.rootView)
                    .presentSpecialState(SpecialStatus.NO_CONTENT)
            }
        })
    }
}
