/*
 * Builds ViewPager fragments from a list; with loop on, the page count is 500 times the list size
 * and each page maps back to an item by remainder.
 */
package com.garrezo.insuarce.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 支持循环轮播，FragmentStatePagerAdapter
 */
abstract class AutoScrollFragmentPagerAdapter<T>(fm:FragmentManager, var data:List<T>?, private val loop:Boolean, val autoScroll:Boolean=false):FragmentStatePagerAdapter(fm,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    abstract fun createFragment(item:T):Fragment
    val realCount:Int
        get()=if(data!=null)data!!.size else 0
    override fun getItem(position: Int): Fragment {
        if (data==null||data!!.isEmpty()) throw IllegalStateException("data is empty")
        // Example: 3 items with loop, page 7 gives item 7 % 3 = 1; without loop the position
        // indexes the list directly.
        val idx=if(loop) position%data!!.size else position
        return createFragment(data!![idx])
    }
    override fun getCount(): Int {
        var count=if(data!=null) data!!.size else 0
        if (loop) count*=500
        return count
    }
}
