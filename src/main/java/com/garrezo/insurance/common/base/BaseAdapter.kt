/*
 * RecyclerView adapter base that keeps rows in mDataList and pairs each list change with the
 * matching notify call; subclasses supply the view holders and binding.
 */
package com.garrezo.insurance.common.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T, H : RecyclerView.ViewHolder> : RecyclerView.Adapter<H>() {
    var mDataList: MutableList<T> = mutableListOf()
    var itemClick: ((T) -> Unit?)? = null

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun setDataList(dataList: List<T>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun addDataList(datas: List<T>) {
        val startIndex = mDataList.size
        mDataList.addAll(datas)
        // The appended rows start at the old size; with 5 items and 3 added, positions 5 to 7 are
        // signalled as inserted.
        notifyItemRangeInserted(startIndex,datas.size)
    }

    fun getDataList(): List<T> {
        // Returns the live list, not a copy, so edits made through it bypass the notify calls.
        return mDataList
    }

    operator fun set(index: Int, t: T) {
        // Sends no notify; call refreshItem afterwards to redraw the row.
        mDataList[index] = t
    }

    fun deleteItem(position: Int): T? {
        // A position at or past the end returns null and leaves the list untouched.
        if (position < mDataList.size) {
            val t = mDataList.removeAt(position)
            notifyItemRemoved(position)
            return t
        }
        return null
    }

    open fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    override fun getItemId(position: Int): Long = position.toLong()



}
