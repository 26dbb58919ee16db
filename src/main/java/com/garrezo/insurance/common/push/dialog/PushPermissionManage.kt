/*
 * Decides whether to ask the user to turn on notifications, using flags stored through SPUtils. On
 * the first call on an Oppo or Vivo ROM it sets "oppo_vivo_first", and below API 26 it returns
 * without prompting. Later calls skip that branch. Otherwise the AlertDialog appears only while
 * notifications are disabled and "hasPush" is unset. Every exit from the dialog sets "hasPush", so
 * the prompt shows at most once.
 */
package com.garrezo.insurance.common.push.dialog

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.insurance.common.push.PushHelper
import com.garrezo.lib.utils.RomUtil
import com.garrezo.lib.utils.SPUtils

/**
 * 功能：推送权限提示的控制
 *
 */

class PushPermissionManage {

    companion object {
        /**推送未开启时弹框提示用户开启*/
        fun checkPermission(activity: Activity) {
            // The flag defaults to false when it has never been stored.
            val firstPush: Boolean = SPUtils.get("oppo_vivo_first", false)
            Log.i("oppo_vivo_first", "=====checkPermission==")
            if (!firstPush) {
                //oppo vivo首次检查：记录标记，SDK低于26时不提示
                if (RomUtil.isOppo() || RomUtil.isVivo()) {
                    Log.i("oppo_vivo_first", "=====isFirstPush==")
                    SPUtils.put("oppo_vivo_first", true)
                    // Example: on an Oppo device at API 25, the first call stores the flag and
                    // returns. The second call finds the flag set, skips this block, and may show
                    // the dialog.
                    if (Build.VERSION.SDK_INT < 26) {
                        return
                    }
                }
            }

            //只有推送权限未开启，并且用户还没被提示过的时候，才需要弹开启弹窗
            if (isNotification(activity) || SPUtils.get("hasPush", false)) return

            // The dialog is built against the given activity, so that activity must still be alive
            // when this is called.
            AlertDialog.Builder(activity)
                    .setTitle("体验完整功能需要开启推送")
                    .setNegativeButton("取消") { dialog, which ->
                        SPUtils.put("hasPush", true)
                        dialog?.cancel()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    .setPositiveButton("去开启") { dialog, which ->
                        SPUtils.put("hasPush", true)
                        PushHelper.startPushSetting(activity)
                        dialog?.cancel()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    .setOnDismissListener {
                        // This listener also runs after cancel() in either button and on back or
                        // an outside tap, so every way of closing the dialog records "hasPush".
                        SPUtils.put("hasPush", true)
                    }
                    .create()
                    .show()
        }

        /**通知是否开启*/
        private fun isNotification(context: Context): Boolean {
            val notificationManagerCompat: NotificationManagerCompat =
                NotificationManagerCompat.from(context)
            // This reads the app-wide notification switch, not the state of any single channel.
            return notificationManagerCompat.areNotificationsEnabled()
        }
    }

}
