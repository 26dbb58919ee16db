/*
 * An AppBarLayout.Behavior that looks up a superclass OverScroller by reflection after each touch
 * it handles, then caches it. This lets stopFling() abort a running app-bar fling.
 */
package com.garrezo.insurance.common.view.refresh

import android.view.MotionEvent
import android.widget.OverScroller

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

open class FixedBehavior : AppBarLayout.Behavior() {
    // 通过反射取得的父类 mScroller，用于停止 fling
    private var mOverScroller: OverScroller? = null

    override fun onTouchEvent(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            ev: MotionEvent): Boolean {
        val onTouchEvent = super.onTouchEvent(parent, child, ev)
        reflectOverScroller()
        return onTouchEvent
    }

    /**
     * This does nothing until a touch has gone through onTouchEvent and the field lookup has
     * succeeded.
     */
    fun stopFling() {
        mOverScroller?.abortAnimation()
    }

    private fun reflectOverScroller() {
        if (mOverScroller == null) {
            try {
                // javaClass is the runtime class, so a subclass of FixedBehavior changes which
                // class is searched. A missing or inaccessible field is ignored, and the lookup is
                // retried on the next touch.
                val field = javaClass.superclass.superclass.getDeclaredField("mScroller")
                field.isAccessible = true
                mOverScroller = field.get(this) as OverScroller
            } catch (e: NoSuchFieldException) {
            } catch (e: IllegalAccessException) {
            }

        }
    }

}
