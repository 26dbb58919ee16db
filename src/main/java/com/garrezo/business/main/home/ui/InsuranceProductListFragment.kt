/*
 * Shows one group's products in a list with pull-to-refresh and load-more, fetching pages through
 * InsureVM with the groupId from the fragment's arguments. Each emitted page is appended to
 * ProductAdapter, and a short page ends paging. Loading states from the view model stop both
 * spinners and are drawn over the root view.
 */
package com.garrezo.business.main.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.business.main.R
import com.garrezo.business.main.home.vm.InsureVM
import com.garrezo.insurance.common.view.DefaultNoMoreView
import com.garrezo.insurance.common.view.refresh.DefaultRefreshLayout
import com.garrezo.lib.ext.presentSpecialState

class InsuranceProductListFragment : Fragment() {

    private lateinit var mAdapter: ProductAdapter
    /**
     * Scoped to this fragment, so the view model and its last page outlive a recreated view.
     */
    private val insureVM by lazy { ViewModelProvider(this)[InsureVM::class.java] }

    companion object {
        /**
         * Stores groupId under the key onViewCreated reads back; without that argument,
         * requireArguments or the non-null assertion throws there.
         */
        fun newInstance(groupId: String): Fragment {
            val bundle = Bundle()
            val fragment = InsuranceProductListFragment()
            bundle.putString("groupId", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_insurance_product_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val groupId = requireArguments().getString("groupId")!!
        view.findViewById<DefaultRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Clearing the items and footer first means the refreshed first page is appended to an
            // empty list, not after the old items.
            mAdapter.setList(mutableListOf())
            mAdapter.removeAllFooterView()
            view.findViewById<DefaultRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
            insureVM.refreshProductList(groupId)
        }
        view.findViewById<DefaultRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            insureVM.loadMoreProductList(groupId)
        }
        // A page kept by the view model from an earlier view is not appended to the new adapter.
        var staleProduct = insureVM.product.value
        insureVM.refreshProductList(groupId)
        // Observed with the fragment's lifecycle, so the current view is looked up on each change
        insureVM.specialState.observe(this) {
            requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout).finishRefresh()
            requireView().findViewById<DefaultRefreshLayout>(R.id.refreshLayout).finishLoadMore()

            val rootView = requireView().findViewById<ViewGroup>(R.id.rootView)
            rootView.presentSpecialState(it)
        }
        // Each emission is appended, so successive pages accumulate; only a first emission that is
        // the very instance held before this view existed is dropped.
        insureVM.product.observe(viewLifecycleOwner) { list ->
            val isStale = list === staleProduct
            staleProduct = null
            if (isStale) return@observe
            list?.let {
                // Fewer than ten items is taken as the last page: 7 items turn load-more off and
                // add the no-more footer, while exactly 10 leave paging on.
                if (it.isEmpty() || it.size < 10) {
                    view.findViewById<DefaultRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                    mAdapter.addFooterView(DefaultNoMoreView(requireContext()))
                }
                mAdapter.addData(it)
            }
        }
        // Assigned after the observers are registered; LiveData delivers only once the lifecycle
        // is started, which comes after this method returns.
        mAdapter = ProductAdapter()
        val rvProduct = view.findViewById<RecyclerView>(R.id.rvProduct)
        rvProduct.layoutManager = LinearLayoutManager(context)
        rvProduct.adapter = mAdapter
    }
}
