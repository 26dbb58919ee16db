/*
 * Shows the consult tab. ConsultVM reloads planner data in onCreate, on each refreshPage call and
 * when a login or logout event arrives on LocalEventBus. Each plannerModel emission sets the title
 * again and places the default child fragment in fragment_container. Each resume reports a visit
 * event.
 */
package com.garrezo.business.main.consult.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.NConsultPlannerModel
import com.garrezo.business.main.consult.ui.index.ConsultDefaultFragment
import com.garrezo.business.main.consult.vm.ConsultVM
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.visitEvent
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils

class ConsultFragment : BaseFragment() {
    companion object {
        const val TAG_PLANNER = "ConsultPlannerFragment"
        const val TAG_DEFAULT = "ConsultDefaultFragment"
    }

    /**
     * Created lazily and scoped to this fragment, so onCreate, refreshPage, the event callbacks
     * and initData all share one ConsultVM instance.
     */
    private val msgVM by lazy { ViewModelProvider(this).get(ConsultVM::class.java) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_consult
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        msgVM.getConsultPlanner()
    }

    fun refreshPage(){
        msgVM.getConsultPlanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logout and login run the same reload. Both observers are bound to this fragment's
        // lifecycle, not to its view's lifecycle.
        LocalEventBus.observe("qijianbao_login_out", this.lifecycle) {
            LogUtils.d("LOGIN_OUT")
            msgVM.getConsultPlanner()
        }

        LocalEventBus.observe("qijianbao_login", this.lifecycle) {
            LogUtils.d("LOGIN_IN")
            msgVM.getConsultPlanner()
        }
    }

    override fun initData() {
        val title = requireView().findViewById<TextView>(R.id.title)
        title.text = "咨询规划师"

        // The observer is tied to the fragment itself rather than to viewLifecycleOwner. It sets
        // the title and swaps the child fragment on every emission.
        msgVM.plannerModel.observe(this, Observer<NConsultPlannerModel> {
            fun getFragmentByTag(tag: String): Fragment? {
                return childFragmentManager.findFragmentByTag(tag)
            }

            // An existing child tagged TAG_DEFAULT is reused, so repeated emissions do not build a
            // new ConsultDefaultFragment each time.
            val targetFragment = getFragmentByTag(TAG_DEFAULT) ?: ConsultDefaultFragment()

            val title = requireView().findViewById<TextView>(R.id.title)
            title.text = "咨询规划师"

            // replace removes the current child of fragment_container and adds targetFragment
            // under TAG_DEFAULT. addToBackStack records every such transaction, and commit
            // schedules it to run asynchronously.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    targetFragment,
                    TAG_DEFAULT
                )
                .addToBackStack(null).commit()
        })
    }

    override fun onResume() {
        super.onResume()
        // Sends a visit event with the content "咨询" on every resume.
        report(content(visitEvent(),"咨询"))
    }

}
