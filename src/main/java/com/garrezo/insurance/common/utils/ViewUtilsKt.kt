/*
 * Extension and top-level helpers for Android views, screen metrics, unit conversion, click
 * handling, number formatting and clickable text spans. Several helpers enlarge a child's touch
 * area by installing a TouchDelegate on its parent; the sizes are measured in a post callback so
 * they are taken after layout. Screen and unit helpers read the system Resources display metrics
 * rather than a per-activity context. Two click paths guard against repeated taps: an actor that
 * drops taps while the previous action is still running, and a shared timestamp that isFastClick
 * checks and updates on every call.
 */
package com.garrezo.insurance.common.utils

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.Surface
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.ViewGroupUtils
import androidx.core.view.WindowCompat
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.user.ConfigUtil
import java.text.DecimalFormat
import java.util.UUID
import java.util.regex.Pattern
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.actor

/**
 * Grows this view's touch area by dx horizontally and dy vertically on each side, through one
 * shared delegate on the parent, so several children of the same parent can each be expanded.
 */
fun View.expand(dx: Int, dy: Int) {
    val delegatingView = this


    // Holds one expanded rectangle per child view, in parent coordinates. A touch goes to the
    // child whose rectangle the ACTION_DOWN landed in, and the rest of that gesture follows it
    // there.
    class MultiTouchDelegate(rect: Rect? = null, delegateView: View) : TouchDelegate(rect, delegateView) {
        /**
         * mutableMapOf keeps insertion order, so where rectangles overlap, the child registered
         * first wins the touch.
         */
        val delegateViewMap: MutableMap<View, Rect> = mutableMapOf()

        /**
         * The child chosen at ACTION_DOWN. It is cleared only on ACTION_CANCEL, and later moves
         * and the up event keep going to it.
         */
        private var delegateView: View? = null

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val x = event.x.toInt()
            val y = event.y.toInt()

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> delegateView = findDelegateViewUnder(x, y)
                MotionEvent.ACTION_CANCEL -> delegateView = null
            }

            return delegateView?.let {
                // Moves the event to the child's centre so the child's own bounds check accepts
                // it, even when the finger is outside the child in the expanded margin.
                event.setLocation(it.width / 2f, it.height / 2f)

                it.dispatchTouchEvent(event)
            } ?: false
        }

        /**
         * Returns the first registered child whose rectangle contains the point, or null so the
         * event is not consumed.
         */
        private fun findDelegateViewUnder(x: Int, y: Int): View? {
            return delegateViewMap.firstNotNullOfOrNull { entry ->
                if (entry.value.contains(x, y)) {
                    entry.key
                } else {
                    null
                }
            }
        }
    }

    (this.parent as? ViewGroup)?.let { viewGroup ->
        if (viewGroup.touchDelegate == null) {
            // Installs the delegate only when the parent has none. If the parent already holds a
            // plain TouchDelegate, the safe cast below fails and the rectangle is never stored.
            viewGroup.touchDelegate = MultiTouchDelegate(rect = null, delegateView = this)
        }

        // Posted so the descendant rectangle is read after layout. Calling again for the same view
        // replaces its rectangle in the map.
        delegatingView.post {
            val rect = Rect()
            ViewGroupUtils.getDescendantRect(viewGroup, delegatingView, rect)

            // Negative insets enlarge the rectangle. For example, dx = 10 turns left 50 and right
            // 100 into 40 and 110.
            rect.inset(-dx, -dy)

            (viewGroup.touchDelegate as? MultiTouchDelegate)?.delegateViewMap?.put(delegatingView, rect)
        }
    }
}

/**
 * 获取屏幕宽度
 */
val screenWidth: Int get() = Resources.getSystem().displayMetrics.widthPixels

/**
 * 获取屏幕高度
 */
val screenHeight: Int
    get() {
        val resources = Resources.getSystem()
        val size = arrayOfNulls<Point>(2)
        // On tall displays this returns the real display height, which includes system bars.
        // Otherwise it returns the display metrics height. The index picks a slot for the current
        // orientation, but the array is created on each access.
        val isAll = isAllScreenDevice(Injector.applicationContext)
        if (isAll) {
            val orientation = resources.configuration?.orientation
            val index = if (orientation == Configuration.ORIENTATION_PORTRAIT) 0 else 1
            size[index] = size[index] ?: run {
                val wm = Injector.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val realSize = Point()
                display.getRealSize(realSize)
                realSize
            }
            return size[index]?.y ?: 0
        }
        return Resources.getSystem().displayMetrics.heightPixels
    }

private fun isAllScreenDevice(applicationContext: Context): Boolean {
    val windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val point = Point()
    display.getRealSize(point)

    val longer: Float
    val shorter: Int
    if (point.x < point.y) {
        longer = point.x.toFloat()
        shorter = point.y
    } else {
        longer = point.y.toFloat()
        shorter = point.x
    }
    // Divides the larger real-size side by the smaller. For example, 2340 / 1080 ≈ 2.17 gives
    // true, and 1920 / 1080 ≈ 1.78 gives false.
    if ((shorter / longer) >= 1.97f) {
        return true
    }
    return false
}

/**
 * 获取屏幕状态栏高度
 */
val statusBarHeight: Int
    get() {
        val res = Resources.getSystem()
        // Looks up the framework dimen by name. If the identifier resolves to 0,
        // getDimensionPixelSize throws Resources.NotFoundException.
        val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
        return res.getDimensionPixelSize(resourceId)
    }

@JvmName("statusBarHeightNow")
fun getStatusBarHeight(): Int = statusBarHeight

/**
 * 获取当前屏幕方向
 */
fun getScreenOrientation(context: Context): Int {
    val activity = context as Activity
    val rotation = activity.windowManager.defaultDisplay.rotation
    val dm = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(dm)
    val width = dm.widthPixels
    val height = dm.heightPixels
    // The device's natural orientation is portrait when it is taller than wide at rotation 0/180,
    // or wider than tall at 90/270. Example: 2340×1080 metrics at ROTATION_90 counts as natural
    // portrait, so the result is LANDSCAPE.
    return if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width ||
        (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height
    ) {
        // 自然方向为竖屏的设备
        when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    } else {
        // 自然方向为横屏的设备
        when (rotation) {
            Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}


/**
 * Wraps the lambda in OnSingleClickListener, so filtering of repeated taps happens there and block
 * only runs for taps it lets through.
 */
inline fun View.setSingleClickListener(crossinline block: (View) -> Unit) {
    setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
            block(view)
        }
    })
}

/**
 * A null listener still installs the wrapper; taps are then accepted and do nothing.
 */
fun View.setSingleClickListener(listener: View.OnClickListener?) {
    setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
            listener?.onClick(view)
        }
    })
}

/**
 * View的可见性切换
 */
fun View.flipVisibility() {
    // INVISIBLE is left unchanged; only GONE and VISIBLE swap.
    if (this.visibility == View.GONE) {
        this.visibility = View.VISIBLE
    } else if (this.visibility == View.VISIBLE) {
        this.visibility = View.GONE
    }
}

/**
 * View的可见性切换visible和invisible
 */
fun View.flipInvisibility() {
    // GONE is left unchanged; only INVISIBLE and VISIBLE swap.
    if (this.visibility == View.INVISIBLE) {
        this.visibility = View.VISIBLE
    } else if (this.visibility == View.VISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

fun View.gone() {
    // Writes the visibility only when it differs from the current value.
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

fun View.visible() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

/**
 * Top-level wrappers give Java callers distinct static names for the extension functions and
 * properties.
 */
@JvmName("goneOf")
fun gone(view: View) = view.gone()

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

@JvmName("flipVisibilityOf")
fun flipVisibility(view: View) = view.flipVisibility()

@JvmName("screenWidthOf")
fun getScreenWidth() = screenWidth

@JvmName("screenHeightOf")
fun getScreenHeight() = screenHeight

fun View.invisible() {
    if (this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

/**
 * 统一toast弹框
 */
fun String.toast() {
    Tips.show(this)
}

@JvmName("toastOf")
fun toast(message: String) = message.toast()

/**
 * The Float variants keep the fraction. For example, 1.5f at density 3.0 gives 4.5f.
 */
fun Float.dp2pxF(): Float {
    val scale = Resources.getSystem().displayMetrics.density
    return this * scale
}

fun Float.sp2pxF(): Float {
    // scaledDensity includes the user's font-size setting, so the same sp value grows when system
    // text is enlarged.
    val fontScale = Resources.getSystem().displayMetrics.scaledDensity
    return this * fontScale
}

/**
 * The conversion truncates toward zero. For example, 10 dp at density 2.75 gives 27.5, which
 * becomes 27.
 */
fun Int.dp2px(): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (this * scale).toInt()
}

fun Float.dp2px(): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (this * scale).toInt()
}

@JvmName("dp2pxOf")
fun dp2px(dp: Int): Int = dp.dp2px()

@JvmName("dp2pxOf")
fun dp2px(dp: Float): Int = dp.dp2px()

fun Float.sp2px(): Int {
    val fontScale = Resources.getSystem().displayMetrics.scaledDensity
    return (this * fontScale).toInt()
}


/**
 * Each call creates a new actor on the main dispatcher. Its channel has no buffer, so a tap sent
 * while action is still suspended is dropped instead of queued.
 */
fun View.onClick(action: suspend (View) -> Unit) {

    //利用协程功能构建出 防抖View点击事件
    //actor 注意操作符，SendChannel，ReceiveChannel
    val eventActor = GlobalScope.actor<View>(Dispatchers.Main) {

        //遍历channel监听消息
        for (view in channel) {
            action(view)
        }
    }

    //设置原生的OnClickListener接口，并offer发送事件
    setOnClickListener {
        // trySend does not suspend. Its failure result is ignored, which is how duplicate taps are
        // discarded; the click is still reported to tracking either way.
        eventActor.trySend(it)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

@JvmName("hapticAnimOf")
fun hapticAnim(view: View) = view.hapticAnim()

/**
 * Plays a virtual-key vibration that ignores both view and global haptic settings. It then shakes
 * the view horizontally to -20, +20 and -20 px before returning to 0, with offsets in pixels
 * rather than dp.
 */
fun View.hapticAnim() {
//震动
    performHapticFeedback(
        HapticFeedbackConstants.VIRTUAL_KEY,
        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
    )
//动画
    ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_X,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.2f, -20f),
            Keyframe.ofFloat(0.6f, 20f),
            Keyframe.ofFloat(0.9f, -20f),
            Keyframe.ofFloat(1f, 0f)
        )
    ).apply {
        // 300 ms in total; the keyframe fractions place the peaks at 60, 180 and 270 ms.
        duration = 300
        interpolator = AccelerateDecelerateInterpolator()
    }.start()
}

/**
 * @param [window] 即getWindow方法获取到的window
 */
fun setActivityTranslucent(root: View, window: Window) {
    /**
     * 该函数等于 window.setDecorFitsSystemWindows(decorFitsSystemWindows)
     * 为true，即为正常模式，状态栏不透明，并占据空间；为false，即为状态栏透明，内容充满全屏的效果`
     */
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // 设置状态栏颜色为透明色
    window.statusBarColor = 0
    // 设置为非深色模式
    val controller = WindowCompat.getInsetsController(window, root)
    // 要根据自定义背景颜色更改状态栏文本颜色
    controller?.isAppearanceLightStatusBars = true
}

fun String.getNumberFromString(): String {
    // Takes the first run of digits with an optional fraction. For example, "保费12.50元" gives
    // "12.50", ".5" gives "5", and text with no digit comes back unchanged.
    val pattern = Pattern.compile("[0-9]+\\.?[0-9]*")
    val matcher = pattern.matcher(this)
    if (matcher.find()) {
        return matcher.group(0) ?: this
    }
    return this
}


/**
 * 小于100万保留两位小数，更大的数值以万、亿、万亿为单位显示
 */
fun Double.formatData(): String {
    // Ranges use abs(), so negative values are bucketed by magnitude and keep their sign in the
    // output.
    if (this == 0.0) return "0.0"
    val df = DecimalFormat("#.00")
    val sb = when {
        //小于100万 保留两位小数
        abs(this) < 1_000_000.0 -> {
            df.format(this)
        }
        //100万-1亿 以万为单位
        abs(this) < 100_000_000.0 -> {
            // Example: 2,345,678.0 divided by 10,000 is 234.5678, which prints as "234.57万".
            return "${df.format(this / 10_000.0)}万"
        }
        //1亿-10亿
        abs(this) < 1_000_000_000.0 -> {
            return "${df.format(this / 100_000_000.0)}亿"
        }
        //10亿-100亿
        abs(this) < 10_000_000_000.0 -> {
            // Example: 1,500,000,000.0 divided by 100,000,000 is 15.0, which prints as "15.0亿"
            // with this one-decimal pattern.
            return "${DecimalFormat("#.0").format(this / 100_000_000.0)}亿"
        }
        //100亿-1万亿
        abs(this) < 1_000_000_000_000.0 -> {
            return "${DecimalFormat("#").format(this / 100_000_000.0)}亿"
        }
        //1万亿-10万亿
        abs(this) < 10_000_000_000_000.0 -> {
            return "${df.format(this / 1_000_000_000_000.0)}万亿"
        }
        //10万亿-100万亿
        abs(this) < 100_000_000_000_000.0 -> {
            return "${DecimalFormat("#.0").format(this / 1_000_000_000_000.0)}万亿"
        }
        //100万亿及以上
        else -> {
            return "${DecimalFormat("#").format(this / 1_000_000_000_000.0)}万亿"
        }
    }
    return sb
}

/**
 *  整数不显示小数点 小数保留两位小数
 */
fun Double.formatDouble(): String {
    return if (this == 0.0) {
        "0"
    } else {
        // Trailing zeros are dropped. For example, 3.0 gives "3", 3.10 gives "3.1" and 3.456 gives
        // "3.46".
        val df = DecimalFormat("#.##")
        df.format(this)
    }
}

fun getRandom(): String {
    return UUID.randomUUID().toString()
}

/**
 * 防止快速点击
 */
private var lastClickTime: Long = 0L


/**
 * Returns true when at least 600 ms have passed since the previous call from any caller. The
 * timestamp is updated on every call, including rejected ones.
 */
fun isFastClick(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    if (currentClickTime - lastClickTime >= 600) {
        flag = true
    }
    lastClickTime = currentClickTime
    return flag
}

/**
 * Scales the drawable so its width fills the display width. With ScaleType MATRIX it is anchored
 * at the top-left, and any extra height is cut off at the bottom.
 */
fun ImageView.fitTop(@DrawableRes id: Int) {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val width = windowManager.defaultDisplay.width
    //应当考虑手机宽度变化 再因为宽度撑满 高度一定会显示
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // With inJustDecodeBounds only the size and density fields are filled in; no bitmap is kept.
    NBSBitmapFactoryInstrumentation.decodeResource(resources, id, options)
    // Scale = display width × inDensity / (outWidth × inTargetDensity). For example, width 1080,
    // outWidth 720 and equal densities give 1.5.
    val densityScale =
        (width.toFloat() * options.inDensity.toFloat() / (options.outWidth.toFloat() * options.inTargetDensity.toFloat()))
    setImageResource(id)
    //关键
    scaleType = ImageView.ScaleType.MATRIX
    val matrix = Matrix()
    matrix.setScale(densityScale, densityScale)
    imageMatrix = matrix
}

fun TextView.protocolBuild(separate: Boolean = false, callBack: () -> Unit) {
    val ssb = SpannableStringBuilder().apply {
        append("请阅读并同意")
        append(createClickSpan("《用户协议》") {
            // Each link opens a "link" route whose id comes from the loaded config. The id is null
            // when the config or its setting is absent.
            com.garrezo.insurance.common.router.to(
                Route(
                    params = RouterPath(
                        r_id = ConfigUtil.getQJConfig()?.setting?.userPro
                    ),
                    rname = "link"
                )
            )
        })
        append(createClickSpan("《个人信息保护指引》") {
            com.garrezo.insurance.common.router.to(
                Route(
                    params = RouterPath(
                        r_id = ConfigUtil.getQJConfig()?.setting?.privacyPolicy
                    ),
                    rname = "link"
                )
            )
        })
    }
    text = ssb
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The whole text is coloured, but the clickable range skips the first and last characters, such as
 * the 《》 brackets. The text therefore needs at least two characters, or the span range is invalid.
 */
fun createClickSpan(
    text: String,
    textColor: Int = Color.parseColor("#1F80FF"),
    callBack: () -> Unit
): SpannableString {
    val ss = SpannableString(text)
    ss.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            NBSActionInstrumentation.onClickEventEnter(widget, this)
            callBack.invoke()
            (widget as TextView).highlightColor = Color.TRANSPARENT
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Removes the default link underline while keeping the other ClickableSpan drawing
            // state.
            ds.isUnderlineText = false
        }
    }, 1, text.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    ss.setSpan(
        ForegroundColorSpan(textColor),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return ss
}

@JvmName("expandHotRectOf")
fun expandHotRect(view: View, d: Int) = view.expandHotRect(d)

/**
 * @param d:上下左右共扩大的D值。
 */
fun View.expandHotRect(d: Int) {
    (this.parent as View).post {
        val rect = Rect()
        this.isEnabled = true
        this.getHitRect(rect)
        rect.top -= d
        rect.bottom += d
        rect.left -= d
        rect.right += d
        // A new TouchDelegate replaces whatever the parent had, so only the last child expanded
        // this way on a parent keeps its larger area.
        val touchDelegate = TouchDelegate(rect, this)
        if (this.parent is View) (this.parent as View).touchDelegate = touchDelegate
    }
}

/**
 * 分别指定上下左右反向扩大的值。
 */
fun View.expandHotRect(dl: Int, dt: Int, dr: Int, db: Int) {
    (this.parent as View).post {
        val rect = Rect()
        this.isEnabled = true
        this.getHitRect(rect)
        rect.top -= dt
        rect.bottom += db
        rect.left -= dl
        rect.right += dr
        // Each side is extended separately in parent coordinates. For example, dl = 10 and dr = 0
        // widen the area only to the left.
        val touchDelegate = TouchDelegate(rect, this)
        if (this.parent is View) (this.parent as View).touchDelegate = touchDelegate
    }
}
