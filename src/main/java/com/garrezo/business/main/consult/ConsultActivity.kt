package com.garrezo.business.main.consult

import com.garrezo.business.main.R
import com.garrezo.business.main.consult.ui.CounsellorFragment
import com.garrezo.business.main.databinding.ActivityConsultBinding
import com.garrezo.insurance.common.base.BaseBindingActivity

/**
 * 我的顾问页（路由 bx_myconsult）：把咨询 tab 的 CounsellorFragment 单独放在一个页面里。
 */
class ConsultActivity : BaseBindingActivity<ActivityConsultBinding>() {

    override fun createViewBinding() = ActivityConsultBinding.inflate(layoutInflater)

    override fun initData() {
        // A re-created activity gets its fragment back from the fragment manager.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            // commit is asynchronous, so the fragment attaches after initData returns. replace
            // keeps at most one fragment in the container.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CounsellorFragment())
                .commit()
        }
    }
}
