/*
 * Shows the live-stream product list in a dialog fed by the activity's LiveVM. Each emission of
 * liveProductList either switches to the empty view with a placeholder count text, or shows the
 * list, replaces the adapter data and wires the row callbacks. The explain callback posts a
 * "live_explain" event carrying the product name and closes the dialog, and the buy callback
 * navigates to the row's route.
 */
package com.garrezo.insurance.video.live.ui

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.insurance.common.base.BaseDialogFragment
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.live.vm.LiveVM
import com.garrezo.lib.event.LocalEventBus

class LiveProductDialog : BaseDialogFragment() {

    /**
     * Scoped to the host activity, so the dialog sees the same product list that the activity's
     * screen updates.
     */
    private val liveVm : LiveVM by lazy { ViewModelProvider(requireActivity())[LiveVM::class.java] }

    private lateinit var proAdapter : LiveProductAdapter

    override fun initAnim() {
        super.initAnim()
        dialog?.window?.setWindowAnimations(R.style.animate_dialog_bottom)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_live_products
    }

    override fun initData() {
        super.initData()

        view?.findViewById<RecyclerView>(R.id.rvProducts)?.let {
            proAdapter = LiveProductAdapter()
            it.adapter = proAdapter
        }

        view?.findViewById<View>(R.id.vDiss)?.setOnClickListener { dismiss() }

        // Observed with the fragment as lifecycle owner, so updates stop once the dialog is
        // destroyed.
        liveVm.liveProductList.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                view?.findViewById<TextView>(R.id.tvProductNum)?.let {
                    it.text = "暂无产品"
                }
                view?.findViewById<RecyclerView>(R.id.rvProducts)?.let {
                    gone(it)
                }

                view?.findViewById<LinearLayout>(R.id.llEmpty)?.let {
                    visible(it)
                }
            } else {
                view?.findViewById<TextView>(R.id.tvProductNum)?.let {
                    // The count text uses the list size, so three products read "3件产品".
                    it.text = "${list.size}件产品"
                }
                view?.findViewById<RecyclerView>(R.id.rvProducts)?.let {
                    visible(it)
                }

                view?.findViewById<LinearLayout>(R.id.llEmpty)?.let {
                    gone(it)
                }

                proAdapter.setList(list)
                // Callbacks are reassigned on every non-empty emission, and the adapter reads the
                // latest one at click time.
                proAdapter.clickAction {
                    LocalEventBus.post(
                        "live_explain",
                        Intent().putExtra("productName", it)
                    )
                    dismiss()
                }
                proAdapter.routeAction {
                    to(it)
                }
            }
        }
    }

    companion object {
        fun show(fragmentManager : FragmentManager){
            // Reuses a fragment already registered under the tag or otherwise creates one, and the
            // same tag is then passed to show.
            val manager = (fragmentManager.findFragmentByTag("LiveProductDialog") as? LiveProductDialog
                ?: LiveProductDialog())
            manager.show(fragmentManager, "LiveProductDialog")
        }
    }
}
