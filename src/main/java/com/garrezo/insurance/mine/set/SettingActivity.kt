/*
 * Settings screen that shows the signed-in user's masked phone number, WeChat binding, nickname,
 * avatar and logout, plus a fixed list of general setting rows. Changing the avatar follows one
 * chain: requestCameraPermission leads to requestPermissionResult, which opens the camera/album
 * chooser. TakePhoto then crops and compresses the image and reports to takeSuccess, which calls
 * uploadAvatar and finally mergeHead, handing the URL to SetVM. WeChat binding comes back as a
 * local bus event: wxBindObserver passes the auth data to SetVM.wxBind, and SetVM's bindInfo then
 * triggers updateUserInfo to redraw the user section. The TakePhoto instance has to receive the
 * activity's create, save-state, result and permission callbacks. Each forwarder reaches it
 * through takePhotoInstance, which also resets its crop and compression settings on every read.
 */
package com.garrezo.insurance.mine.set

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.switchmaterial.SwitchMaterial
import com.jph.takephoto.app.TakePhoto
import com.jph.takephoto.app.TakePhotoImpl
import com.jph.takephoto.compress.CompressConfig
import com.jph.takephoto.model.CropOptions
import com.jph.takephoto.model.InvokeParam
import com.jph.takephoto.model.TContextWrap
import com.jph.takephoto.model.TResult
import com.jph.takephoto.permission.InvokeListener
import com.jph.takephoto.permission.PermissionManager
import com.jph.takephoto.permission.TakePhotoInvocationHandler
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.sina.lib.network.buildHeadersMap
import com.sina.lib.share.ShareProxyAPIFactory
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.push.PushHelper
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.CacheDataManager
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.setSingleClickListener
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.mine.R
import com.garrezo.insurance.mine.vm.SetVM
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils
import com.yanzhenjie.permission.AndPermission

import java.io.File

import org.json.JSONException
import org.json.JSONObject

/**
 * As TakeResultListener it receives the picker outcomes in takeSuccess, takeFail and takeCancel.
 * As InvokeListener it answers TakePhoto's permission checks in invoke.
 */
class SettingActivity : BaseActivity(), TakePhoto.TakeResultListener, InvokeListener {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Lazy, so the ViewModel is first created in wxBindObserver during onCreate.
     * ViewModelProvider(this) scopes it to this activity.
     */
    private val setVM: SetVM by lazy {
        ViewModelProvider(this)[SetVM::class.java]
    }

    /**
     * Only updateUserInfo sets this, when the profile has a non-blank wxUnionid, and nothing here
     * resets it. The WeChat event handler reads it to skip wxBind for an already bound account.
     */
    private var bindWx = false

    /**
     * Request code 0x11 (17) for ModifyNameActivity. onActivityResult matches it before copying
     * the returned "userName" into the nickname view.
     */
    private val nameRequestCode = 0x00011
    /**
     * Set when the album or camera path starts, and cleared by mergeHead, takeFail and takeCancel.
     */
    private var isFromUpLoadImage = false

    /**
     * 是否正在图片上传
     */
    private var isProgressing = false


    /**
     * 拍照管理类
     */
    private var mTakePhoto: TakePhoto? = null

    /**
     * (拍照/相册)选择框
     */
    private var mLcsChoosePhotoPopWindow: LcsChoosePhotoPopWindow? = null

    /**
     * 当前图片文件
     */
    private var mUri: Uri? = null

    /**图片裁剪配置**/
    private var cropOptions: CropOptions? = null
    /**
     * Read as both the crop output width and height on every read of takePhotoInstance. Nothing in
     * this class assigns it beyond its initial 0.
     */
    private var size = 0

    /**
     * Holds the TakePhoto call whose permission check returned WAIT. onRequestPermissionsResult
     * hands it back to PermissionManager so that call can be resumed.
     */
    private var invokeParam: InvokeParam? = null
    /**
     * TakePhoto gets the saved bundle before the base class runs. The content view is set before
     * updateUserInfo and updateSystemInfo, because both look up views in it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts the trace that activityCreateEndIns closes at the end of this method.
        NBSTraceEngine.startTracing(javaClass.name)
        // Reading the getter here creates the TakePhoto instance. The chooser callbacks later use
        // the mTakePhoto field directly, so it must already be non-null by then.
        val takePhoto = takePhotoInstance
        takePhoto?.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        setupToolbar("设置")

        findViewById<SwitchMaterial>(R.id.swFloatSet).isChecked = UserSystem.isFloat
        // The switch starts from UserSystem.isFloat, and each toggle writes the new value straight
        // back to it.
        findViewById<SwitchMaterial>(R.id.swFloatSet).setOnCheckedChangeListener { buttonView, isChecked ->
            UserSystem.isFloat = isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        updateSystemInfo()
        updateUserInfo()
        wxBindObserver()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Both save-state overloads give the bundle to TakePhoto before the base class saves it.
     * TakePhoto's state is therefore stored whichever overload the framework calls.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        val takePhoto = takePhotoInstance
        takePhoto?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val takePhoto = takePhotoInstance
        takePhoto?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Every result goes to TakePhoto first, for its camera, gallery and crop requests. After that,
     * only a RESULT_OK reply to nameRequestCode updates the nickname.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val takePhoto = takePhotoInstance
        takePhoto?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == nameRequestCode && resultCode == RESULT_OK) {
            // If the intent or the extra is missing, the text is set to null and the view shows
            // nothing.
            findViewById<TextView>(R.id.tvUserNickName).text = data?.getStringExtra("userName")
        }
    }

    /**
     * Runs from onCreate and again after every bindInfo change, replacing the click listeners each
     * time. When logged out, the phone, WeChat and logout rows are hidden and no listeners are
     * attached.
     */
    private fun updateUserInfo() {
        if (UserSystem.isLogin()) {
            val userInfo = UserSystem.userInfo
            // Masks the middle four digits of any 3+4+4 digit run. For example, 13812345678
            // becomes 138****5678, while a shorter number is left unchanged.
            findViewById<TextView>(R.id.tvPhoneNumber).text = UserSystem.userInfo?.phone?.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
            // isNullOrBlank is also true when userInfo is null, so a missing profile is treated as
            // unbound.
            if (userInfo?.wxUnionid.isNullOrBlank()) {       // 未绑定微信
                visible(findViewById<ImageView>(R.id.ivArrow))
                findViewById<LinearLayout>(R.id.llWeChatBind).setSingleClickListener {
                    // A false return is reported as WeChat not being installed. The authorization
                    // result arrives later as the "qijianbao_wx_login" event handled in
                    // wxBindObserver.
                    if (ShareProxyAPIFactory.createWXFunction().wxLogin(this)) {
                        Log.d("LcsApp", "==weChatAuth()")
                    } else {
                        toast("您尚未安装微信,无法绑定")
                    }
                }
                findViewById<TextView>(R.id.tvName).text = "去绑定"
            } else {                                // 绑定微信
                bindWx = true
                // A disabled row does not dispatch clicks, so the bind listener set during an
                // earlier unbound pass can no longer start a login.
                findViewById<LinearLayout>(R.id.llWeChatBind).isEnabled = false
                gone(findViewById<ImageView>(R.id.ivArrow))
                findViewById<TextView>(R.id.tvName).text = userInfo?.name
                // Shows the profile image in the WeChat row as a circle, with the default header
                // drawable as its fallback.
                ImageLoadFactory.getImageLoader().loadImage(findViewById(R.id.ivIcon),
                        userInfo?.image,
                        ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans), R.drawable.ic_counsellor_default_header)
            }
            findViewById<TextView>(R.id.tvUserNickName).text = userInfo?.name

            findViewById<LinearLayout>(R.id.llNameModify).setOnClickListener {
                startActivityForResult(Intent(this, ModifyNameActivity::class.java), nameRequestCode)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Both branches report the click to analytics. Only the second one goes on to request
            // permissions.
            findViewById<LinearLayout>(R.id.llAvatarModify).setOnClickListener {
                if (isProgressing) {
                    // 防止用户连续点击 造成图片被连续选择
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                requestCameraPermission()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            findViewById<TextView>(R.id.btnLoginOutBind).setOnClickListener {
                // Confirming clears the session through UserSystem.loginOut and then closes this
                // screen. Cancelling just dismisses the dialog.
                AlertDialog.Builder(this)
                        .setTitle("确认要退出示例APP吗？")
                        .setNegativeButton("取消") { di, _ ->
                            di?.cancel()
                        }
                        .setPositiveButton("退出") { _, _ ->
                            UserSystem.loginOut()
                            finish()
                        }
                        .create()
                        .show()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            gone(findViewById<LinearLayout>(R.id.llPhoneBind))
            gone(findViewById<LinearLayout>(R.id.llWeChatBind))
            gone(findViewById<TextView>(R.id.btnLoginOutBind))
        }
    }

    /**
     * 获得TakePhoto实例
     */
    private val takePhotoInstance: TakePhoto?
        get() {
            // Crop options are rebuilt from the current size on every read, asking TakePhoto not
            // to use its built-in cropper.
            cropOptions = CropOptions.Builder()
                    .setOutputX(size)
                    .setOutputY(size)
                    .setWithOwnCrop(false)
                    .create()
            // Created once and wrapped by TakePhotoInvocationHandler, so each TakePhoto call
            // passes through invoke() for a permission check first.
            if (mTakePhoto == null) {
                mTakePhoto = TakePhotoInvocationHandler
                        .of(this)
                        .bind(TakePhotoImpl(this, this)) as TakePhoto
            }
            //拍照压缩配置
            val compressConfig = CompressConfig.Builder().setMaxSize(500 * 1024).create()
            // Compression is re-enabled on every read with a limit of 500 * 1024 = 512000 bytes.
            // takeSuccess therefore reads compressPath.
            mTakePhoto?.onEnableCompress(compressConfig, true)
            return mTakePhoto
        }

    /**
     * 请求权限(相机权限+存储权限)
     */
    private fun requestCameraPermission() {

        // Both chooser paths write into the public Pictures directory, so storage access is
        // requested together with the camera.
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // When every permission is already granted, the runtime request is skipped and the chooser
        // opens directly.
        if (AndPermission.hasPermissions(this, permissions)) {
            requestPermissionResult(true)
        } else {
            AndPermission.with(this).runtime().permission(permissions)
                .onDenied { data: MutableList<String> ->
                    requestPermissionResult(false)
                }
                .onGranted { data: MutableList<String> ->
                    requestPermissionResult(true)
                }
                .start()
        }

    }

    /**
     * The chooser is built on the first granted request and reused after that. A denial only shows
     * a toast pointing to the app's permission settings.
     */
    private fun requestPermissionResult(isSucceed: Boolean) {
        if (isSucceed) {
            if (mLcsChoosePhotoPopWindow == null) {
                mLcsChoosePhotoPopWindow = LcsChoosePhotoPopWindow(this, object : LcsChoosePhotoPopWindow.LcsChoosePhotoPopWindowCallBack {
                    override fun choosePhotoFromAlbum() {
                        isFromUpLoadImage = true
                        // Names the target after the current time, e.g.
                        // Pictures/temp/1700000000000.jpg. mkdirs creates the temp folder if it is
                        // missing.
                        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/temp/" + System.currentTimeMillis() + ".jpg")
                        if (!file.parentFile.exists()) file.parentFile.mkdirs()
                        // mUri is the crop output file, and cropOptions comes from the last read
                        // of takePhotoInstance.
                        mUri = Uri.fromFile(file)
                        LogUtils.i("TakePhoto1" + mUri?.path)
                        mTakePhoto?.onPickFromGalleryWithCrop(mUri, cropOptions)
                    }

                    override fun TakePhoto() {
                        isFromUpLoadImage = true
                        // Builds the output file the same way as the album path, but hands it to
                        // the camera capture with crop.
                        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/temp/" + System.currentTimeMillis() + ".jpg")
                        if (!file.parentFile.exists()) file.parentFile.mkdirs()
                        mUri = Uri.fromFile(file)
                        LogUtils.i("TakePhoto" + mUri?.path)
                        mTakePhoto?.onPickFromCaptureWithCrop(mUri, cropOptions)
                    }
                })
            }
            mLcsChoosePhotoPopWindow?.show()
        } else {
            Toast.makeText(
                this,
                "App申请的权限已被拒绝,为了更好的APP体验，请进入设置--权限管理打开相关权限",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Registers two listeners: the ViewModel's bind result and the WeChat authorization event from
     * the local bus.
     */
    private fun wxBindObserver() {
        // A bind or profile result from the view model redraws the user section from UserSystem;
        // updateUserInfo marks the account as bound once the user has a wxUnionid, so a failed
        // bind or a profile change leaves it to be bound.
        setVM.bindInfo.observe(this) {
            updateUserInfo()
        }

        // Tied to lifecycle, so events stop arriving once the activity is destroyed.
        LocalEventBus.observe("qijianbao_wx_login", lifecycle) {
            val type = it.getIntExtra("type", -1)
            val errCode = it.getIntExtra("errCode", -1)
            val data = it.getStringExtra("data")

            // Only type 0 is handled; other types are ignored. A missing errCode defaults to -1
            // and therefore shows the cancel toast.
            if (type == 0) {
                when (errCode) {
                    0 -> {
                        if (!bindWx) {
                            // errCode 0 means success. The data extra is then required, and the !!
                            // throws if it is absent.
                            setVM.wxBind(data!!)
                        }
                    }
                    -1 -> {
                        toast("取消授权")
                    }
                    else -> {
                        val errMsg = runCatching {
                            "授权失败(ERR:%1$errCode)"
                        }.getOrNull()
                        val msg = if (TextUtils.isEmpty(errMsg)) {
                            "授权失败(ERR:$errCode)"
                        } else {
                            errMsg
                        }
                        if (msg != null) {
                            toast(msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows are inflated with llContent as parent for layout params but not attached. Each one is
     * added explicitly and followed by a divider view.
     */
    private fun updateSystemInfo() {

        val mData =   listOf(
            CommonTitle("相关协议", ""),
            CommonTitle("账号管理", ""),
            CommonTitle("清除缓存", ""),
            CommonTitle("开启/关闭推送功能", ""),
            CommonTitle("用户反馈", "")
        )

        mData.forEach { d ->
            val view = LayoutInflater.from(this).inflate(R.layout.layout_setting_item, findViewById<LinearLayout>(R.id.llContent), false)

            view.findViewById<TextView>(R.id.tvText).text = d.title
            view.setSingleClickListener {
                // The action is picked by title text, and the five titles above each have their
                // own branch. The else branch opens the row's url as a link route.
                when (d.title) {
                    "清除缓存" -> {
                        // The cache is cleared on the click thread before the success toast
                        // appears.
                        CacheDataManager.clearAllCache()
                        toast("清理成功")
                    }
                    "用户反馈" -> {
                        to(Route(null, "feedback"))
                    }
                    "相关协议" -> {
                        startActivity(Intent(view.context, RelatedProtocolActivity::class.java))
                    }
                    "账号管理" -> {
                        startActivity(Intent(view.context, AccountManagerActivity::class.java))
                    }
                    "开启/关闭推送功能" -> {
                        PushHelper.startPushSetting(this)
                    }
                    else -> {
                        to(Route(RouterPath(r_id = d.url),
                            "link"))
                    }
                }
            }
            findViewById<LinearLayout>(R.id.llContent).addView(view)
            findViewById<LinearLayout>(R.id.llContent).addView(LayoutInflater.from(this).inflate(R.layout.view_line, findViewById<LinearLayout>(R.id.llContent), false))
        }
    }

    /**
     * url is nullable, and every row built in updateSystemInfo passes an empty string.
     */
    data class CommonTitle(val title: String, val url: String?)

    /**
     * compressPath is available because compression is enabled in takePhotoInstance. A null result
     * throws at the !!.
     */
    override fun takeSuccess(result: TResult?) {
        uploadAvatar(result!!.image.compressPath)
    }

    private fun uploadAvatar(path: String?) {
        // A null or empty path stops with a "picture does not exist" toast, and nothing is sent.
        if (TextUtils.isEmpty(path)) {
            toast("图片不存在")
            return
        }
        //图片上传
        val file = File(path)
        // Sends the file as the "filename" part together with the headers from buildHeadersMap.
        // The reply is handled on the UI thread.
        val headParams = buildHeadersMap()
        val mHttpUtil = HttpPostUtil(this, "https://upload.example/" + "upload", headParams)
        mHttpUtil.addFileParameter("filename", file)
        mHttpUtil.sendAsync(object : HttpPostUtil.HttpPostUploadFinishCallback {
            override fun uploadFinish(jsonObject: Map<String, Any>?) = runOnUiThread {
                // A missing "data" entry becomes the string "null". JSONObject("null") then throws
                // JSONException, which is caught, and nothing is shown.
                val t = jsonObject?.get("data").toString()
                if (!TextUtils.isEmpty(t)) {
                    try {
                        val jsonObject2 = JSONObject(t)
                        // opt plus toString lets a numeric Code 0 match "0" just like the string
                        // "0".
                        val uploadCode = jsonObject2.opt("Code").toString()
                        val uploadData = jsonObject2.opt("Data").toString()
                        if ("0" == uploadCode && !TextUtils.isEmpty(uploadData)) {
                            // The new avatar is shown before mergeHead asks the ViewModel to save
                            // it to the profile.
                            ImageLoadFactory.getImageLoader().loadImage(findViewById(R.id.ivUserAvatar),
                                    uploadData,
                                    ImageLoader.TransFormType(ImageLoader.TransFormEnum.CircleTrans), R.drawable.ic_counsellor_default_header)
                            mergeHead(uploadData)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * 合并头像
     *
     * @param imageUrl 头像路径
     */
    fun mergeHead(imageUrl: String) {
        // Only the avatar is passed; the name is left to updateNameOrAvatar's default.
        setVM.updateNameOrAvatar(avatar = imageUrl)
        isFromUpLoadImage = false
    }

    /**
     * Failure is only logged; the user sees no message.
     */
    override fun takeFail(result: TResult?, msg: String?) {
        LogUtils.i("takeSuccess2")
        isFromUpLoadImage = false
    }

    override fun takeCancel() {
        LogUtils.i("takeSuccess3")
        isFromUpLoadImage = false
    }

    /**
     * TakePhotoInvocationHandler calls this before each TakePhoto operation. A WAIT result means a
     * runtime request is pending, so the call is kept for onRequestPermissionsResult.
     */
    override fun invoke(invokeParam: InvokeParam?): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam!!.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            this.invokeParam = invokeParam
        }
        return type
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionManager turns the raw grant results into a type. handlePermissionsResult then
        // resumes or drops the stored invokeParam.
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Each lifecycle override below brackets super with the tracing calls, begin before it and
        // end after, so the measured time covers the base class work.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Marks the activity as stopped for the application state monitor before the base class
        // runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }
}
