/*
 * Binds each common question to a row: the question with its first line indented, the answer with
 * at most one tappable link, the answerer's name and avatar, and a divider between rows. Records
 * in planners fill in a missing name, avatar and contact route, and are picked by row position.
 */
package com.garrezo.business.main.consult.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.LeadingMarginSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.NDetailModel
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible

/**
 * @Description 常见问题
 */
class ConsultQuestionAdapter(list: MutableList<NDetailModel>?) :
    BaseQuickAdapter<NDetailModel, BaseViewHolder>(R.layout.item_counsellor_question, list) {

    /**
     * Fallback records; while this is null, rows use only their own data.
     */
    var planners: List<NDetailModel>? = null

    /**
     * Indents only the first line of description by marginSpanSize pixels, and the lines after it
     * start at zero.
     */
    private fun getSpannableString(description: String, marginSpanSize: Int): SpannableString {
        val spannableString = SpannableString(description)
        spannableString.setSpan(
            LeadingMarginSpan.Standard(marginSpanSize, 0),
            0,
            description.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun convert(helper: BaseViewHolder, item: NDetailModel) {
        val question = getSpannableString((item?.question ?: ""), dp2px(22f))
        // 问题
        helper.setText(R.id.tv_question, question)

        // 答案
        helper.setText(R.id.tv_answer, item?.answer)

        // 助手
        val planner = planners?.get(helper.bindingAdapterPosition % (planners?.size ?: 1))
        // Planners are cycled by adapter position: with three planners, row 4 uses planners[1].
        // The row's own name takes precedence over the planner's name.
        helper.setText(R.id.tv_teacher_name, "${item?.name ?: planner?.name}的回答")
        // Tapping contact opens the planner's route, or the question's when the planner has none.
        helper.getView<TextView>(R.id.tv_connect).setOnClickListener {
            val route = planner?.route ?: item?.route
            if (route != null) {
                to(route)
            }
        }

        val aIndex = item?.answer?.indexOf("http")
        val bIndex = item?.answer?.indexOf("#")

        // 答案中从 http 到 # 的一段设为链接
        if (item != null && aIndex != null && bIndex != null && aIndex > 0 && bIndex > 0 && bIndex > aIndex) {
            val link = item.answer!!.substring(aIndex, bIndex + 1)

            val textView: TextView = helper.getView(R.id.tv_answer)
            // LinkMovementMethod makes the TextView pass taps to the URLSpan; it is set only on
            // rows where a link was found.
            textView.movementMethod = LinkMovementMethod.getInstance()

            val ssb = SpannableStringBuilder(item.answer)
            val span = URLSpan(link)

            ssb.setSpan(span, aIndex, bIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.tv_answer, ssb)
        }

        // 分割线
        val divider = helper.getView<View>(R.id.divider)
        // The divider is hidden only under the item whose index in data is the last one.
        if (getItemPosition(item) == data.size - 1) {
            gone(divider)
        } else {
            visible(divider)
        }

        ImageLoadFactory.getImageLoader().loadImage(
            helper.getView<ImageView>(R.id.iv_teacher_profile),
            item?.image ?: planner?.image,
            ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans),
            R.drawable.ic_counsellor_default_header
        )
    }
}
