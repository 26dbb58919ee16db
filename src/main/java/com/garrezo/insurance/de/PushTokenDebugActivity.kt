/*
 * Shows and logs the device's Huawei push token when RomUtil reports a Huawei ROM. onCreate sets
 * the layout first, so tvHuawei exists before the coroutine writes to it. The coroutine waits on
 * getHuaweiToken, which runs the HMS token request off the main thread and returns the result to
 * the main dispatcher for the view update.
 */
package com.garrezo.insurance.de

import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.huawei.hms.aaid.HmsInstanceId
import com.garrezo.insurance.R
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.lib.utils.RomUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PushTokenDebugActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_token)

        // lifecycleScope ties the coroutine to the activity, so it is cancelled when the activity
        // is destroyed. Any exception thrown by getToken reaches this coroutine.
        lifecycleScope.launch {
            if (RomUtil.isHuawei()) {
                val token = getHuaweiToken()
                findViewById<AppCompatTextView>(R.id.tvHuawei).text = token
                Log.i("pushID","huawei: $token")
            }
            RomUtil.isVivo()
        }

    }

    /**
     * withContext(Dispatchers.IO) keeps the HmsInstanceId.getToken request off the main thread.
     */
    private suspend fun getHuaweiToken(): String = withContext(Dispatchers.IO) {
        val instance = HmsInstanceId.getInstance(this@PushTokenDebugActivity)
        return@withContext instance.getToken("YOUR_HUAWEI_APP_ID", "HCM")
    }
}
