/*
 * Binds each NoticeMessage into an item_notice row showing time, content, a rounded image and a
 * title line that collapses when the title is empty. BaseQuickAdapter calls convert once per bound
 * row and starts from the list given to the constructor, which NoticeFragment later replaces or
 * extends.
 */
package com.garrezo.business.main.notice.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.notice.bean.NoticeMessage
import com.garrezo.insurance.common.utils.dp2px

class NoticeAdapter(msgList: MutableList<NoticeMessage>?) : BaseQuickAdapter<NoticeMessage, BaseViewHolder>(R.layout.item_notice, msgList) {

    override fun convert(helper: BaseViewHolder, item: NoticeMessage) {
        item?: return
        helper.setText(R.id.tv_time,item.time)
        val imageView = helper.getView<ImageView>(R.id.iv_profile)
        // The corners are rounded by 6 dp converted to pixels, and the default header drawable is
        // passed as the fallback image.
        ImageLoadFactory.getImageLoader()
            .loadImage(
                imageView,
                item.image,
                ImageLoader.TransFormType(ImageLoader.TransFormEnum.RadiusTrans, dp2px(6)),
                R.drawable.ic_counsellor_default_header
            )
        helper.setText(R.id.tv_question,item.title)
        // GONE rather than INVISIBLE, so an empty or null title takes no space in the row.
        helper.getView<View>(R.id.tv_question).visibility = if (!TextUtils.isEmpty(item.title)) View.VISIBLE else View.GONE
        helper.setText(R.id.tv_msg,item.content)
    }
}
