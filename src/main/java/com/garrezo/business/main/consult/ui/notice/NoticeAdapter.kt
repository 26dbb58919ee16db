/*
 * Binds each notice message to a list row showing its time, a rounded avatar, an optional title
 * and the body text. The title row is collapsed when it has no text.
 */
package com.garrezo.business.main.consult.ui.notice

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

/**
 * Rows are created from R.layout.item_notice, and each bind fills them from the NoticeMessage at
 * that position.
 */
class NoticeAdapter(list:  MutableList<NoticeMessage>  ) : BaseQuickAdapter<NoticeMessage, BaseViewHolder>(
    R.layout.item_notice,list) {

    override fun convert(helper: BaseViewHolder, item: NoticeMessage) {
        item?.run {
            helper.setText(R.id.tv_time,time)

            val iv_profile = helper.getView<ImageView>(R.id.iv_profile)
            // The corner radius is 6 dp converted to pixels, and R.drawable.icon_default_header is
            // passed as the default drawable for the avatar.
            ImageLoadFactory.getImageLoader().loadImage(iv_profile,image, ImageLoader.TransFormType(ImageLoader.TransFormEnum.RadiusTrans,6.dp2px()),R.drawable.icon_default_header)

            helper.setText(R.id.tv_title,title)
            // TextUtils.isEmpty treats null and "" alike, so a notice without a title gets GONE
            // and the row shrinks instead of keeping a blank line.
            helper.getView<View>(R.id.tv_title).visibility =if (!TextUtils.isEmpty(title))View.VISIBLE else View.GONE
            helper.setText(R.id.tv_msg,content)
        }



    }
}
