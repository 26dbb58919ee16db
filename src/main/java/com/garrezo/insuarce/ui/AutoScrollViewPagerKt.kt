/*
 * Reads realCount, autoScroll and loop from the two auto-scroll adapter types, falling back to the
 * plain count and false for any other adapter; isLoop recognizes only AutoScrollPagerAdapter.
 */
@file:JvmName("AutoScrollViewPagerKt")

package com.garrezo.insuarce.ui

import androidx.viewpager.widget.PagerAdapter

val PagerAdapter.realCount: Int
    get() {
        if(this is AutoScrollPagerAdapter<*>) return realCount
        if(this is AutoScrollFragmentPagerAdapter<*>) return realCount
        return count
    }

val PagerAdapter.autoScroll: Boolean
    get() {
        if(this is AutoScrollPagerAdapter<*>) return autoScroll
        if(this is AutoScrollFragmentPagerAdapter<*>) return autoScroll
        return false
    }
val PagerAdapter.isLoop: Boolean
    get() {
        if(this is AutoScrollPagerAdapter<*>) return loop
        return false
    }
