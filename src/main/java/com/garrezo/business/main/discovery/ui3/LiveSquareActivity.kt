/*
 * Lists playback items in a two-column grid with pull-to-refresh. The activity owns its
 * LiveSquareVM and calls fetchLiveSquare on create and on each refresh. specialState ends the
 * refresh and shows the load state on the root view, while playbackLv swaps in a new
 * PlaybackListAdapter.
 */
package com.garrezo.business.main.discovery.ui3

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.jaeger.library.StatusBarUtil
import com.garrezo.business.main.databinding.ActivityLiveSquareBinding
import com.garrezo.business.main.discovery.ui2.GridItemDecoration
import com.garrezo.business.main.discovery.vm.LiveSquareVM
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.dp
import com.garrezo.lib.ext.presentSpecialState

class LiveSquareActivity : AppCompatActivity() {
    private var _binding: ActivityLiveSquareBinding? = null
    private val binding get() = _binding!!

    private val liveSquareVM by lazy {
        ViewModelProvider(this).get(LiveSquareVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLiveSquareBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        StatusBarUtil.setLightMode(this)

        binding.icBack.clickSafety { finish() }

        binding.refreshLayout.setOnRefreshListener {
            liveSquareVM.fetchLiveSquare()
        }
        // Fetching before the observers exist is fine, because LiveData gives a new observer its
        // latest value.
        liveSquareVM.fetchLiveSquare()

        //网络状态展示
        liveSquareVM.specialState.observe(this) {
            // This is the only place the refresh is finished, so the spinner stops only when
            // specialState emits.
            binding.refreshLayout.finishRefresh()
            binding.rootView.presentSpecialState(it)
        }

        //列表数据展示
        liveSquareVM.playbackLv.observe(this) {
            binding.rv.adapter = PlaybackListAdapter(it)
        }

        //rv 适配
        binding.rv.apply {
            val gLayoutManager = GridLayoutManager(context, 2)
            gLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Every item takes one of the two spans, so each row holds two items.
                    return 1
                }
            }
            layoutManager = gLayoutManager
            addItemDecoration(GridItemDecoration(13.dp, 18.dp, 2))
        }
    }
}
