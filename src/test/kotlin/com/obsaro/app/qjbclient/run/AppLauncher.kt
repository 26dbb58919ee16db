package com.obsaro.app.qjbclient.run

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.garrezo.lib.utils.SPUtils
import java.io.File
import java.time.Duration
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * Starts the app the way the launcher would (LAUNCHER intent from the manifest), follows the
 * activities it starts as the system would, prints the screen's view tree (and a dialog over it)
 * and writes a PNG. Not a test (no *Test name): run it through [RunApp.main].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // -Dlater: a later start, with what the first one left behind (consent given, guide seen,
        // the first-install login offered), shown once the splash has run its 3 s.
        val later = !System.getProperty("later").isNullOrEmpty()
        if (later) {
            SPUtils.put("user_privacy_protocol", true)
            SPUtils.put("guideShow", true)
            SPUtils.put("is_first_install", false)
        }
        val activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no LAUNCHER activity in the manifest"))
        if (later) {
            // 3500 ms covers the splash's 3 s; then 40 rounds of 50 ms let background answers
            // arrive and their posted work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
            repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        }

        val root = activity.window.decorView
        println("=== ${app.packageName}: ${activity.javaClass.name} \"${activity.title}\" ${root.width}x${root.height}")
        dump(root, 0)
        // The qualifiers give a 360x640 dp screen at xhdpi, which is 720x1280 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            println("=== dialog ${dialog.width}x${dialog.height}")
            dump(dialog, 0)
            canvas.save()
            // The dialog is drawn centred over the screen.
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }

        // -Dscreenshot sets the path, which defaults to target/screen.png.
        val out = File(System.getProperty("screenshot", "target/screen.png"))
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${out.absolutePath} (${out.length()} bytes)")
    }

    private fun dump(v: View, depth: Int) {
        // Views that are not visible are skipped along with their subtrees.
        if (v.visibility != View.VISIBLE) return
        // Ids with no resource entry throw here and are printed without a name.
        val id = if (v.id != View.NO_ID) try { "#" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        // Text is cut to 80 characters so each view stays on one line.
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"${it.toString().take(80)}\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + id + text + " [${v.left},${v.top} ${v.width}x${v.height}]")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    companion object {
        /**
         * Host part: starts the activity of [intent], then each activity it starts in turn, and
         * answers the one in front.
         */
        fun launch(intent: Intent): Activity {
            MqttHost.bind(RuntimeEnvironment.getApplication())
            var activity: Activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get()
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                // Stops at the first activity that starts nothing more once the looper is idle.
                val next = shadowOf(activity).nextStartedActivity ?: return activity
                activity = Robolectric.buildActivity(activityClass(next), next).setup().get()
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<out Activity>
    }
}

object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val server = Backend.start()
        println("=== backend stand-in on 127.0.0.1:${server.port()}, MQTT broker on 127.0.0.1:${Backend.broker.port()}")
        // AppLauncher is run as a JUnit class because Robolectric needs its runner.
        val result = JUnitCore.runClasses(AppLauncher::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        server.stop()
        Backend.broker.stop()
        // The exit code is 0 on success and 1 on any failure, and both servers are stopped first.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
