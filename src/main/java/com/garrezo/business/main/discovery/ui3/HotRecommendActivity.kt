/*
 * Sets up the hot list screen directly on AppCompatActivity: binding, light status bar, back
 * button, and a vertical list with TopTopicChildAdapter. TopicSquareVM does the paging for tag
 * HOT_TAG. The first refresh is requested in onCreate, and later pages come from the refresh
 * layout. specialState ends both refresh and load-more and shows the state over rootView, while
 * topicListLv submits each list to the adapter.
 */
package com.garrezo.business.main.discovery.ui3

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaeger.library.StatusBarUtil
import com.garrezo.business.main.databinding.ActivityHotRecommendBinding
import com.garrezo.business.main.discovery.vm.TopicSquareVM
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.presentSpecialState

/**
 * 热门推荐: the whole hot list (findSuperPage tag 32, with its ads), opened by "更多" on the topic
 * square's hot section. Paged by pull-to-refresh and load-more.
 */
class HotRecommendActivity : AppCompatActivity() {
    private var _binding: ActivityHotRecommendBinding? = null
    /**
     * Valid only after the inflate in onCreate; reading it earlier throws.
     */
    private val binding get() = _binding!!

    private val topicSquareVM by lazy {
        ViewModelProvider(this).get(TopicSquareVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityHotRecommendBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        StatusBarUtil.setLightMode(this)

        binding.icBack.clickSafety { finish() }

        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = TopTopicChildAdapter()

        binding.refreshLayout.setOnRefreshListener {
            topicSquareVM.refresh(HOT_TAG)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            topicSquareVM.loadMore(HOT_TAG)
        }
        // Requested before the observers are added; LiveData still hands its latest value to them
        // once the activity is started.
        topicSquareVM.refresh(HOT_TAG)

        topicSquareVM.specialState.observe(this) {
            // Both are finished on each state, so whichever gesture was running ends.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.rootView.presentSpecialState(it)
        }
        topicSquareVM.topicListLv.observe(this) {
            (binding.rv.adapter as TopTopicChildAdapter).submitList(it)
        }
    }

    private companion object {
        const val HOT_TAG = "32"
    }
}
