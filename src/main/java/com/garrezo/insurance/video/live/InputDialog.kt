/*
 * A bottom-anchored chat input dialog. The constructor inflates the layout, stretches the window
 * to full width at the screen bottom and asks for the soft keyboard. It then wires both the send
 * button and the keyboard's send action to one send routine. send trims the text, passes a
 * non-empty message to the registered OnTextSendListener, clears the field and dismisses. Every
 * dismissal, whether after a send or not, calls resize with dp2px(60).
 */
package com.garrezo.insurance.video.live

import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.video.R

/**
 * 直播间聊天输入框：底部弹出，带软键盘；发送后清空并关闭。
 * resize 在关闭时把聊天列表的底边距还原为 60dp。
 */
class InputDialog(private val resize: ((Int) -> Unit)?, activity: FragmentActivity?) :
    AppCompatDialog(requireNotNull(activity)) {

    /**
     * Receives each trimmed, non-empty message that send accepts.
     */
    interface OnTextSendListener {
        fun onTextSend(msg: String?, isFast: Boolean)
    }

    private var listener: OnTextSendListener? = null

    init {
        setContentView(R.layout.dialog_layout_input)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            // ADJUST_RESIZE shrinks the window above the keyboard so the input row stays visible,
            // and STATE_VISIBLE opens the keyboard as the dialog shows.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        val input = findViewById<EditText>(R.id.etCommentInput)!!
        findViewById<TextView>(R.id.ivSend)!!.setOnClickListener { send(input) }
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) send(input)
            // Returning true only for IME_ACTION_SEND consumes that action. Other editor actions
            // fall through to the default handling.
            actionId == EditorInfo.IME_ACTION_SEND
        }
        setOnDismissListener { resize?.invoke(dp2px(60)) }
    }

    fun setOnTextSendListener(listener: OnTextSendListener) {
        this.listener = listener
    }

    private fun send(input: EditText) {
        val msg = input.text?.toString()?.trim()
        // Whitespace-only input trims to empty and is dropped without clearing the field or
        // closing the dialog.
        if (msg.isNullOrEmpty()) return
        // isFast is always false from this dialog.
        listener?.onTextSend(msg, false)
        input.setText("")
        dismiss()
    }
}
