/*
 * Handles callbacks from the push SDK's GTIntentService. A pass-through message is filtered by its
 * message id, and its UTF-8 payload is parsed as lenient JSON into a PushMsgModel. It is then
 * shown as a system notification; tapping that notification broadcasts the model, serialized to
 * JSON, to LcsNotificationReceiver. onReceiveMessageData must store the context field before
 * createNewNotifition runs, because that method reads the field and force-unwraps it. A new client
 * id is saved under "pushId" and reported to the server in the background, with a few retries.
 */
package com.garrezo.insurance.common.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.sina.lib.network.getApiServer
import com.sina.lib.network.isSuccessful
import com.garrezo.insurance.common.R
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.insurance.common.router.goWithParams
import com.garrezo.insurance.common.utils.invokeIOSafety2
import com.garrezo.lib.utils.SPUtils
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException

class NotificationService : GTIntentService() {


    /**
     * Standard Android vibration pattern: wait 1000 ms, then vibrate for 100 ms.
     */
    private val vibrate = longArrayOf(1000, 100)

    /**
     * notification, builder, notifyManager, channel and pendIntent are overwritten each time
     * createNewNotifition runs, so the getters return the most recent values.
     */
    private var notification: Notification? = null
    private var context: Context? = null
    private var builder: NotificationCompat.Builder? = null
    private var notifyManager: NotificationManager? = null

    private var channel: NotificationChannel? = null

    private var pendIntent: PendingIntent? = null

    /*
*json字段解析
*/
    fun parserJson2Object(json: String?, cls: Class<*>?): Any? {
        // Returns null on any exception, including malformed JSON or a null json string
        // (StringReader rejects null), so callers must handle null.
        var obj: Any? = null
        try {
            val gson = Gson()
            val reader = JsonReader(StringReader(json))
            reader.isLenient = true // 使得支持：json中只有数字
            obj = gson.fromJson(reader, cls)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i("SPNS", e.message)
        }
        return obj
    }

    //透传消息
    override fun onReceiveMessageData(context: Context?, gtTransmitMessage: GTTransmitMessage?) {
        Log.i("notixx", "onReceiveMessageData:${gtTransmitMessage?.appid} ")
        Log.d(
            TAG,
            "onReceiveMessageData -> " + "appid = " + gtTransmitMessage?.appid + "\ntaskid = " + gtTransmitMessage?.taskId + "\nmessageid = " + gtTransmitMessage?.messageId + "\npkg = " +
                    gtTransmitMessage?.pkgName + "\ncid = " + gtTransmitMessage?.clientId + "\npayload = " + gtTransmitMessage?.payload
        )
        // Cached because createNewNotifition takes no context parameter and reads this field
        // instead.
        this.context = context
        val messageId: String? = gtTransmitMessage?.messageId
        // A null id ends processing, and so do ids prefixed HW_, XM_ or MZ_. Only other messages
        // reach parsing and display.
        if (messageId == null || messageId.startsWith("HW_") || messageId.startsWith("XM_") || messageId.startsWith(
                "MZ_"
            )
        )
            return

            // A null payload skips everything. Otherwise the bytes are decoded as UTF-8 before
            // parsing.
            gtTransmitMessage?.payload?.let { String(it, Charsets.UTF_8) }?.let {
                try {
                    // parserJson2Object returns null when parsing fails; touchuanCommon then
                    // shows nothing.
                    val pushMsgModel = parserJson2Object(
                        it,
                        PushMsgModel::class.java
                    ) as PushMsgModel?
                    Log.i("push", "onReceiveMessageData:$pushMsgModel ")

                    touchuanCommon(pushMsgModel, context)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Log.d("GTIntentService", "payload  JSONException")
                }
            }
        }
    /**
     * A null model shows nothing. Both branches post the same notification. When
     * Injector.currentResumeClass() is true, the app is first routed to /main/home with push=true
     * and FLAG_ACTIVITY_NEW_TASK, which is needed when starting from a non-Activity context.
     */
    private fun touchuanCommon(
        pushMsgModel: PushMsgModel?,
        context: Context?
    ) {
        if (pushMsgModel == null) return
        if (Injector.currentResumeClass()){
            val param = Bundle()
            param.putBoolean("push",true)
            goWithParams("/main/home",param, Intent.FLAG_ACTIVITY_NEW_TASK)
            createNewNotifition(pushMsgModel)
        }else{
            val intent = Intent("syl.qijian.action.notificationservice").putExtra("msgmodel", pushMsgModel)
            createNewNotifition(pushMsgModel)
        }

    }

    fun getPendIntent(): PendingIntent? {
        return pendIntent
    }

    fun setPendIntent(pendIntent: PendingIntent?) {
        this.pendIntent = pendIntent
    }

    fun getNotification(): Notification? {
        return notification
    }

    fun setNotification(notification: Notification?) {
        this.notification = notification
    }

    /**
     * Builds and posts the notification for one model, using the context field set by
     * onReceiveMessageData.
     */
    private fun createNewNotifition(model: PushMsgModel ) {
        notifyManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Android O and later need a registered channel before posting. Registering the same id
        // again on later messages is allowed by the platform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val CHANNEL_ONE_ID = "com.obsaro.app.qjbclient.channal_id"
            val CHANNEL_ONE_NAME = ("默认通知")
            channel = NotificationChannel(
                CHANNEL_ONE_ID,
                CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT
            )
            channel?.let {
                it.enableVibration(true)
                it.enableLights(true)
                notifyManager!!.createNotificationChannel(it)

            }

        }

        // A null content or title becomes an empty string, so the notification never shows the
        // text "null".
        val notifContent = "${model.content?:""}"
        val notifTitle = "${model.title?:""}"

        val intent = Intent(
            context,
            LcsNotificationReceiver::class.java
        )

        var json = ""
        json = Gson().toJson( model)

        Log.d(
            "GTIntentService",
            "json = " + json
        )
        // The receiver gets the whole model as a JSON string under "msgmodel", plus the title.
        intent.action = "android.intent.action.oppopush"
        intent.putExtra("msgmodel", json)
        intent.putExtra("title", notifTitle)

        Log.d(
            "GTIntentService",
            "ralation_id =  model.getChild_relation_id()"
        )

        // Request code 1 is used for every notification, so they all share one PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its extras with this message's model.
        pendIntent = PendingIntent.getBroadcast(
            context, 1, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel id must match CHANNEL_ONE_ID above, or the notification is posted to an
            // unregistered channel.
            builder =
                NotificationCompat.Builder(context!!, "com.obsaro.app.qjbclient.channal_id")
                    .setAutoCancel(true).setContentTitle(notifTitle)
                    .setContentText(notifContent).setTicker(notifContent)
                    .setWhen(System.currentTimeMillis()).setNumber(0)
                    .setContentIntent(pendIntent).setVibrate(vibrate)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setSmallIcon(R.mipmap.ic_launcher)
        } else {
            // The builder without a channel id is used only below Android O, where channels do not
            // exist.
            builder = NotificationCompat.Builder(context!!).setAutoCancel(true)
                .setContentTitle(notifTitle).setContentText(notifContent)
                .setTicker(notifContent).setWhen(System.currentTimeMillis()).setNumber(0)
                .setContentIntent(pendIntent).setVibrate(vibrate)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
        }
        // BigTextStyle lets long content expand instead of being cut to one line.
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.setBigContentTitle(notifTitle).bigText(notifContent)
        builder!!.setStyle(bigTextStyle)
        notification = builder!!.build()
        // The fixed id 1000 makes each new notification replace the previous one instead of
        // stacking.
        notifyManager!!.notify(1000, notification)
    }

    override fun onNotificationMessageArrived(
        context: Context?,
        message: GTNotificationMessage?
    ) {
        Log.i("notixx", "onNotificationMessageArrived:${message?.title} ")
        Log.i("notixx", "onNotificationMessageArrived:${message?.content} ")
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        message: GTNotificationMessage?
    ) {
        Log.i("notixx", "onNotificationMessageClicked:${message?.title} ")
        Log.i("notixx", "onNotificationMessageClicked:${message?.content} ")
    }

    override fun onReceiveServicePid(context: Context?, pid: Int) {
    }


    /**
     * The id is stored under "pushId" even when null. Only a non-null id triggers the server
     * report.
     */
    override fun onReceiveClientId(context: Context?, clientid: String?) {
        Log.i("cid", clientid ?: "")
        Log.i(TAG, "onReceiveClientId -> clientid = $clientid")
        SPUtils.put("pushId", clientid)
        clientid?.let {
            noticeService(it)
        }
    }

    /**
     * Shared by every noticeService call, including the retries it launches.
     */
    private var repeatCount = 0

    // 上报推送 id，失败时最多重试 3 次
    private fun noticeService(cid :String){
        // Runs on the IO dispatcher. The request sends the value stored under "pushId", not the
        // cid argument. A failure with repeatCount below 3 increments it and launches another
        // attempt. Four straight failures take the count through 1, 2 and 3, then reset it to 0,
        // so at most four attempts are made. A success also resets the count.
        GlobalScope.launch(Dispatchers.IO) {

            var result = invokeIOSafety2 {
                getApiServer(PushApi::class.java).pushChannelUser(SPUtils.get("pushId", ""))
            }

            if (result.isSuccessful()) {
                repeatCount = 0
            } else {
                if (repeatCount < 3) {
                    repeatCount++
                    noticeService(cid)
                } else {
                    repeatCount = 0
                }
            }

        }
    }

    override fun onReceiveOnlineState(p0: Context?, p1: Boolean) {
    }


    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
        Log.i("notixx", "onReceiveCommandResult:  ")
    }

    companion object {
        /**
         * Resolves to "NotificationService" and is used as the log tag.
         */
        val TAG: String = NotificationService::class.java.simpleName
    }
}
