/*
 * Shows bursts of thumb-up icons in an inflated HeartHonorLayout. addPraise with a count starts
 * showPraise when no job is active and otherwise queues the count in mLikeList. Each burst spreads
 * its hearts over a time picked from the count, adding them on the main thread, then starts the
 * next queued count or stops. Detaching the view cancels the running burst.
 */
package com.garrezo.insurance.video.live.ui.view.heart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.garrezo.insurance.video.R
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThumbLikeView : RelativeLayout {

    private val mRandom = Random()
    var heartHonorLayout: HeartHonorLayout? = null
    /**
     * Counts waiting for the current burst to finish, taken oldest first.
     */
    val mLikeList: MutableList<Int> = mutableListOf()

    /**
     * Non-null while a burst runs; addPraise uses this to choose between queuing and starting.
     */
    private var job: Job? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        val rootView = LayoutInflater.from(context.applicationContext)
                .inflate(R.layout.view_live_room_like, this, true)
        heartHonorLayout = rootView.findViewById<View>(R.id.praise_layout) as HeartHonorLayout
    }

    fun addPraise() {
        // Adds one heart at once, without touching the queue or the job.
        heartHonorLayout!!.addHeartDrawable(randomColor())
    }

    fun addPraise(showCount: Int) {
        if (job != null) mLikeList.add(showCount) else showPraise(showCount)
    }

    fun showPraise(showCount: Int) {
        // Fewer than 10 hearts get 2000 ms, 10 to 30 get 5000 ms and more get 8000 ms; for example
        // 20 hearts over 5000 ms arrive every 250 ms.
        val time = when {
            showCount < 10 -> 2000
            showCount <= 30 -> 5000
            else -> 8000
        }
        var sum = time.toLong()
        // Runs on the default dispatcher so the delays do not block the UI; only the view changes
        // go to the main thread.
        job = GlobalScope.launch {
            while (sum > 0 && showCount > 0) {
                // A showCount of zero adds no hearts; with 5 over 2000 ms a heart is added every
                // 400 ms, and the interval is never below 1 ms.
                val per = (time.toLong() / showCount).coerceAtLeast(1L)
                delay(per)
                launch(Dispatchers.Main) {
                    heartHonorLayout?.addHeartDrawable(randomColor())
                }
                sum -= per
            }
            // The next queued count starts on the main thread, where showPraise replaces job with
            // the new burst; with an empty queue the job is cleared so the next addPraise starts
            // at once.
            if (mLikeList.size > 0) {
                val nextCount = mLikeList.removeAt(0)
                launch(Dispatchers.Main) {
                    showPraise(nextCount)
                }
            } else {
                stop()
            }
        }
    }

    internal fun stop() {
        job?.cancel()
        job = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        job = null
    }

    internal fun randomColor(): Int {
        // Returns a drawable resource id, picking each of the two thumb icons with equal chance.
        return when (mRandom.nextInt(2)) {
            0 -> R.drawable.ic_thumb_up_default
            1 -> R.drawable.ic_thumb_up_eye
            else -> R.drawable.ic_thumb_up_eye
        }
    }
}
