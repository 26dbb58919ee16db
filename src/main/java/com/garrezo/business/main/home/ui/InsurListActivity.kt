/*
 * Hosts the full product list screen. It sets a titled toolbar and places a single
 * InsureProductTabFragment into llContainer.
 */
package com.garrezo.business.main.home.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.garrezo.business.main.R
import com.garrezo.insurance.common.base.BaseActivity

class InsurListActivity :BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insure_list)
        setupToolbar("全部产品")
        val fm: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        // Fragments already in the manager, such as ones restored after recreation, are removed in
        // the same transaction, so only one tab fragment ends up shown.
        for (fragment in fm.fragments) {
            ft.remove(fragment)
        }
        ft.add(R.id.llContainer, InsureProductTabFragment()).commitAllowingStateLoss()
    }
}
