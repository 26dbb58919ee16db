/*
 * Binds the chat rows shown by ChatFragment using the multi-item adapter from the
 * BaseRecyclerViewAdapterHelper library. Each row's view type picks the left layout for
 * CHAT_TYPE_PLANNER or the right layout for CHAT_TYPE_USER. convert fills every row the same way
 * through setData: the time text, the content text, and a circular avatar loaded from the item's
 * image.
 */
package com.garrezo.business.main.consult.ui.tab

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.NChatItemModel
import com.garrezo.insurance.common.utils.dp2px

/**
 * @ClassName ChatItemAdapter
 * @Description 咨询列表
 */
class ChatItemAdapter(data: MutableList<NChatItemModel>?) : BaseMultiItemQuickAdapter<NChatItemModel, BaseViewHolder>() {

    /**
     * The type-to-layout pairs are registered in init, so they are in place before the
     * RecyclerView creates its first view holder.
     */
    init {
        // 顾问
        addItemType(CHAT_TYPE_PLANNER, R.layout.layout_chat_default_left)
        // 用户自己
        addItemType(CHAT_TYPE_USER, R.layout.layout_chat_default_right)
    }

    override fun convert(holder: BaseViewHolder, item: NChatItemModel) {
        // All three branches call the same setData, so both layouts are bound through the same
        // view ids. The split by type only matters once one type needs different binding.
        when (holder.itemViewType) {
            CHAT_TYPE_PLANNER -> setData(holder, item)
            CHAT_TYPE_USER -> setData(holder, item)
            else -> setData(holder, item)
        }
    }

    private fun setData(helper: BaseViewHolder, item: NChatItemModel) {
        helper.setText(R.id.tv_time, item.time)
        helper.setText(R.id.tv_content, item.content)
        val iv_profile = helper.getView<ImageView>(R.id.iv_profile)

        // dp2px(20) converts 20 dp to pixels for the CircleTrans transform. The default counsellor
        // header drawable is passed as the last argument.
        ImageLoadFactory.getImageLoader()
                .loadImage(
                        iv_profile,
                        item.image,
                        ImageLoader.TransFormType(
                                ImageLoader.TransFormEnum.CircleTrans,
                                dp2px(20)
                        ),
                        R.drawable.ic_counsellor_default_header
                )
    }
}
