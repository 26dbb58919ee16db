/*
 * Shows question entries as a vertical list and opens an entry's route when it is tapped. The list
 * is fed by two LiveData sources on the ConsultVM that is scoped to the parent fragment. Both
 * observers write to the same adapter, so whichever emits last decides what is shown.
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
import com.garrezo.insurance.common.router.to

class ConsultQuestionFragment : BaseFragment(), IConsultFragment {
    // The view model is scoped to the parent fragment so that it is shared with sibling fragments.
    // This throws if there is no parent.
    private val consultVM by lazy {
        ViewModelProvider(parentFragment!! as ViewModelStoreOwner).get(ConsultVM::class.java)
    }

    var mAdapter: ConsultQuestionAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_consult_question
    }

    override fun initData() {
        val mLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = mLayoutManager
        mAdapter = ConsultQuestionAdapter(null).apply {
            setOnItemClickListener { adapter, _, position ->
                val model = adapter.data[position]
                (model as? NDetailModel)?.route?.to()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        // Only the details of an entry with the type "questions" are used, and other types are
        // ignored. A null value leaves the list as it is.
        consultVM.consultModel?.observe(this, Observer {
            it?.list?.forEach { model ->
                if (model.type == "questions") {
                    mAdapter?.setList(model.details)
                }
            }
        })

        consultVM.plannerModel?.observe(this, Observer {
            // Unlike the observer above, a null value or a null questions list is passed straight
            // to setList rather than skipped.
            mAdapter?.setList(it?.questions)
        })
    }
}
