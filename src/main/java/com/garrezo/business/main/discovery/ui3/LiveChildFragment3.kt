/*
 * Shows live entries from the activity-scoped LiveSquareVM in an auto-scrolling pager linked to an
 * indicator. Each liveLv emission rebuilds the pager from the new list.
 */
package com.garrezo.business.main.discovery.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrezo.business.main.databinding.FragmentChildLiveBinding
import com.garrezo.business.main.discovery.vm.LiveSquareVM
import com.garrezo.business.main.home.widget.ZoomOutPageTransformer

class LiveChildFragment3 : Fragment() {
    private var _binding: FragmentChildLiveBinding? = null
    /**
     * Throws until onCreateView has assigned _binding, so use it only from onCreateView onward.
     */
    private val binding get() = _binding!!

    private val liveSquareVM by lazy {
        ViewModelProvider(requireActivity()).get(LiveSquareVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChildLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.liveIndicator.setViewPager(binding.livePager)
        liveSquareVM.liveLv.observe(viewLifecycleOwner) {
            // Each new list replaces the adapter outright, and the transformer, page limit and
            // auto scroll are reapplied with it.
            binding.livePager.adapter = LiveChildAdapter(it, false, true)
            binding.livePager.setPageTransformer(true, ZoomOutPageTransformer(24))
            binding.livePager.offscreenPageLimit = 5
            binding.livePager.startAutoScroll()
        }
    }
}
