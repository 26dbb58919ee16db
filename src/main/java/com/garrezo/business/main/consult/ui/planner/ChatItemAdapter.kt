/*
 * Binds NChatItemModel rows to one of two layouts chosen by chat type. The init block registers
 * the planner type to a left layout and the user type to a right layout. convert sends every view
 * type to setData, which fills in the time, the message text and a circle-cropped avatar.
 */
package com.garrezo.business.main.consult.ui.planner

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.NChatItemModel
import com.garrezo.insurance.common.utils.dp2px

class ChatItemAdapter(data: MutableList<NChatItemModel>) : BaseMultiItemQuickAdapter<NChatItemModel,BaseViewHolder>() {
    /**
     * Each item's type value must be registered here. Otherwise the base adapter has no layout to
     * inflate for it.
     */
    init {
        addItemType(CHAT_TYPE_PLANNER,R.layout.layout_chat_default_left)
        addItemType(CHAT_TYPE_USER,R.layout.layout_chat_default_right)
    }

    override fun convert(holder: BaseViewHolder, item: NChatItemModel) {
        // All branches bind in the same way, so every registered layout must contain tv_time,
        // tv_content and iv_profile.
        when (holder.itemViewType){
            CHAT_TYPE_PLANNER->{
                setData(holder,item)
            }
            CHAT_TYPE_USER->{
                setData(holder,item)
            }
            else->{
                setData(holder,item)
            }
        }
    }
    private fun setData(holder: BaseViewHolder, item: NChatItemModel){
        holder.setText(R.id.tv_time,item.time)
        holder.setText(R.id.tv_content,item.content)
        val imageProfile = holder.getView<ImageView>(R.id.iv_profile)
        // Loads item.image into a circle transform, passing 20 dp converted to pixels, with
        // icon_default_header as the default drawable.
        ImageLoadFactory.getImageLoader().loadImage(imageProfile,
                item.image,
                ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans, 20.dp2px()),R.drawable.
                icon_default_header)
    }
}
