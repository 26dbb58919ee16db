/*
 * Binds each planner card in a list. Name, customer count, evaluation and years employed are set
 * as text, with a profile image loaded from a URL. The choose button is forwarded as an item
 * click, and a nested vertical list of summary lines is shown through ConsultPlanDescAdapter.
 */
package com.garrezo.business.main.consult.ui.index

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sina.lib.image.api.ImageLoadFactory
import com.garrezo.business.main.R
import com.garrezo.business.main.consult.beans.NDetailModel
import com.garrezo.insurance.common.utils.OnSingleClickListener

class ConsultPlanAdapter(list: MutableList<NDetailModel>?) :
    BaseQuickAdapter<NDetailModel, BaseViewHolder>(R.layout.item_insure_broker, list) {
    override fun convert(holder: BaseViewHolder, item: NDetailModel) {
        if (item == null) {
            return
        }
        holder.setText(R.id.tv_teacher_name, item.name)
        holder.setText(R.id.tv_service_num, item.customer)
        holder.setText(R.id.tv_evaluate_num, item.evaluation)
        holder.setText(R.id.tv_work_years, item.employ_year)
        val mImage = holder.getView<ImageView>(R.id.iv_teacher_profile)
        ImageLoadFactory.getImageLoader()
            .loadImage(
                mImage,
                item.image,
                R.drawable.icon_consult_plan_header_bg
            )
        // The position is looked up with getItemPosition when the click happens rather than at
        // bind time, so it matches the item's place in the list at that moment.
        holder.getView<View>(R.id.tv_choose_consultant).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                setOnItemClick(view, getItemPosition(item))
            }
        })
        // The summary is split on newlines, one row per line: "a\nb\nc\nd" gives four rows, of
        // which the nested adapter shows three. A new layout manager and adapter are set on every
        // bind, so a recycled holder never keeps the previous item's lines.
        val typeArray = item.summary.split("\n").toMutableList()
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = ConsultPlanDescAdapter(typeArray)

    }
}
