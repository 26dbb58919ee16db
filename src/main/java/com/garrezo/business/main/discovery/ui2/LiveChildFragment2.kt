/*
 * Shows a pager of live cards inside a parent fragment, fed by the parent's DiscoveryVM. Once the
 * view exists, each service map emission rebuilds the adapter from the first detail under the
 * "live" key and restarts auto scroll, which onDestroyView stops before the binding is cleared.
 */
package com.garrezo.business.main.discovery.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.garrezo.business.main.databinding.FragmentChildLiveBinding
import com.garrezo.business.main.discovery.vm.DiscoveryVM

class LiveChildFragment2 : Fragment() {

    /**
     * Scoped to the parent fragment, so this page shares one VM instance with the parent;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val discoveryVM by lazy { ViewModelProvider(requireParentFragment()).get(DiscoveryVM::class.java) }

    private var _binding: FragmentChildLiveBinding? = null
    private val binding: FragmentChildLiveBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentChildLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.liveIndicator.setViewPager(binding.livePager)
        discoveryVM.serviceMapLv.observe(viewLifecycleOwner) { data ->
            val data2 = data["live"]
            val detail = data2?.details?.firstOrNull()
            // A missing "live" entry or an empty details list passes null contents to the adapter.
            val adapter = LiveChildAdapter(detail?.contents, false, true)
            binding.livePager.adapter = adapter
            binding.livePager.startAutoScroll()
        }
    }

    override fun onDestroyView() {
        // Must run before _binding is nulled, because the binding getter throws once it is null.
        binding.livePager.stopAutoScroll()
        super.onDestroyView()
        _binding = null
    }
}
