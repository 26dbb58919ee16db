/*
 * Shows a queue of join notices one at a time in a single-line slot, using two stacked copies of
 * the same row layout. addModel queues an EnterInfo and calls play when idle, and play shows the
 * first row and posts a runnable after DELAY. Each runnable either rolls the visible row up while
 * the other slides in from below with the next queued item, then swaps the holders' roles and
 * reposts, or fades the visible row out when the queue is empty. When the fade ends, it restarts
 * play if items arrived meanwhile and otherwise clears playLock. Detaching stops the whole chain.
 */
package com.garrezo.insurance.video.live.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.garrezo.insurance.common.socket.beans.EnterInfo
import com.garrezo.insurance.common.utils.invisible
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.video.R

class RollFlipView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    class FlipViewHolder(val itemView: View) {

        val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
    }

    /**
     * FIFO queue of items waiting to be shown; items are added at the end and taken from index 0.
     */
    val pendingModels = mutableListOf<EnterInfo>()

    /**
     * True from play() until the fade-out ends with an empty queue or the view is detached; while
     * it is set, addModel only enqueues.
     */
    private var playLock = false

    /**
     * Both rows share the same gravity and start position, so only one is visible at rest while
     * the other waits for the next roll.
     */
    val holder1: FlipViewHolder
    val holder2: FlipViewHolder

    /**
     * Vertical roll distance, twice the row height, set lazily in addModel; for a 40px row it is
     * 80, so the outgoing row ends at -80 and the incoming one starts at 80.
     */
    var transY = 0f

    /**
     * The animator currently running, kept so onDetachedFromWindow can cancel it.
     */
    private var mAnimator: Animator? = null

    /**
     * The runnable currently posted, cleared once it runs, so detaching only removes a callback
     * that is still pending.
     */
    var delayRunnable: Runnable? = null

    init {
        val view1 = LayoutInflater.from(context).inflate(R.layout.view_flip, this, false)
        val view2 = LayoutInflater.from(context).inflate(R.layout.view_flip, this, false)

        holder1 = FlipViewHolder(view1)
        holder2 = FlipViewHolder(view2)

        val vlp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        vlp.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        addView(view1, vlp)
        addView(view2, LayoutParams(vlp))
        view1.invisible()
        view2.invisible()
    }

    private fun play(model: EnterInfo) {
        playLock = true
        // Both rows are reset to invisible, opaque and untranslated, because play can follow a
        // fade that left holder1 at alpha 0.
        resetViewHolder(holder1)
        resetViewHolder(holder2)
        setupView(holder1, model)
        delayRunnable = createDelayRunnable(holder1, holder2)
        postDelayed(delayRunnable, DELAY)
    }

    /**
     * Rolls [holder1] up and out while [holder2] slides in with the next pending model,
     * or fades [holder1] out when nothing is pending.
     */
    fun createDelayRunnable(
        holder1: FlipViewHolder,
        holder2: FlipViewHolder
    ): Runnable = Runnable {
        if (pendingModels.isNotEmpty()) {
            val info = pendingModels.removeAt(0)
            holder2.itemView.let {
                it.translationY = transY
                setupView(holder2, info)
                val out = ObjectAnimator.ofFloat(holder1.itemView, View.TRANSLATION_Y, -transY)
                val jin = ObjectAnimator.ofFloat(holder2.itemView, View.TRANSLATION_Y, 0f)

                mAnimator = AnimatorSet().apply {
                    duration = 500
                    interpolator = AccelerateDecelerateInterpolator()
                    playTogether(out, jin)
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            resetViewHolder(holder1)
                            // Roles swap here: the row now on screen becomes the outgoing one for
                            // the next roll, so the two holders alternate each cycle.
                            delayRunnable = createDelayRunnable(holder2, holder1)
                            postDelayed(delayRunnable, DELAY)
                        }
                    })
                    start()
                }
            }
        } else {
            startAlphaAnimate(holder1)
        }
        delayRunnable = null
    }

    private fun startAlphaAnimate(holder: FlipViewHolder) {
        mAnimator = ObjectAnimator.ofFloat(holder.itemView, View.ALPHA, 0f).apply {
            interpolator = FastOutSlowInInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (pendingModels.isNotEmpty()) {
                        play(pendingModels.removeAt(0))
                    } else {
                        playLock = false
                    }
                }
            })
            start()
        }
    }

    /**
     * Drives a single holder: it slides the row off to the right by twice its width, snaps it
     * back, loads the next queued item into the same row and reposts itself.
     */
    fun createDelayRunnable(
        holder: FlipViewHolder
    ): Runnable = Runnable {
        if (pendingModels.isNotEmpty()) {
            mAnimator = ObjectAnimator.ofFloat(
                holder.itemView,
                View.TRANSLATION_X,
                holder.itemView.width.toFloat() * 2
            ).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        holder.itemView.translationX = 0f
                        val info = pendingModels.removeAt(0)
                        setupView(holder, info)
                        delayRunnable = createDelayRunnable(holder)
                        postDelayed(delayRunnable, DELAY)
                    }
                })
                start()
            }
        } else {
            startAlphaAnimate(holder1)
        }
        delayRunnable = null
    }

    fun addModel(model: EnterInfo) {
        // The row may not be laid out on the first add, so its height reads 0; the check then
        // repeats on later adds until a real height is found.
        if (transY == 0f) {
            transY = holder1.itemView.height.toFloat() * 2
        }
        pendingModels.add(model)
        // While locked, the item stays queued for the running runnable or fade to pick up.
        if (!playLock) {
            play(pendingModels.removeAt(0))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingModels.clear()
        delayRunnable?.let {
            removeCallbacks(it)
        }
        // Listeners are removed before cancel, since cancel ends the animator and its end callback
        // would otherwise post a new runnable or restart play on a detached view.
        mAnimator?.removeAllListeners()
        mAnimator?.cancel()
        mAnimator = null
        playLock = false
    }

    fun setupView(holder: FlipViewHolder, model: EnterInfo) {
        // Making the row visible here is what brings it on screen after resetViewHolder hid it.
        holder.tvContent.text = "${model.name}加入了直播间"
        holder.itemView.visible()
    }

    fun resetViewHolder(viewHolder: FlipViewHolder) {
        viewHolder.itemView.visibility = View.INVISIBLE
        viewHolder.itemView.alpha = 1f
        viewHolder.itemView.translationY = 0f
    }

    companion object {
        private const val DELAY = 2000L
    }
}
