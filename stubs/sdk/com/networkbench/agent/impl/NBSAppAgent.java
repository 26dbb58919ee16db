// Stand-in for the Tingyun (NBS) APM agent, which no registry here serves. There is no monitoring
// service to report to: the agent keeps the settings it is given and only logs that it started.
package com.networkbench.agent.impl;

import android.content.Context;
import android.util.Log;

public class NBSAppAgent {

    private final String licenseKey;
    private boolean locationServiceEnabled;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent(licenseKey);
    }

    public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
        locationServiceEnabled = enabled;
        return this;
    }

    public void startInApplication(Context context) {
        Log.i("NBSAppAgent", "APM agent stand-in started for " + context.getPackageName()
                + " (key set: " + (licenseKey != null && !licenseKey.isEmpty())
                + ", location: " + locationServiceEnabled + "); nothing is reported");
    }
}
