/*
 * A paged list page whose title argument picks a tag from tagMap, and that tag goes to every
 * refresh and loadMore call on a TopicSquareVM scoped to this fragment. Results come back through
 * two LiveData streams. topicListLv feeds the adapter's submitList. specialState ends both the
 * refresh and load-more indicators and shows the state on the root view.
 */
package com.garrezo.business.main.discovery.ui3

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrezo.business.main.databinding.FragmentTopTopicChildBinding
import com.garrezo.business.main.discovery.vm.TopicSquareVM
import com.garrezo.lib.ext.getDp
import com.garrezo.lib.ext.presentSpecialState

class TopTopicChildFragment() : Fragment() {
    // The title rides in the arguments, so the page is rebuilt with it after a rotation.
    constructor(title: String) : this() {
        arguments = Bundle().apply { putString("title", title) }
    }
    private val title get() = requireArguments().getString("title")
    private var _binding: FragmentTopTopicChildBinding? = null
    private val binding get() = _binding!!
    private val topicSquareVM: TopicSquareVM by lazy {
        ViewModelProvider(this).get(TopicSquareVM::class.java)
    }
    /**
     * The title must be one of these keys; any other title makes the tagMap[title]!! lookups below
     * throw.
     */
    private val tagMap: Map<String, String> = mapOf(
        "最新话题" to "30",
        "热门文章" to "32",
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTopTopicChildBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = TopTopicChildAdapter()
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // Overriding getIntrinsicHeight gives the divider a height of getDp(15), which
                // DividerItemDecoration uses as the gap below each row.
                setDrawable(object : ColorDrawable() {
                    override fun getIntrinsicHeight(): Int {
                        return getDp(15)
                    }
                })
            })
        }
        binding.refreshLayout.setOnRefreshListener {
            topicSquareVM.refresh(tagMap[title]!!)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            topicSquareVM.loadMore(tagMap[title]!!)
        }
        // The first load starts before the observers are attached; LiveData still delivers its
        // latest value once they subscribe on viewLifecycleOwner, so an early result is not lost.
        topicSquareVM.refresh(tagMap[title]!!)
        topicSquareVM.specialState.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.rootView.presentSpecialState(it)
        }
        topicSquareVM.topicListLv.observe(viewLifecycleOwner) {
            (binding.rv.adapter as TopTopicChildAdapter).submitList(it)
        }
    }
}
