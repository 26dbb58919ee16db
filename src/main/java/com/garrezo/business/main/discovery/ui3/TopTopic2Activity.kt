/*
 * Shows a topic square screen: a full-width background behind a draggable bottom sheet that holds
 * a refreshable list fed by TopicSquareVM2, with two tabs above the list. The tab container's tag
 * stores the selected tab index, and it is kept in sync both ways. Tapping a tab scrolls the list
 * to the matching position, and scrolling the list reselects the tab from the first visible item's
 * view type. View-model state drives refresh, paging and the special-state display.
 */
package com.garrezo.business.main.discovery.ui3

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.sina.lib.image.FitWidthBitmapImageViewTarget
import com.garrezo.business.main.R
import com.garrezo.business.main.databinding.ActivityTopTopicSquareBinding
import com.garrezo.business.main.databinding.LayoutTabNewBinding
import com.garrezo.insurance.common.utils.setActivityTranslucent
import com.garrezo.lib.ext.SpecialStatus
import com.garrezo.lib.ext.clickSafety
import com.garrezo.lib.ext.presentSpecialState

class TopTopic2Activity : AppCompatActivity() {
    /**
     * Stays null until onCreate inflates it, so the binding getter throws if it is read before
     * then.
     */
    private var _binding: ActivityTopTopicSquareBinding? = null
    private val binding get() = _binding!!

    /**
     * Created on first use and scoped to this activity through ViewModelProvider, so it survives
     * configuration changes.
     */
    private val topicSquareVM: TopicSquareVM2 by lazy {
        ViewModelProvider(this)[TopicSquareVM2::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityTopTopicSquareBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setActivityTranslucent(binding.root, window)
        Glide.with(this@TopTopic2Activity)
            .asBitmap()
            .load(R.drawable.top_topic_bg)
            .into(FitWidthBitmapImageViewTarget(binding.bgIv))
        binding.icBack.clickSafety {
            finish()
        }
        binding.rv.layoutManager = LinearLayoutManager(binding.rv.context)
        binding.rv.adapter = TopTopicChildAdapter2()
        // The collapsed sheet shows 3.8/5 of the screen height; for example, a 2000 px screen
        // gives a 1520 px peek.
        BottomSheetBehavior.from(binding.container).peekHeight =
            (ScreenUtils.getScreenHeight() * 3.8 / 5f).toInt()
        // Every tab starts unselected, and tab 0 is selected after the loop, which sets the tag
        // that click handlers cast to Int. Tab i also maps to adapter position i.
        listOf("#热门文章", "#最新话题").forEachIndexed { i, it ->
            val itemBinding =
                LayoutTabNewBinding.inflate(LayoutInflater.from(this), binding.tabContainer, false)
            if (i > 0) {
                (itemBinding.root.layoutParams as LinearLayout.LayoutParams).leftMargin = 20
            }
            itemBinding.title.text = it
            binding.tabContainer.addView(itemBinding.root)
            itemBinding.root.clickSafety {
                // Taps on the already selected tab are ignored. Otherwise the old tab is unstyled
                // and the new one is selected, which scrolls the list.
                if (binding.tabContainer.tag != i) {
                    selectTab(binding.tabContainer.tag as Int, false)
                    selectTab(i, true)
                }
            }
            selectTab(i, false)
        }
        selectTab(0, true)


        topicSquareVM.fetchTopicSquare()
        topicSquareVM.topicSquareListLv.observe(this) {
            (binding.rv.adapter as TopTopicChildAdapter2).submitList(it)
        }
        val listener = OnLoadMoreListener {
            topicSquareVM.loadMore()
        }
        binding.refreshLayout.setOnLoadMoreListener(listener)

        binding.refreshLayout.setOnRefreshListener {
            // A refresh restarts paging by clearing any no-more-data flag left by an earlier OTHER
            // state before fetching the first page again.
            binding.refreshLayout.setEnableLoadMore(true)
            binding.refreshLayout.resetNoMoreData()
            binding.refreshLayout.setOnLoadMoreListener(listener)
            topicSquareVM.fetchTopicSquare()
        }
        topicSquareVM.specialState.observe(this) {
            // OTHER marks the end of paging rather than a page-level state. In every case the
            // refresh and load-more indicators are stopped.
            if (it == SpecialStatus.OTHER) {
                binding.refreshLayout.setNoMoreData(true)
            } else {
                binding.rootView.presentSpecialState(it)
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val llm = (binding.rv.layoutManager as LinearLayoutManager)
                // The first visible row's view type picks the tab: a hot-topic row means tab 0,
                // and a label, topic or ad row means tab 1. Any other type leaves the tab
                // unchanged.
                val pos = llm.findFirstVisibleItemPosition()
                val viewType = (binding.rv.adapter as TopTopicChildAdapter2).getItemViewType(pos)
                if (viewType == R.layout.item_hot_topic_new2) {
                    if (binding.tabContainer.tag != 0) {
                        // scroll is false so restyling does not move the list while the user is
                        // scrolling it.
                        selectTab(0, true, false)
                        selectTab(1, false, false)
                    }
                } else if (viewType == R.layout.item_label || viewType == R.layout.item_topic || viewType == R.layout.item_ad) {
                    if (binding.tabContainer.tag != 1) {
                        selectTab(1, true, false)
                        selectTab(0, false, false)

                    }
                }
            }
        })
        BottomSheetBehavior.from(binding.container).addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 完全展开时禁用下拉刷新，其余状态启用
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.refreshLayout.setEnableRefresh(false)
                } else {
                    binding.refreshLayout.setEnableRefresh(true)

                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The title fades in as the sheet moves from collapsed (offset 0) toward expanded
                // (offset 1).
                binding.tvToolbarTitle.alpha = slideOffset
            }

        })
    }

    /**
     * Negative or out-of-range indexes do nothing. Only selecting updates the container tag and,
     * when scroll is true, puts adapter position index at the top.
     */
    private fun selectTab(index: Int, select: Boolean, scroll: Boolean = true) {
        if (index < 0) {
            return
        }
        val child = binding.tabContainer.getChildAt(index) ?: return
        val title = child.findViewById<TextView>(R.id.title)
        if (select) {
            binding.tabContainer.tag = index
            title.setBackgroundResource(R.drawable.top_topic_tab_bg_selected)
            title.setTextColor(Color.parseColor("#ff1f80ff"))
            title.paint.isFakeBoldText = true
            title.textSize = 15f
            if (scroll) {
                val llm = (binding.rv.layoutManager as LinearLayoutManager)
                llm.scrollToPositionWithOffset(index, 0)
            }
        } else {
            title.setBackgroundResource(R.drawable.top_topic_tab_bg_unselected)
            title.setTextColor(Color.parseColor("#ff333333"))
            title.paint.isFakeBoldText = false
            title.textSize = 14f

        }
    }

}
