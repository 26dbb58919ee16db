/*
 * Covers push from consent to notification. Agreeing to the privacy protocol starts push, the
 * client id must reach the backend, and a transmitted message becomes a notification whose tap
 * follows the payload's route. Payloads go to NotificationService as an intent carrying a
 * GTTransmitMessage. StartedServices.run then executes the services the app started. The second
 * test checks that an unparsable payload posts nothing and that the permission prompt opens the
 * app's notification channel settings.
 */
package com.garrezo.insurance.common.push

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garrezo.insurance.common.push.dialog.PushPermissionManage
import com.garrezo.insurance.common.view.AppProtocolsDialog
import com.garrezo.insurance.common.view.DefaultScrollView
import com.garrezo.lib.utils.SPUtils
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTTransmitMessage
import com.obsaro.app.qjbclient.R
import com.obsaro.app.qjbclient.run.AppLauncher
import com.obsaro.app.qjbclient.run.Backend
import com.obsaro.app.qjbclient.run.Routes
import com.obsaro.app.qjbclient.run.StartedServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The Robolectric shadow of the notification manager, fetched on each use, lists every
     * notification the app posted.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun start() {
        Backend.start()
        Routes.restart(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** First run: the user agrees to the privacy protocol, which starts push; the host runs the services push started. */
    private fun startAndAgree(): Activity {
        val front = AppLauncher.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val dialog = (front as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag("AppProtocolsDialog") as AppProtocolsDialog
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val scroll = dialog.requireView().findViewById<DefaultScrollView>(R.id.dsvProtocol)!!
        // Scrolls to the end of the protocol text: the target y is the child's height minus the
        // view's height.
        scroll.scrollTo(0, scroll.getChildAt(0).height - scroll.height)
        dialog.requireView().findViewById<TextView>(R.id.mBtnConfirm)!!.performClick()
        idle()
        StartedServices.run(app)
        return front
    }

    private fun push(payload: String) {
        app.startService(Intent(app, NotificationService::class.java).putExtra(GTIntentService.EXTRA_TRANSMIT_MESSAGE,
            GTTransmitMessage("app", "task-1", "msg-1", app.packageName, SPUtils["pushId", ""], payload.toByteArray())))
        StartedServices.run(app)
    }

    @Test
    fun clientIdReachesTheBackendAndATappedMessageFollowsItsRoute() {
        startAndAgree()
        val cid = SPUtils["pushId", ""]
        assertTrue(cid.isNotEmpty())
        // Polls up to 100 times, 50 ms apart, about five seconds in all, before the assertion
        // below.
        for (i in 0 until 100) {
            if (cid in Backend.server.pushClientIds()) break
            Thread.sleep(50)
        }
        assertTrue(cid in Backend.server.pushClientIds())

        push("""{"title":"新品上线","content":"点击查看","route":{"rname":"app_store","params":null}}""")
        // single fails if the message posted no notification or more than one.
        val notification = notifications.allNotifications.single()
        assertEquals("新品上线", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("点击查看", notification.extras.getString(Notification.EXTRA_TEXT))

        // Drains the activities already started, so only those started by the tap are collected
        // afterwards.
        while (shadowOf(app).nextStartedActivity != null) Unit
        notification.contentIntent.send()
        idle()
        // Collects every activity the tap started; the one with ACTION_VIEW must carry the store
        // address named by the payload's route.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals("market://details?id=com.example.client", opened.single { it.action == Intent.ACTION_VIEW }.dataString)
    }

    @Test
    fun unreadablePayloadIsDroppedAndThePromptOpensNotificationSettings() {
        val front = startAndAgree()
        push("""{"title": oops""")
        assertTrue(notifications.allNotifications.isEmpty())

        // Turns notifications off so that the check below shows its prompt.
        notifications.setNotificationsEnabled(false)
        while (shadowOf(app).nextStartedActivity != null) Unit
        PushPermissionManage.checkPermission(front)
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(app.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))
        assertEquals("com.obsaro.app.qjbclient.channal_id", settings.getStringExtra("android.provider.extra.CHANNEL_ID"))
        // The default is false, so this passes only if the prompt flow stored hasPush as true.
        assertTrue(SPUtils["hasPush", false])
    }
}
