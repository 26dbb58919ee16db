/*
 * Decides when to show a dialog that guides the user to turn on push notifications, and opens the
 * matching system settings screens. All state is kept in SPUtils.INSTANCE under the PG_ keys plus
 * a per-dialog show counter, so it survives restarts. createPushEnableDialog returns null or a
 * dialog and counts each creation. showPushEnableDialog then shows that dialog only when the
 * five-day interval has passed and "no longer remind" is not set, and it records the show time.
 * startPushSetting picks an intent by SDK level and falls back to the app details screen, then to
 * the system settings screen, when an earlier launch throws.
 */
package com.garrezo.insurance.common.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrezo.insurance.common.push.dialog.GuideEnableHwPushDialog;
import com.garrezo.insurance.common.push.dialog.GuideEnableOppoPushDialog;
import com.garrezo.insurance.common.push.dialog.GuideEnableXmPushDialog;
import com.garrezo.lib.utils.RomUtil;
import com.garrezo.lib.utils.SPUtils;

/**
 * Description 推送帮助类
 */
public class PushHelper {

    public static final String SP_KEY_NO_LONGER_REMIND = "PG_NO_LONGER_REMIND";
    public static final String SP_KEY_LAST_SHOW_TIME = "PG_LAST_SHOW_TIME";
    public static final String SP_KEY_FIRST_OPEN = "PG_FIRST_OPEN";

    /**
     * Five days in milliseconds: 1000*60*60*24*5 = 432,000,000. This still fits in int arithmetic
     * before widening to long.
     */
    public static final long TIME_SHOW_PUSH_GUIDE_INTERVAL = 1000 * 60 * 60 * 24 * 5;

    @SuppressWarnings("all")
    public static boolean isNeedShowPushGuide(Context context) {
        if (getNoLongerRemind(context)) {
            //不再提醒
            return false;
        }
        // A missing timestamp means the guide was never shown, so it passes without any interval
        // check.
        if (!SPUtils.INSTANCE.contains(SP_KEY_LAST_SHOW_TIME)) {
            //未曾展示过弹框
            return true;
        }
        long lastShowTime = (long) com.garrezo.lib.utils.SPUtils.INSTANCE.get(SP_KEY_LAST_SHOW_TIME, 0L);
        //展示间隔(间隔5天)
        return System.currentTimeMillis() - lastShowTime >= TIME_SHOW_PUSH_GUIDE_INTERVAL;
    }

    @SuppressWarnings("all")
    public static void setNoLongerRemindTrue(Context context) {
        com.garrezo.lib.utils.SPUtils.INSTANCE.put(SP_KEY_NO_LONGER_REMIND, true);
    }

    @SuppressWarnings("all")
    public static void setNoLongerRemindFalse(Context context) {
        com.garrezo.lib.utils.SPUtils.INSTANCE.put(SP_KEY_NO_LONGER_REMIND, false);
    }

    @SuppressWarnings("all")
    public static boolean getNoLongerRemind(Context context) {
        return isNoLongerRemind(context);
    }

    /**
     * 是否不再提醒
     */
    public static boolean isNoLongerRemind(Context context) {
        // Only an explicitly stored true counts as "no longer remind". A missing key or a stored
        // false both mean the user should be reminded.
        return !isNeedRemind(context);
    }

    /**
     * 是否需要提醒
     */
    @SuppressWarnings("all")
    public static boolean isNeedRemind(Context context) {
        // There are three cases. The key is absent, the key is stored as true, or the key is
        // stored as false after setNoLongerRemindFalse. Only the true case suppresses the
        // reminder.
        if (SPUtils.INSTANCE.contains(SP_KEY_NO_LONGER_REMIND)) {
            boolean isNoLongerRemind = (boolean) SPUtils.INSTANCE.get(SP_KEY_NO_LONGER_REMIND, false);
            if (isNoLongerRemind) {
                Log.d("nolongerremind", "==已设置\"不再提醒\"");
                return false;
            } else {
                Log.d("nolongerremind", "==设置过\"不再提醒\", 但是被取消了");
                return true;
            }
        } else {
            //无此标志位，代表从来没有设置过"不再提醒"
            Log.d("nolongerremind", "==没有设置\"不再提醒\"");
            return true;
        }
    }

    @SuppressWarnings("all")
    public static void setFirstOpenGuideFalse(Context context) {
        SPUtils.INSTANCE.put(SP_KEY_FIRST_OPEN, false);
    }

    /**
     * 是否第一次引导
     */
    public static boolean isFirstOpenGuide(Context context) {
        // The guide counts as first-time until setFirstOpenGuideFalse stores false.
        if (!SPUtils.INSTANCE.contains(SP_KEY_FIRST_OPEN)) {
            return true;
        }
        return (boolean) SPUtils.INSTANCE.get(SP_KEY_FIRST_OPEN, true);
    }

    //==============================各种跳转=============================

    /**
     * 8.0 以上版本
     */
    public static void startPushSetting26(Activity context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // On SDK 26 and above, the settings screen reads the package through the EXTRA_APP_PACKAGE
        // extra key.
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        // The channel id extra names the channel NotificationService posts to.
        intent.putExtra("android.provider.extra.CHANNEL_ID", "com.obsaro.app.qjbclient.channal_id");
        context.startActivity(intent);
    }

    /**
     * 8.0 以下版本
     */
    public static void startPushSetting21(Activity context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // Below SDK 26, the same action takes the package name and UID under these plain extra
        // keys instead.
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        context.startActivity(intent);
    }

    /**
     * 应用详情设置界面
     */
    public static void startAppSetting(Activity context) {
        if (context == null) {
            return;
        }
        try {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(localIntent);
        } catch (Exception e) {
            // An app details launch that throws falls back to the general settings screen. An
            // exception from that launch is not caught here.
            startSystemSetting(context);
        }
    }

    /**
     * 系统设置界面
     */
    public static void startSystemSetting(Activity context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    /**
     * 打开消息设置, 失败时打开应用详情设置界面
     */
    public static void startPushSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // SDK 26 is Android 8.0, where notification settings moved to the extra-based form.
            if (Build.VERSION.SDK_INT >= 26) {
                startPushSetting26(activity);
            } else {
                startPushSetting21(activity);
            }
        } catch (Exception e) {
            // An exception from either version-specific launch falls back to the app details
            // screen.
            startAppSetting(activity);
        }
    }

    //==========================================================

    /**
     * @return dialog, 为null是代表不需要进行推送处理
     *
     * @see #showPushEnableDialog(Context, FragmentManager, DialogFragment)
     */
    public static DialogFragment createPushEnableDialog(Context context) {
        //只关注此3个品牌
        {
            boolean isNeedShow;
            // Any ROM other than these three gets null. That null also makes showPushEnableDialog
            // return early.
            if (RomUtil.isEmui() || RomUtil.isMiui() || RomUtil.isOppo()) {
                isNeedShow = true;
            } else {
                isNeedShow = false;
            }
            if (!isNeedShow) {
                return null;
            }
        }
        //最多提示3次
        {
            final String key = "GuideEnableOppoPushDialog_show_count";
            // The counter increments every time a dialog is built, even if showPushEnableDialog
            // later skips showing it. Reads of 0, 1 and 2 store 1, 2 and 3. The fourth call reads
            // 3 and returns null.
            int showCount = SPUtils.INSTANCE.get(key, 0);
            if (showCount > 2) {
                return null;
            }
            SPUtils.INSTANCE.put(key, ++showCount);
        }
        DialogFragment dialog;
        // isOppo is tested first, then isMiui. The last branch is reached only when isEmui was
        // true in the check above.
        if (RomUtil.isOppo()) {
            dialog = GuideEnableOppoPushDialog.Companion.build();
        } else if (RomUtil.isMiui()) {
            dialog = GuideEnableXmPushDialog.Companion.build();
        } else {
            dialog = GuideEnableHwPushDialog.Companion.build();
        }
        return dialog;
    }

    /**
     * 展示引导
     */
    public static void showPushEnableDialog(Context context, FragmentManager fm, DialogFragment dialog) {
        if (dialog == null) {
            return;
        }
        //只关注此3个品牌
        {
            boolean isNeedShow;
            if (RomUtil.isEmui() || RomUtil.isMiui() || RomUtil.isOppo()) {
                isNeedShow = true;
            } else {
                isNeedShow = false;
            }
            if (!isNeedShow) {
                return;
            }
        }
        // Skips a dialog that is already on screen, so the same fragment is not shown twice.
        if (dialog.isVisible()) {
            return;
        }
        if (!isNeedShowPushGuide(context)) {
            return;
        }
        dialog.show(fm, "guide_enable_push");
        // The timestamp is saved only after a show, so the five-day interval counts from the last
        // actual display.
        SPUtils.INSTANCE.put(SP_KEY_LAST_SHOW_TIME, System.currentTimeMillis());
    }
}
