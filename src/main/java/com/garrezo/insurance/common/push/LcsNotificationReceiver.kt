/*
 * Handles a tapped push notification by parsing the JSON in the "msgmodel" extra into a
 * PushMsgModel, reporting a click event with its title and following its route when present. A
 * parse failure is caught and dropped, so a bad payload gives neither an event nor navigation.
 */
package com.garrezo.insurance.common.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.garrezo.insurance.common.eventtrack.clickEvent
import com.garrezo.insurance.common.eventtrack.content
import com.garrezo.insurance.common.eventtrack.report
import com.garrezo.insurance.common.eventtrack.title
import com.garrezo.insurance.common.router.to

class LcsNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val msgmodel: String? = intent.getStringExtra("msgmodel")
        val title: String? = intent.getStringExtra("title")
        Log.i("push", "onReceive: $msgmodel")
        try {
            // Gson returns null for a null payload string, so a missing extra skips both the
            // report and the navigation.
            val msgEntry = Gson().fromJson(msgmodel, PushMsgModel::class.java)
            msgEntry?.let {
                clickEvent().title(it.title ?: "无推送标题").content("系统通知_推送点击").report()
                it.route?.to()
            }
        } catch (e: Exception) {
            // malformed payloads are ignored
        }
    }
}
