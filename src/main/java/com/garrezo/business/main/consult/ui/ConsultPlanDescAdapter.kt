/*
 * Shows summary lines as plain text rows, with at most three rows.
 */
package com.garrezo.business.main.consult.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrezo.business.main.R

class ConsultPlanDescAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_insure_broker_desc, list) {

    /**
     * Reports at most three rows: two lines give 2 and five lines give 3, so lines after the third
     * are never bound.
     */
    override fun getItemCount(): Int {
        return if (data.size <= 3) {
            super.getItemCount()
        } else {
            3
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_teacher_desc, item)
    }

}
