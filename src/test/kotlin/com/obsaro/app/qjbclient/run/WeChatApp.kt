package com.obsaro.app.qjbclient.run

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.obsaro.app.qjbclient.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Host part: the WeChat app, which Robolectric's device lacks. [install] puts a package
 * "com.tencent.mm" with the signature the WeChat SDK checks and WeChat's SDK provider on the device,
 * so the SDK hands the app's requests to it as on a phone: messages and logins as an activity start
 * to WeChat's entry activity ([requests]), mini-program launches as a query to its provider
 * ([queries]). [respond] answers the app as WeChat does, by starting its WXEntryActivity.
 */
object WeChatApp {
    const val PACKAGE = "com.tencent.mm"
    private const val PROVIDER = "com.tencent.mm.sdk.comm.provider"

    /** Each query made to WeChat's provider: its path and selection arguments. */
    val queries = mutableListOf<Pair<String, List<String?>>>()

    /**
     * Records each query and returns a null cursor. The other operations change nothing.
     */
    class SdkProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String?>?, sortOrder: String?): Cursor? {
            // A null path is stored as "" and missing arguments as an empty list.
            queries += (uri.path ?: "") to (selectionArgs?.toList() ?: emptyList())
            return null
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    fun install(app: Application) {
        // Each test sees only the queries made since its own install.
        queries.clear()
        // The signature is read from the SDK in use, so the installed package matches whatever
        // value that SDK checks.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(signature))
            applicationInfo = ApplicationInfo().apply {
                packageName = PACKAGE
                // Set to the SDK's own Build.SDK_INT, so the installed WeChat reports exactly the
                // level this SDK was built with.
                metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT) }
            }
        })
        // Registers under WeChat's authority, so the SDK's content queries reach SdkProvider.
        Robolectric.setupContentProvider(SdkProvider::class.java, PROVIDER)
    }

    /** The extras of each activity start the SDK sent to WeChat since the last call. */
    fun requests(app: Application): List<Bundle> =
        generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.component?.packageName == PACKAGE }.map { it.extras ?: Bundle() }.toList()

    /** Delivers [resp] to the app's WXEntryActivity the way WeChat does. */
    fun respond(app: Application, resp: BaseResp): Activity {
        // The response is written under the SDK's own bundle keys, and the intent carries them as
        // extras.
        val extras = Bundle().also { resp.toBundle(it) }
        val content = "weixin://sendresp"
        // The content, version and package go into the checksum as well as into their own extras.
        // Changing one of them alone makes the checksum disagree with the intent.
        val sdkVersion = Build.SDK_INT
        val intent = Intent().setClassName(app, WXEntryActivity::class.java.name)
            .putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_wxapi_command_type", resp.type)
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", PACKAGE)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, PACKAGE))
        // setup runs create, start and resume, so the activity handles the response as it does
        // when opened.
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }
}
