// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry here): the service
// that would hold the connection to the Getui server. There is no server here, so it keeps no
// connection; it is a plain started service that asks to be restarted if killed. PushManager
// starts the app's subclass when the manifest declares one.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
