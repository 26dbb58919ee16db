// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry here). There is no
// Getui server here, so no message ever arrives from one. initialize(Context) does the local part of
// signing in: it makes a client id once (a random id kept in this stand-in's SharedPreferences,
// "igexin_standin"), then looks through the services the app's manifest declares, starts any
// subclass of com.igexin.sdk.PushService, and starts each subclass of GTIntentService with the
// client id in GTIntentService.EXTRA_CLIENT_ID, which hands it to onReceiveClientId. A service the
// system refuses to start (e.g. from the background) is only logged.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.util.UUID;

public class PushManager {

    private static final String TAG = "PushManager";
    private static final String PREFS = "igexin_standin";
    private static final String KEY_CLIENT_ID = "client_id";

    private static final PushManager INSTANCE = new PushManager();

    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        String clientId = clientId(app);
        log("initialize, client id " + clientId);
        ServiceInfo[] services;
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            services = info.services;
        } catch (PackageManager.NameNotFoundException e) {
            services = null;
        }
        if (services == null) {
            log("no services declared in the manifest");
            return;
        }
        for (ServiceInfo service : services) {
            Class<?> type;
            try {
                type = Class.forName(service.name, false, app.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            Intent intent = new Intent().setClassName(app, service.name);
            if (GTIntentService.class.isAssignableFrom(type)) {
                start(app, intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
            } else if (PushService.class.isAssignableFrom(type)) {
                start(app, intent);
            }
        }
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
        log("debug logger set for " + context.getPackageName());
    }

    private static String clientId(Context app) {
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, id).apply();
        }
        return id;
    }

    private void start(Context app, Intent intent) {
        try {
            app.startService(intent);
            log("started " + intent.getComponent().getClassName());
        } catch (IllegalStateException | SecurityException e) {
            log("could not start " + intent.getComponent().getClassName() + ": " + e);
        }
    }

    private void log(String message) {
        Log.d(TAG, message);
        if (logger != null) {
            logger.log(message);
        }
    }
}
