/*
 * A bottom sheet that walks the user through choosing a province, a city and an area, then passes
 * all three to onValue when they confirm. It asks the view model for the top-level regions, and a
 * single RecyclerView shows whatever list the view model publishes. Tapping a row checks it and
 * stores it as the selection for its level; for levels "1" and "2" it also loads that item's
 * children. The three header text views show the current selections, and each one appears only
 * once the level above it is set. Tapping a header clears the lower selections and reloads the
 * list for that level.
 */
package com.garrezo.business.main.commodiity.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garrezo.business.main.R
import com.garrezo.business.main.commodiity.beans.LocationItem
import com.garrezo.business.main.databinding.FragmentLocationChooseBinding
import com.garrezo.business.main.databinding.ItemLocationBinding
import com.garrezo.insurance.common.utils.toast
import com.garrezo.lib.ext.clickSafety

class LocationChooseFragment(private val onValue: (LocationItem?, LocationItem?, LocationItem?) -> Unit = { _, _, _ -> }) :
    BottomSheetDialogFragment() {
    // The ViewModel is scoped to this fragment, so the selections and the region cache last as
    // long as the fragment's ViewModelStore.
    private val orderInfoVM by lazy { ViewModelProvider(this)[LocationChooseVM::class.java] }
    private var _binding: FragmentLocationChooseBinding? = null
    // Only valid after onCreateView has set _binding; before that the !! throws.
    private val binding: FragmentLocationChooseBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLocationChooseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = Adapter()
        }

        // With the default parent id "0", this loads the top-level regions.
        orderInfoVM.regionList()
        // Each published list replaces the rows, and ListAdapter diffs it against the previous
        // list.
        orderInfoVM.locationItemsLv.observe(this) {
            (binding.rv.adapter as Adapter).submitList(it)
        }
        binding.rv.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                ColorDrawable(Color.parseColor("#ffebede0")).let {
                    // Divider line is drawn 1px high
                    setDrawable(object : ColorDrawable(it.color) {
                        override fun getIntrinsicHeight(): Int {
                            return 1
                        }
                    })
                }
            }
        )

        // When the province is null, the city header is hidden; once a province is chosen, the
        // city header appears.
        orderInfoVM.selectedProvinceLv.observe(this) {
            binding.provinceTv.text = it?.name
            binding.cityTv.visibility = if (it != null) View.VISIBLE else View.GONE
        }
        // In the same way, the area header appears only while a city is selected.
        orderInfoVM.selectedCityLv.observe(this) {
            binding.cityTv.text = it?.name
            binding.areaTv.visibility = if (it != null) View.VISIBLE else View.GONE
        }
        orderInfoVM.selectedAreaLv.observe(this) {
            binding.areaTv.text = it?.name
        }

        // Keeps the province selection but clears the city and area, which hides the area header
        // through the observers above. It then shows the top-level list again.
        binding.provinceTv.clickSafety {
            orderInfoVM.selectedCityLv.value = null
            orderInfoVM.selectedAreaLv.value = null

            orderInfoVM.regionList("0")
        }
        // Clearing the area goes back to the city list. That list is only reloaded when a city is
        // set, which means a province was chosen first, so the !! below holds.
        binding.cityTv.clickSafety {
            orderInfoVM.selectedAreaLv.value = null

            if (orderInfoVM.selectedCityLv.value != null) {
                orderInfoVM.regionList(orderInfoVM.selectedProvinceLv.value!!.id)
            }
        }

        binding.cancelBtn.clickSafety {
            dismiss()
        }

        binding.confirmBtn.clickSafety {
            // All three levels must be chosen before onValue is called; otherwise a toast is shown
            // and the sheet stays open.
            if (orderInfoVM.selectedProvinceLv.value == null || orderInfoVM.selectedCityLv.value == null || orderInfoVM.selectedAreaLv.value == null) {
                toast("请选择正确的地区")
                return@clickSafety
            }
            onValue(
                orderInfoVM.selectedProvinceLv.value,
                orderInfoVM.selectedCityLv.value,
                orderInfoVM.selectedAreaLv.value
            )
            dismiss()
        }
    }

    // Rows are matched by id, and a row is redrawn when its checked flag or its name differs.
    class SimpleDiffCallback : DiffUtil.ItemCallback<LocationItem>() {
        override fun areItemsTheSame(oldItem: LocationItem, newItem: LocationItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LocationItem, newItem: LocationItem): Boolean {
            return oldItem.checked == newItem.checked && oldItem.name == newItem.name
        }
    }

    inner class LocationVH(
        private val binding: ItemLocationBinding,
        val adapter: Adapter
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LocationItem) {
            binding.nameTv.text = item.name
            binding.checkIv.visibility = if (item.checked) View.VISIBLE else View.GONE
            binding.root.clickSafety {
                // The checked flags are changed in place on the same objects the view model
                // caches. DiffUtil would therefore see no change, so notifyDataSetChanged redraws
                // every row to move the check mark. Checks also persist when a cached list is
                // shown again.
                orderInfoVM.locationItemsLv.value?.forEach { it.checked = false }
                item.checked = true
                adapter.notifyDataSetChanged()

                // Levels other than "1", "2" and "3" only move the check mark.
                when (item.level) {
                    "1" -> {
                        orderInfoVM.selectedProvinceLv.value = item
                        // Replaces the list with this item's children, either from the cache or
                        // fetched from the network.
                        orderInfoVM.regionList(item.id)
                    }

                    "2" -> {
                        orderInfoVM.selectedCityLv.value = item
                        orderInfoVM.regionList(item.id)
                    }

                    "3" -> {
                        orderInfoVM.selectedAreaLv.value = item
                    }
                }
            }
        }
    }

    inner class Adapter : ListAdapter<LocationItem, LocationVH>(SimpleDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationVH {
            // The adapter is passed in so the holder can call notifyDataSetChanged on a tap.
            return LocationVH(ItemLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false), this)
        }

        override fun onBindViewHolder(holder: LocationVH, position: Int) {
            holder.bind(getItem(position))
        }
    }

}
