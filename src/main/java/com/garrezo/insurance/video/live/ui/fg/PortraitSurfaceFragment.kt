/*
 * Builds the portrait live-room overlay. It registers the room's socket group, wires up the chat,
 * share, buy, like and notice views, and redraws them from LiveData held by a LiveVM shared with
 * the hosting activity. User actions go out through LiveVM calls such as sendMsgByNet, thumbUP and
 * liveShare, and server pushes come back through the observers set up in initData. The
 * soft-keyboard listener started in onStart and the input dialog share the resize lambda, which
 * lifts the chat list above the keyboard. The product card hides itself through a delayed
 * coroutine, which is cancelled when a newer product arrives or the fragment is destroyed.
 */
package com.garrezo.insurance.video.live.ui.fg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sina.lib.image.api.ImageLoadFactory
import com.sina.lib.image.api.ImageLoader
import com.garrezo.insurance.common.base.BaseFragment
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.RouterPath
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.socket.SoftKeyboardListener
import com.garrezo.insurance.common.socket.beans.LotteryModel
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.dp2px
import com.garrezo.insurance.common.utils.gone
import com.garrezo.insurance.common.utils.visible
import com.garrezo.insurance.video.R
import com.garrezo.insurance.video.live.InputDialog
import com.garrezo.insurance.video.live.ui.LiveProductDialog
import com.garrezo.insurance.video.live.ui.adapter.ChatAdapter
import com.garrezo.insurance.video.live.ui.view.MarqueeTextView
import com.garrezo.insurance.video.live.ui.view.RollFlipView
import com.garrezo.insurance.video.live.ui.view.heart.ThumbLikeView
import com.garrezo.insurance.video.live.vm.LiveVM
import com.garrezo.lib.utils.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 直播界面
 * 竖流界面
 */
class PortraitSurfaceFragment : BaseFragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so any other caller that asks this activity
     * for LiveVM gets the same instance. It is created on first access.
     */
    private val liveVM by lazy {
        ViewModelProvider(requireActivity()).get(LiveVM::class.java)
    }
    /**
     * Stays null until initData builds it, so the observers reach it through safe calls.
     */
    private var chatAdapter: ChatAdapter? = null

    /**
     * Holds the pending hide timer for the product card, so that a newer product or onDestroy can
     * cancel it.
     */
    private var explainJob: Job? = null
    private val jobs = arrayListOf<Job>()
    private var keyboardListening = false

    /**
     * Sets the chat list's bottom margin to the given pixel value. It skips the layout pass when
     * the margin already matches, and does nothing once the fragment has no view. For example, a
     * keyboard 800 px tall passes 800 + dp2px(60), and hiding the keyboard passes dp2px(60) alone.
     */
    private val resize: (Int) -> Unit = resize@{
        val rvChats = view?.findViewById<RecyclerView>(R.id.rvChats) ?: return@resize
        val params = (rvChats.layoutParams as ConstraintLayout.LayoutParams)
        if (it != params.bottomMargin) {
            params.bottomMargin = it
            rvChats.layoutParams = params
            rvChats.requestLayout()
        }
    }
    private var inputDialog: InputDialog? = null
    /**
     * Wraps a new InputDialog around the shared resize lambda. Null or blank text is dropped, and
     * anything else is sent along with the activity's lifecycle.
     */
    private fun createInputDialog(activity: FragmentActivity): InputDialog {
        return InputDialog(resize, activity).apply {
            this.setOnTextSendListener(object : InputDialog.OnTextSendListener {
                override fun onTextSend(msg: String?, isFast: Boolean) {
                    LogUtils.i("onTextSend$msg")
                    if (!msg.isNullOrBlank()) {
                        liveVM.sendMsgByNet(msg, requireActivity().lifecycle)
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_portrait_surface
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, so this flag makes sure the
        // keyboard listener is registered only once per fragment instance.
        if (keyboardListening) return
        keyboardListening = true
        activity?.let {
            SoftKeyboardListener(object : SoftKeyboardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    LogUtils.i("keyBoardShow")
                    resize.invoke(height + dp2px(60))
                }

                // Closing the keyboard also closes an open input dialog and drops the reference,
                // so the next tap on the chat field builds a new dialog.
                override fun keyBoardHide() {
                    LogUtils.i("keyBoardHide")
                    resize.invoke(dp2px(60))
                    inputDialog?.let {
                        if (it.isShowing) {
                            inputDialog?.dismiss()
                            inputDialog = null
                        }
                    }
                }
            }, it)
        }
    }

    /**
     * Runs all setup in one pass. It joins the socket group first, then builds the adapter and
     * click handlers, then attaches the observers that update those views.
     */
    override fun initData() {
        // 注册直播间分组；未传入直播 id 时注册默认分组
        liveVM.registerSocketGroup(activity?.intent?.getStringExtra("live_id") ?: "636330", requireActivity().lifecycle)
        // The share and load callbacks come from the chat list. Loaded history returns through the
        // historyMessage observer below.
        chatAdapter = ChatAdapter().apply {
            this.shareAction {
                if (loginCheck()) {
                    return@shareAction
                }
                liveVM.liveShare()
            }
            this.loadAction {
                liveVM.loadMsgHistory()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvChats).apply {
            this.layoutManager = LinearLayoutManager(context)
            adapter = chatAdapter
        }
        requireView().findViewById<TextView>(R.id.tvChat).setOnClickListener {
            if (loginCheck()) {
                return@setOnClickListener
            }
            // The dialog is stored so that keyBoardHide can dismiss it.
            inputDialog = createInputDialog(requireActivity()).apply {
                show()
            }
        }
        requireView().findViewById<ImageView>(R.id.ivBuy).setOnClickListener {
            LiveProductDialog.show(childFragmentManager)
        }
        // Tapping anywhere on the surface adds one like animation and counts one like for the room.
        requireView().findViewById<ConstraintLayout>(R.id.ctlPorSur)
            .setOnClickListener {
                requireView().findViewById<ThumbLikeView>(R.id.likeView).addPraise()
                liveVM.thumbUP()
            }
        requireView().findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            if (loginCheck()) {
                return@setOnClickListener
            }
            liveVM.liveShare()
        }
        liveVM.liveProduct.observe(this) { product ->
            requireView().findViewById<View>(R.id.inExplain).apply {
                visible(this)
                setOnClickListener {
                    product.route?.let {
                        to(it)
                    }
                }
                findViewById<TextView>(R.id.tvProductName).text = product.productName
                findViewById<TextView>(R.id.tvProductType).text = product.category
                ImageLoadFactory.getImageLoader()
                    .loadImage(findViewById<ImageView>(R.id.ivProduct), product.productImage)
                // Cancelling the previous timer restarts the countdown, so the card stays up for
                // the full showTime of the newest product. showTime counts seconds, so a value of
                // 5 gives a 5000 ms delay.
                explainJob?.cancel()
                explainJob = GlobalScope.launch(Dispatchers.Main) {
                    delay(product.showTime * 1000L)
                    // The view is looked up again with a safe call because the fragment's view may
                    // be gone by the time the delay ends.
                    view?.findViewById<View>(R.id.inExplain)?.apply {
                        gone(this)
                    }
                }
            }
        }
        //正在发送的消息
        liveVM.message.observe(this) {
            chatAdapter?.addPendingMessage(it)
        }
        //历史消息
        liveVM.historyMessage.observe(this) {
            chatAdapter?.addHistoryMessage(it)
        }
        //人气值
        liveVM.popularInfo.observe(this) { text ->
            requireView().findViewById<TextView>(R.id.tvLikeAmount).text = text
        }
        //进入信息
        liveVM.enterInfo.observe(this) { enter ->
            requireView().findViewById<RollFlipView>(R.id.rfEnter).addModel(enter)
        }
        //点赞信息
        liveVM.thumbUpNum.observe(this) { thumb ->
            requireView().findViewById<ThumbLikeView>(R.id.likeView).addPraise(thumb)
        }
        //主播信息
        liveVM.content.observe(this) { content ->
            if (!content?.plannerInfo.isNullOrEmpty()) {
                // Only the first planner is shown, and this block is skipped entirely when the
                // list is null or empty.
                val plannerInfo = content?.plannerInfo?.get(0)
                // Jumps to the last chat row. With no adapter, the fallback of 1 gives position 0.
                requireView().findViewById<RecyclerView>(R.id.rvChats).scrollToPosition((chatAdapter?.itemCount ?: 1) - 1)
                requireView().findViewById<TextView>(R.id.tvUserName).text = plannerInfo?.pName
                requireView().findViewById<TextView>(R.id.tvLikeAmount).text = content?.live?.polularity
                ImageLoadFactory.getImageLoader().loadImage(
                    requireView().findViewById(R.id.ivUserIcon),
                    plannerInfo?.pImage,
                    ImageLoader.TransFormType(
                        ImageLoader.TransFormEnum.CircleTrans
                    )
                )
            }
        }

        liveVM.lotteryMsg.observe(this) {
            // A null list leaves the notice and the red packs as they were.
            it?.let {
                // The notice is hidden first and shown again only if some type "1" model has
                // notice.show set. When several qualify, the last one's word is what stays in the
                // marquee.
                requireView().findViewById<View>(R.id.tvNotice).apply {
                    gone(this)
                }
                val list = arrayListOf<LotteryModel>()
                it.forEach { model ->
                    if (model.type == "1" && model.notice.show) {
                        requireView().findViewById<View>(R.id.tvNotice).apply {
                            visible(this)
                        }
                        requireView().findViewById<MarqueeTextView>(R.id.tvNotice).text =
                            "公告：${model.notice.word}"
                        requireView().findViewById<MarqueeTextView>(R.id.tvNotice)
                            .startScroll()
                    }
                    // Every model that is not type "1" becomes a red pack, including those whose
                    // notice is not shown.
                    if (model.type != "1") {
                        list.add(model)
                    }
                }
                addRedPack(list)
            }
        }
    }

    /**
     * Returns true when the user is not logged in, after routing to the login page, so each caller
     * stops when it gets true.
     */
    private fun loginCheck(): Boolean {
        if (!UserSystem.isLogin()) {
            to(Route(null, "login"))
            return true
        }
        return false
    }

    private fun addRedPack(list: List<LotteryModel>) {
        // Clearing the row first makes each push replace the red packs instead of appending to
        // them.
        requireView().findViewById<LinearLayout>(R.id.llRedPack).removeAllViews()
        list.forEach { model ->
            requireView().findViewById<LinearLayout>(R.id.llRedPack).addView(
                LayoutInflater.from(context).inflate(
                    R.layout.view_red_pack,
                    requireView().findViewById<ViewGroup>(R.id.llRedPack), false
                ).also {
                    it.setOnClickListener {
                        to(Route(RouterPath(r_id = model.notice.link), "link"))
                    }
                    ImageLoadFactory.getImageLoader().loadImage(
                        it.findViewById(R.id.ivRedPack), model.notice.img
                    )
                    // Using INVISIBLE rather than gone keeps the hidden pack's space in the row.
                    if (!model.notice.show) {
                        it.visibility = View.INVISIBLE
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The hide timer runs in GlobalScope, which is not tied to this fragment's lifecycle, so
        // it has to be cancelled here explicitly.
        explainJob?.cancel()
        jobs.forEach {
            it.cancel()
        }
        jobs.clear()
    }
}
