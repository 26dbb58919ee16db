/*
 * Shows user comments in a paged list, with a header showing the average score, and shares
 * MyCounsellorVM with its parent fragment. initData wires the view model's LiveData to the list.
 * commentSpecialState toggles the empty view, avrPoint fills the header, and each userCommentsOb
 * emission either replaces or extends the list, depending on commentLoader. Load-more requests go
 * back through commentLoader.loadMore, and a refresh_tabs event for the matching tab scrolls the
 * list to the top.
 */
package com.garrezo.business.main.consult.ui.tab

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.UserCommentsBean
import com.garrezo.business.main.consult.vm.MyCounsellorVM
import com.garrezo.business.main.databinding.FragmentUserCommentsBinding
import com.garrezo.business.main.databinding.ItemUserCommentBinding
import com.garrezo.business.main.databinding.ViewScoreComprehensiveBinding
import com.garrezo.insurance.common.base.BaseBindingFragment
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.invisible
import com.garrezo.insurance.common.utils.visible
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.ext.SpecialStatus
import com.garrezo.lib.ext.presentSpecialState
import com.garrezo.lib.utils.LogUtils

class UserCommentsFragment : BaseBindingFragment<FragmentUserCommentsBinding>() {
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent get the same
     * instance; lazy defers requireParentFragment until first use.
     */
    private val myCounsellorVM by lazy { ViewModelProvider(requireParentFragment()).get(MyCounsellorVM::class.java) }

    override fun initData() {
        // Without a binding, none of the observers or the adapter below are set up.
        val binding = viewBinding ?: return
        LocalEventBus.observe("refresh_tabs", lifecycle) {
            if (it.hasExtra("tab") && it.getStringExtra("tab") == "咨询") {
                if (binding.rvComments.adapter?.itemCount != 0) {
                    binding.rvComments.smoothScrollToPosition(0)
                }
            }
        }
        val adapter = CommentsAdapter()
        // Auto load-more fires commentLoader.loadMore when the footer is reached, even if the
        // first page does not fill the screen.
        adapter.loadMoreModule.run {
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true
            setOnLoadMoreListener { myCounsellorVM.commentLoader.loadMore() }
        }
        adapter.setDiffCallback(object : DiffUtil.ItemCallback<UserCommentsBean>() {
            override fun areItemsTheSame(oldItem: UserCommentsBean, newItem: UserCommentsBean): Boolean {
                LogUtils.i("areItemsTheSame")
                return false
            }

            override fun areContentsTheSame(oldItem: UserCommentsBean, newItem: UserCommentsBean): Boolean {
                LogUtils.i("areItemsTheSame1")
                return false
            }
        })
        binding.rvComments.layoutManager = LinearLayoutManager(context)
        binding.rvComments.adapter = adapter


        // NO_CONTENT shows the dedicated empty layout; every other state hides it and is passed to
        // presentSpecialState with a fixed empty-text message.
        myCounsellorVM.commentSpecialState.observe(viewLifecycleOwner) { specialStatus ->
            if (specialStatus == SpecialStatus.NO_CONTENT) {
                visible(binding.llNoComment)
            } else {
                gone(binding.llNoComment)
                binding.rootView.presentSpecialState(specialStatus, 1, textMsg = "暂无评价")
            }
        }
        // The header is inflated once and captured by the avrPoint observer, so later emissions
        // update these same views.
        val inflate = ViewScoreComprehensiveBinding.inflate(LayoutInflater.from(context))
        adapter.addHeaderView(inflate.root)

        // Example: "4.3" gives 8.6, ceil 9, rating 4.5; null or non-numeric input rates 5.0, while
        // the text becomes null; "4.30" displays as "4.3".
        myCounsellorVM.avrPoint.observe(viewLifecycleOwner) {
            // Round up to the nearest half star, defaulting to a full score
            inflate.arbAvrScore.rating = kotlin.math.ceil(((it?.toDoubleOrNull() ?: 5.0) * 2)).toFloat() / 2
            inflate.atvAvrScore.text = it?.toFloatOrNull()?.toString()
        }
        myCounsellorVM.userCommentsOb.observe(viewLifecycleOwner) {
            // The first page replaces the adapter's list; later pages append whatever userComments
            // holds when this emits.
            if (myCounsellorVM.commentLoader.isFirstPage) {
                adapter.setList(myCounsellorVM.userComments)
                // Posting waits for layout, so the completely-visible position reflects the newly
                // set list.
                binding.rvComments.post {
                    val layoutManager = binding.rvComments.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Outer scrolling is reported as allowed only when some comment is not fully
                    // visible. The position counts the header, so the last comment sits at
                    // position size, not size - 1.
                    myCounsellorVM.canCommentScroll(lastVisibleItemPosition < myCounsellorVM.userComments.size)
                }
            } else {
                adapter.addData(myCounsellorVM.userComments)
            }
            // loadMoreEnd also sets the End status that convert checks to style the final row.
            if (myCounsellorVM.commentLoader.noMore) {
                LogUtils.i("convert  loadMoreEnd ")
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }

        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUserCommentsBinding = FragmentUserCommentsBinding.inflate(inflater, container, false)


    /**
     * Binds item_user_comment rows; implementing LoadMoreModule gives the adapter its
     * loadMoreModule footer.
     */
    class CommentsAdapter : BaseQuickAdapter<UserCommentsBean, BaseViewHolder>(R.layout.item_user_comment),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: UserCommentsBean) {
            // Binding is rebuilt from the recycled holder view on every bind.
            val itemUserCommentBinding = ItemUserCommentBinding.bind(holder.itemView)
            // The last item (position offset by the header) gets rounded bottom corners once loading has ended
            if (loadMoreModule.loadMoreStatus == LoadMoreStatus.End &&
                holder.absoluteAdapterPosition == data.size
            ) {
                // Both branches set the background and the divider, because recycled holders would
                // otherwise keep the last-row styling.
                itemUserCommentBinding.root.setBackgroundResource(R.drawable.shape_fff_r8_b)
                itemUserCommentBinding.vLine.invisible()
            } else {
                itemUserCommentBinding.root.setBackgroundColor(Color.WHITE)
                visible(itemUserCommentBinding.vLine)

            }

            // Avatar is circle-cropped, with the default header drawable as placeholder.
            ImageLoadFactory.getImageLoader().loadImage(itemUserCommentBinding.aivUserIcon,
                item.wxImage, trans = ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans),
                placeHolder = R.drawable.ic_counsellor_default_header)
            itemUserCommentBinding.atvUserName.text = item.name
            itemUserCommentBinding.atvUserCommentTime.text = item.cTime
            itemUserCommentBinding.atvUserComment.text = item.remark
            // Same half-star rounding as the header: "3.1" gives 6.2, ceil 7, rating 3.5; a
            // missing score rates 5.0.
            itemUserCommentBinding.arbComment.rating =
                kotlin.math.ceil(((item.score?.toDoubleOrNull() ?: 5.0) * 2)).toFloat() / 2
        }
    }

    companion object {
        /**
         * Returns a new fragment whose arguments hold the given string under the key "vipTab".
         */
        fun newInstance(item: String): Fragment {
            val bundle = Bundle()
            val fragment = UserCommentsFragment()
            bundle.putString("vipTab", item)
            fragment.arguments = bundle
            return fragment
        }
    }
}
