/*
 * Calls ConfigUtil.getQJConfig, then routes to home if GuideActivity stored the guideShow flag,
 * otherwise to the guide.
 */
package com.garrezo.insurance

import android.os.Bundle
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.router.go
import com.garrezo.insurance.common.user.ConfigUtil
import com.garrezo.lib.utils.SPUtils

class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConfigUtil.getQJConfig()
        if (SPUtils.get("guideShow", false)) {
            go("/main/home")
        } else {
            go("/app/guide")
        }
    }

    override fun onStop() {
        super.onStop()
        // Finishes once hidden, so pressing back from the next screen does not return here.
        finish()
    }
}
