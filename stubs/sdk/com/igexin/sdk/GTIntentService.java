// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry here): the service the
// app extends to receive push events. Each start intent is read for the extras below and the matching
// callback runs on the main thread; then the service stops itself for that start. PushManager sends
// the client id; a host or test that delivers a message as the push channel would sends a
// GTTransmitMessage or GTNotificationMessage (both Serializable) the same way.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.Serializable;

public class GTIntentService extends Service {

    public static final String EXTRA_CLIENT_ID = "com.igexin.sdk.extra.CLIENT_ID";
    public static final String EXTRA_TRANSMIT_MESSAGE = "com.igexin.sdk.extra.TRANSMIT_MESSAGE";
    public static final String EXTRA_NOTIFICATION_ARRIVED = "com.igexin.sdk.extra.NOTIFICATION_ARRIVED";
    public static final String EXTRA_NOTIFICATION_CLICKED = "com.igexin.sdk.extra.NOTIFICATION_CLICKED";

    @Override
    @SuppressWarnings("deprecation")
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
            if (clientId != null) {
                onReceiveClientId(this, clientId);
            }
            Serializable message = intent.getSerializableExtra(EXTRA_TRANSMIT_MESSAGE);
            if (message instanceof GTTransmitMessage) {
                onReceiveMessageData(this, (GTTransmitMessage) message);
            }
            Serializable arrived = intent.getSerializableExtra(EXTRA_NOTIFICATION_ARRIVED);
            if (arrived instanceof GTNotificationMessage) {
                onNotificationMessageArrived(this, (GTNotificationMessage) arrived);
            }
            Serializable clicked = intent.getSerializableExtra(EXTRA_NOTIFICATION_CLICKED);
            if (clicked instanceof GTNotificationMessage) {
                onNotificationMessageClicked(this, (GTNotificationMessage) clicked);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onReceiveServicePid(Context context, int pid) {
    }

    public void onReceiveClientId(Context context, String clientId) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
    }

    public void onReceiveOnlineState(Context context, boolean online) {
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage message) {
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
    }
}
