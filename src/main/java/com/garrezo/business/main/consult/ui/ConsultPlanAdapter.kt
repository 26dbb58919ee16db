/*
 * Binds each advisor record into a card: name, customer, evaluation and employment-year counts, an
 * optional practice-number label, a profile image, and a nested vertical list built from the
 * summary text. A tap on the choose button goes to the adapter's item-click listener, which the
 * hosting screen registers.
 */
package com.garrezo.business.main.consult.ui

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

/**
 * @Description 保险顾问
 */
class ConsultPlanAdapter(list: MutableList<NDetailModel>?) :
    BaseQuickAdapter<NDetailModel, BaseViewHolder>(R.layout.item_insure_broker, list) {

    override fun convert(holder: BaseViewHolder, item: NDetailModel) {

        if (item == null) return

        holder.setText(R.id.tv_teacher_name, item.name)
        holder.setText(R.id.tv_service_num, item.customer)
        holder.setText(R.id.tv_evaluate_num, item.evaluation)
        holder.setText(R.id.tv_work_years, item.employ_year)

        // The practice-number label is shown only when vocationNumber is non-null and hidden
        // otherwise, so a recycled card never keeps an earlier advisor's number.
        if (item.vocationNumber != null) {
            holder.setGone(R.id.vocationNumberTv, false)
            holder.setText(R.id.vocationNumberTv, "执业编号:${item.vocationNumber}")
        } else {
            holder.setGone(R.id.vocationNumberTv, true)
        }

        val imageUrl = item.image
        ImageLoadFactory.getImageLoader().loadImage(holder.getView<ImageView>(R.id.iv_teacher_profile), imageUrl, R.drawable.icon_consult_plan_header_bg)

        val tvChooseConsultant = holder.getView<View>(R.id.tv_choose_consultant)
        // Only the choose button, not the whole card, calls setOnItemClick with the item's current
        // index, so the listener set through setOnItemClickListener handles this tap.
        tvChooseConsultant.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                setOnItemClick(view, getItemPosition(item))
            }
        })

        // Each summary line becomes one nested row; for example, "a\nb\nc\nd" gives four entries.
        val descList = item.summary.split("\n").toMutableList()

        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView)
        // A new layout manager and adapter are created on every bind, so a recycled card shows
        // only this item's lines.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        val adapter = ConsultPlanDescAdapter(descList)
        recyclerView.adapter = adapter
    }
}
