// Stand-in for the Alibaba Cloud feedback SDK (com.alibaba.sdk.android.feedback, not served by any
// registry here). There is no vendor feedback screen or service here: init keeps the application,
// and openFeedbackActivity only logs that no feedback screen is available.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.util.Log;

public class FeedbackAPI {

    private static final String TAG = "FeedbackAPI";
    private static Application application;

    public static void init(Application app) {
        application = app;
        Log.i(TAG, "feedback stand-in initialised for " + app.getPackageName());
    }

    public static void openFeedbackActivity() {
        Log.i(TAG, "no feedback screen in this build" + (application == null ? " (init not called)" : ""));
    }
}
