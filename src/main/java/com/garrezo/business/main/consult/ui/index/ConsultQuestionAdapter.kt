/*
 * Binds each question entry to a row showing its question, its answer, a circular planner avatar
 * with a default header image, and a divider that is hidden on the final row.
 */
package com.garrezo.business.main.consult.ui.index

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.NDetailModel
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible

class ConsultQuestionAdapter(list: MutableList<NDetailModel>?) : BaseQuickAdapter<NDetailModel, BaseViewHolder>(R.layout.item_consult_question, list){
    override fun convert(helper: BaseViewHolder, item: NDetailModel) {
        helper.setText(R.id.tv_title, item?.question)
        helper.setText(R.id.tv_question, item?.answer)
        val view = helper.getView<View>(R.id.divider)
        // The item's index is looked up in data. With three items, only the item at index 2 hides
        // the divider. Views are recycled, so visibility is set on both branches to undo state
        // left from an earlier binding.
        if (getItemPosition(item) == data.size -1) {
            view.gone()
        } else {
            view.visible()
        }

        val view1 = helper.getView<ImageView>(R.id.iv_teacher_profile)
        ImageLoadFactory.getImageLoader().loadImage(view1, item?.planner_image, ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans),R.drawable.icon_default_header)
    }
}
