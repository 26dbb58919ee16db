// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk, shipped by its vendor as a
// local .aar, not served by any registry here). There is no carrier authentication service here, so
// one-key login is never available and no phone number or token is ever handed out: init,
// getPhoneInfo and openLoginAuth report NOT_AVAILABLE (not a success code) to their listeners at
// once, so the app falls back to its own phone-login pages. No auth page is ever shown; the page
// settings (theme, check box, loading view) are kept as given. getOperatorType names the carrier
// from the SIM's MCC+MNC.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    /** Status reported to every listener: one-key login is not available. */
    public static final int NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE_MSG = "one-key login is not available: no carrier authentication service";
    private static final String TAG = "OneKeyLoginManager";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private boolean debug;
    private String appId;
    private ShanYanUIConfig authThemeConfig;
    private ActionListener actionListener;
    private boolean checkBoxValue;
    private boolean loadingVisible;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.appId = appId;
        log("init " + appId + " for " + context.getPackageName());
        if (listener != null) {
            listener.getInitStatus(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
        }
    }

    /** Pre-fetching the number needs the carrier service, so it always fails. */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        log("getPhoneInfo");
        if (listener != null) {
            listener.getPhoneInfoStatus(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
        }
    }

    /** Whether a number was pre-fetched; never here. */
    public boolean getPreIntStatus() {
        return false;
    }

    /** "CMCC", "CUCC" or "CTCC" from the SIM's MCC+MNC, else "UNKNOWN". */
    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) {
            return "UNKNOWN";
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "UNKNOWN";
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        authThemeConfig = config;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setCheckBoxValue(boolean checked) {
        checkBoxValue = checked;
    }

    public void setLoadingVisibility(boolean visible) {
        loadingVisible = visible;
    }

    /** The auth page cannot open without the carrier service: reported as not opened. */
    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        log("openLoginAuth (theme set: " + (authThemeConfig != null) + ")");
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(NOT_AVAILABLE, NOT_AVAILABLE_MSG);
        }
    }

    /** No auth page is ever open; clears the page state kept for it. */
    public void finishAuthActivity() {
        loadingVisible = false;
        checkBoxValue = false;
    }

    private void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
