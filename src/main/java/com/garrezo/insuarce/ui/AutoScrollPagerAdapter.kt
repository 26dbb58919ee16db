/*
 * Adapts a list to view-based ViewPager pages with the same 500-fold looping count and remainder
 * mapping; page objects are treated as the views themselves by isViewFromObject and destroyItem.
 */
package com.garrezo.insuarce.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class AutoScrollPagerAdapter<T>(val data:List<T>?, val loop:Boolean, val autoScroll:Boolean=true):PagerAdapter(){
    val realCount:Int=if(data!=null)data.size else 0
    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }
    fun getItem(position:Int):T?{
        // Returns null rather than throwing when data is null or empty.
        if(data==null||data.isEmpty()) return null
        val idx = if (loop) position%data.size else position
        return data[idx]
    }
    override fun getCount(): Int {
        var count = if(data!=null) data.size else 0
        if (loop) count*=500
        return count
    }
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
