package com.garrezo.business.main.notice.ui

import android.os.Bundle
import com.garrezo.business.main.R
import com.garrezo.insurance.common.base.BaseActivity

/**
 * 系统通知 (/main/notice): the toolbar host of NoticeFragment, which sets the title itself.
 */
class NoticeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set first so that llContainer exists when the fragment
        // attaches.
        setContentView(R.layout.activity_notice)
        // After recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.llContainer, NoticeFragment())
                .commit()
        }
    }
}
