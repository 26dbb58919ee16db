/*
 * Builds a row of entrance items from the "systems" list in MineVM's mineInfoMap, each with a
 * title, an optional image and a click that reports an event and follows the entry's route. Items
 * are added once in onViewCreated, so the row shows the data present when the view is created.
 */
package com.garrezo.insurance.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sina.lib.image.loadImage
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.databinding.FragmentFunctionEntranceBinding
import com.garrezo.insurance.mine.databinding.ItemEntrance2Binding
import com.garrezo.insurance.mine.vm.MineVM
import com.garrezo.lib.ext.clickSafety

class FunctionEntranceFragment : Fragment() {

    private var _binding: FragmentFunctionEntranceBinding? = null
    private val binding get() = _binding!!

    /**
     * Shares the parent fragment's MineVM instance; lazy defers the lookup until onViewCreated,
     * when the parent is attached.
     */
    private val mineVM by lazy {
        ViewModelProvider(requireParentFragment()).get(
            MineVM::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFunctionEntranceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val systems = mineVM.mineInfoMap?.get("systems")
        // A missing map or "systems" key adds no items.
        systems?.forEach { detail ->
            val itemEntranceBinding = ItemEntrance2Binding.inflate(LayoutInflater.from(context))
            itemEntranceBinding.title.text = detail.title
            // With an empty image value the icon keeps its layout visibility and nothing is
            // loaded.
            if (detail.image.isNotEmpty()) {
                itemEntranceBinding.icon.visibility = View.VISIBLE
                itemEntranceBinding.icon.loadImage(detail.image)
            }
            itemEntranceBinding.root.clickSafety {
                report(title(clickEvent(), "我的_${detail.title}"))
                // An entry without a route only reports the click.
                detail.route?.to()
            }
            // Zero width with weight 1 splits the row equally, so three entries each take a third.
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            requireView().findViewById<LinearLayout>(R.id.container).addView(itemEntranceBinding.root,layoutParams)
        }
    }

}
