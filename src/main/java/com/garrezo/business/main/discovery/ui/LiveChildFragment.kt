/*
 * Shows the "live" entry of the parent fragment's shared service map as pages with an indicator,
 * and rebuilds the pager adapter on every emission.
 */
package com.garrezo.business.main.discovery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.garrezo.business.main.R
import com.garrezo.business.main.discovery.vm.DiscoveryVM
import kotlinx.android.synthetic.main.fragment_child_live.*

class LiveChildFragment : Fragment() {
    // Taken from the parent fragment's store, so this child reads the same data the parent loads.
    private val discoveryVM: DiscoveryVM by lazy {
        ViewModelProvider(requireParentFragment()).get(DiscoveryVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_child_live, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveIndicator.setViewPager(livePager)
        discoveryVM.serviceMapLv.observe(viewLifecycleOwner, Observer {
            val data = it["live"]
            // A missing "live" key, empty details or null contents all pass null to the adapter
            // instead of throwing.
            val contents = data?.details?.firstOrNull()?.contents
            livePager.adapter =
                LiveChildAdapter(contents, false)
        })
    }
}
