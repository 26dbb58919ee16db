/*
 * Lists planner summary lines as plain text rows inside ConsultPlanAdapter's nested list.
 */
package com.garrezo.business.main.consult.ui.index

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrezo.business.main.R

class ConsultPlanDescAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_insure_broker_desc, list) {
    // Shows at most three summary lines
    override fun getItemCount(): Int {
        // The cap changes only the count and never trims data: five lines report 3, while two
        // lines fall through to the base count.
        if (data.size <= 3) {
            return super.getItemCount()
        } else {
            return 3
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_teacher_desc, item)
    }
}
