/*
 * Backs a live-stream screen by loading stream details, rules, replays and reservations through
 * LiveRepo over HTTP, and by joining the stream's socket group through OkSocketManager2 for chat,
 * products, lotteries, popularity, likes and status changes. Every socket message goes through
 * handleLiveMSG, whether it is pushed to the group or returned after the user sends one. That
 * method picks a parser by route and hands the result to small handlers, which publish it to
 * MutableLiveData on the main thread. registerSocketGroup stores liveId, and the first incoming
 * message then starts the polls for the notice, history and product lists. A shared set of seen
 * chat messages keeps history and live chat from showing the same message twice.
 */
package com.garrezo.insurance.video.live.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sina.lib.network.hasContent
import com.sina.lib.network.isSuccessful
import com.garrezo.insurance.common.router.Route
import com.garrezo.insurance.common.router.to
import com.garrezo.insurance.common.socket.OkSocketManager2
import com.garrezo.insurance.common.socket.beans.EnterInfo
import com.garrezo.insurance.common.socket.beans.LiveProductModel
import com.garrezo.insurance.common.socket.beans.LotteryModel
import com.garrezo.insurance.common.socket.beans.MSGTRANS
import com.garrezo.insurance.common.socket.beans.PopularInfo
import com.garrezo.insurance.common.socket.beans.SocketHistoryMSG
import com.garrezo.insurance.common.socket.beans.SocketMsgModel
import com.garrezo.insurance.common.socket.beans.SwitchMsg
import com.garrezo.insurance.common.socket.beans.WebSocketMessageBody
import com.garrezo.insurance.common.socket.test.MSGSendModel
import com.garrezo.insurance.common.user.UserSystem
import com.garrezo.insurance.common.utils.toast
import com.garrezo.insurance.video.live.beans.History
import com.garrezo.insurance.video.live.beans.LiveInfo
import com.garrezo.insurance.video.live.beans.LiveRuleBean
import com.garrezo.insurance.video.live.repo.LiveRepo
import com.garrezo.insurance.video.pip.PIPManager
import com.garrezo.lib.event.LocalEventBus
import com.garrezo.lib.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class LiveVM : ViewModel() {
    var noticeId: String? = null
    var liveId: String? = null
    var scaleHW: Float? = null//高度除以宽度
    var isVerticalOnly: Boolean? = null//是否是垂直直播
    val content = MutableLiveData<LiveInfo>()
    val liveRuleBean = MutableLiveData<LiveRuleBean?>()
    /**
     * Publishes the rules only when the response has content; otherwise liveRuleBean keeps its old
     * value and nothing is reported.
     */
    fun getLiveRules(liveId:String?){
        viewModelScope.launch {
            val response = LiveRepo.getLiveRules(liveId)
            if (response.hasContent()) {
                liveRuleBean.value = response.data
            }
        } }
    val historyLive = MutableLiveData<List<History>?>()
    /**
     * Stores liveId so reconnectLive can repeat the call. On success it sets scaleHW and
     * isVerticalOnly from the stream's width and height strings before publishing content, so
     * observers of content and liveStatus already see them set; on failure only the server message
     * goes to liveAuthorityInfo.
     */
    fun getLiveStatus(liveId: String?) {
        this.liveId = liveId
        viewModelScope.launch {
            val response = LiveRepo.getLiveStatus(liveId)
            if (response.hasContent()) {
                val liveInfo = response.data
                // Example: width "720" and height "1280" give scaleHW 1280/720 ≈ 1.78 and
                // isVerticalOnly true, while width "1920" and height "1080" give ≈ 0.56 and false.
                // A blank or "0" side sets both to null, and a null live leaves scaleHW as it was
                // while isVerticalOnly becomes null.
                this@LiveVM.isVerticalOnly = liveInfo?.live?.let {
                    if (it.width.isNotBlank() && it.height.isNotBlank()&&it.width!="0"&&it.height!="0") {
                        this@LiveVM.scaleHW =
                            it.height.toFloat() / it.width.toFloat()
                        val vertical =
                            it.width.toFloat() < it.height.toFloat()
                        vertical
                    }else{
                        this@LiveVM.scaleHW =null
                        null
                    }
                }
                content.value = liveInfo
                // liveStatus is seeded here from the HTTP result; later liveSwitch socket messages
                // overwrite it.
                liveStatus.value = content.value?.live?.liveStatus

            } else {
                liveAuthorityInfo.value = response.msg
            }

        } }
    /**
     * Reloads status for the id stored by the last getLiveStatus or registerSocketGroup call, and
     * passes null if neither has run yet.
     */
    fun reconnectLive(){
        getLiveStatus(liveId)
    }
    /**
     * Set only by getLiveStatus, with the response's msg, when the status response has no content.
     */
    val liveAuthorityInfo = MutableLiveData<String?>()

    /**
     * Built once, on first access, and fixed for this ViewModel after that: 11 characters, each
     * picked by an index from 0 to 60 in the 61-character alphabet below, from a generator seeded
     * with the current time.
     */
    val visitSign: Lazy<String> = lazy{
        // one generator for the whole sign, so the characters differ
        val random = Random(System.currentTimeMillis())
        buildString {
            repeat(11) {
                append(("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz123456789").get(
                    random.nextInt(0, 61)))
            }
        }
    }
    val isReserved = MutableLiveData<Boolean>(false)

    /**
     * Sets isReserved to true on success; on failure it shows a toast with the server message and
     * leaves isReserved unchanged.
     */
    fun postReserve(noticeId: String?) {
        viewModelScope.launch {
            val response = LiveRepo.postReserve(noticeId)
            if (response.isSuccessful()) {
                isReserved.value = true
            } else {
                toast("预约失败"+response.msg)
            }
        } }

    /**
     * Only the histories list of the response is published; a response without content leaves
     * historyLive unchanged.
     */
    fun getLiveHistories(liveId:String?){
        viewModelScope.launch {
            val response = LiveRepo.getLiveHistories(liveId,1)
            if (response.hasContent()) {
                val liveHistory = response.data
                historyLive.value = liveHistory?.histories
            }
        } }
    /**
     * Navigates with the stream's own route first, then reports the share in the background
     * without checking the result.
     */
    fun liveShare(){
        content.value?.route?.to()
        viewModelScope.launch {
            LiveRepo.liveShare(liveId)
        } }
    @Volatile
    private var msgNoticeHave :Boolean= false
    @Volatile
    private var msgListHave :Boolean= false
    @Volatile
    private var msgProductHave :Boolean= false
    /**
     * Created on the first sendMsgByNet call and reused for every later send.
     */
    var postCallBack: ((isSuccess:Boolean,responseText:WebSocketMessageBody?)->Unit)?=null
    fun loadMsgHistory(){
    }
    /**
     * Wraps the text and liveId in MSGSendModel, serialises them with Gson and posts the result
     * tied to lifecycle. On success the server's reply goes through handleLiveMSG like any pushed
     * message, so the sender's own message shows up by the same path; the seen-message set drops
     * it if an equal copy also arrives from the group.
     */
    fun sendMsgByNet(message:String?,lifecycle: Lifecycle){
        if (postCallBack==null){
            postCallBack = { result, responseText ->
                if (result) {
                    LogUtils.i("OKSocketManager发送消息成功")
                    handleLiveMSG(responseText)
                } else {
                    LogUtils.i("OKSocketManager发送消息失败")
                }
            }
        }
        OkSocketManager2.postMessage(Gson().toJson(liveId?.let { MSGSendModel(it, message?:"") })
            , lifecycle = lifecycle, postCallBack!!
        )
    }
    /**
     * Makes sure the list polls in pullNoticeMsg start only once per ViewModel, on the first
     * message from the group.
     */
    @Volatile
    private var hasPull: Boolean= false
    fun registerSocketGroup(id: String, lifecycle: Lifecycle){
        LogUtils.i("OkSocketManager registerSocketGroup")
        liveId = id
        // Every group message is routed through handleLiveMSG. The first one also starts the list
        // polls, so those requests go out only once the socket is delivering messages.
        OkSocketManager2.observe(id, lifecycle){
            LogUtils.i("OkSocketManager onMessageComing"+it)
            if (!hasPull){
                pullNoticeMsg(lifecycle)
               hasPull=true
            }
            handleLiveMSG(it)
        }
        PIPManager.observeMSG(id)
        // A live_explain event sends a templated chat question that names the product. A
        // logged-out user is sent to the login route instead, and nothing is sent.
        LocalEventBus.observe("live_explain",lifecycle = lifecycle){
            if (!UserSystem.isLogin()){
                Route(null, "login").to()
            }else{
                sendMsgByNet("老师可以介绍一下#${it.getStringExtra("productName")}#吗？",lifecycle)
            }

        }
    }
    /**
     * Starts three independent loops, one per list route. Each re-sends its pull request every 3
     * seconds until handleLiveMSG flags that route's reply. The callbacks are empty because
     * replies arrive through the group observer. The loops also end when viewModelScope is
     * cancelled, even if no reply came.
     */
    private fun pullNoticeMsg(lifecycle: Lifecycle) {
        viewModelScope.launch {
            while (!msgNoticeHave) {
                OkSocketManager2 .sendPullMsg(liveId, "chat/liveNoticeList", lifecycle){isSuccess, responseSource ->
                }
                delay(3000)
            }
        }
        viewModelScope.launch {
            while (!msgListHave) {
                OkSocketManager2 .sendPullMsg(liveId, "chat/liveMsgList", lifecycle){isSuccess, responseSource ->
                }
                delay(3000)
            }
        }
        viewModelScope.launch {
            while (!msgProductHave) {
                OkSocketManager2 .sendPullMsg(liveId, "chat/liveProductList", lifecycle){isSuccess, responseSource ->
                }
                delay(3000)
            }
        }
    }

    /**
     * Chooses a parser by route. List routes carry their payload in datas and single items in
     * data. Each branch first compares the payload's string form with "[]" or "{}" to skip empty
     * payloads, and runCatching prints and drops any parse error so one bad message does not end
     * handling of later ones.
     */
    private fun handleLiveMSG(webSocketMessageBody: WebSocketMessageBody?) {
        when (webSocketMessageBody?.route) {
            "chat/liveNoticeList" -> {
                // The flag is set before the empty check, so an empty notice list still ends its
                // poll.
                msgNoticeHave=true
                if ("${webSocketMessageBody?.datas}" != "[]") {
                    runCatching {
                        val lotteries= Gson().fromJson<List<LotteryModel>>("${webSocketMessageBody?.datas}",
                            object : TypeToken<List<LotteryModel>>() {}.type
                        )
                        handleLotteryMessage(lotteries)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
            "subscribe"->{
                //订阅成功
            }

            "chat/liveMsgList" -> {
                // An empty history object still ends the poll but publishes nothing.
                msgListHave=true
                if ("${webSocketMessageBody?.data}" != "{}") {
                    runCatching { val msg = Gson().fromJson<SocketHistoryMSG>(
                        webSocketMessageBody?.data?.toString(),
                        SocketHistoryMSG::class.java
                    )
                        val socketMessages = msg.history
                        if (socketMessages != null) {
                            handleHistoryMessageFilter(socketMessages)
                        }

                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
            "chat/liveProductList"->{   msgProductHave=true
                if ("${webSocketMessageBody?.datas}" != "[]") {
                    runCatching {
                        val liveProducts = Gson().fromJson<List<LiveProductModel>>("${webSocketMessageBody?.datas}",
                        object : TypeToken<List<LiveProductModel>>() {}.type
                        )
                        handleProductMessageFilter(liveProducts)
                    }.onFailure {
                        it.printStackTrace()
                    }
                } else {
                    handleProductMessageFilter(listOf())
                }
            }
            "chat/livePolularity"->{
                if ("${webSocketMessageBody?.data}" != "{}") {
                    runCatching { val msg = Gson().fromJson<PopularInfo>(
                        "${webSocketMessageBody?.data}",
                        PopularInfo::class.java
                    )
                        handlePopularMessage(msg.popular)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
            "chat/liveSwitch"->{
                // Only the three known switch types change liveStatus; see
                // handleLiveStatusMessage.
                if ("${webSocketMessageBody?.data}" != "{}") {
                    runCatching { val msg = Gson().fromJson<SwitchMsg>(
                        webSocketMessageBody?.data?.toString(),
                        SwitchMsg::class.java
                    )
                        handleLiveStatusMessage(msg)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
            "circle/livePraise"->{
                if ("${webSocketMessageBody?.data}" != "{}") {
                    runCatching {
                        val msg = Gson().fromJson<SocketMsgModel>(
                            "${webSocketMessageBody?.data}",
                            SocketMsgModel::class.java
                        )
                        handleThumbUpMessage(msg.praiseNum)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
            "chat/liveEnter" -> {
                if ("${webSocketMessageBody?.data}" != "{}") {
                    runCatching { val msg = Gson().fromJson<EnterInfo>(
                        "${webSocketMessageBody?.data}",
                        EnterInfo::class.java
                    )
                        handleEnterMessage(msg)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
            "chat/liveProduct"->{
                if ("${webSocketMessageBody?.data}" != "{}") {
                    runCatching {
                        val msg = Gson().fromJson<LiveProductModel>(
                            webSocketMessageBody?.data?.toString(),
                            LiveProductModel::class.java
                        )
                        handleLiveProductFilter(msg)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
            else -> {//消息
                webSocketMessageBody?.route
                //页面文字展示
                if ("${webSocketMessageBody?.datas}" != "[]") {
                    runCatching {
                        val socketMessages = Gson().fromJson<List<SocketMsgModel>>(
                            "${webSocketMessageBody?.datas}",
                            object : TypeToken<List<SocketMsgModel>>() {}.type

                        )
                        handleMessageFilter(socketMessages)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
                if ("${webSocketMessageBody?.data}" != "{}") {
                    runCatching {
                        val msg = Gson().fromJson<SocketMsgModel>(
                            webSocketMessageBody?.data?.toString(),
                            SocketMsgModel::class.java
                        )
                        handleMessageFilter(ArrayList<SocketMsgModel>().apply {
                            add(msg)
                        })

                    }.onFailure {
                        it.printStackTrace()
                    }

                }
            }
        }
    }

    private var delayThumbUPJob : Job?=null
    @Volatile
    private var thumbUPNum = 0
    /**
     * Batches likes. Each tap adds to thumbUPNum, but only a tap with no pending job starts one;
     * that job waits 2 seconds, sends the running total and resets it. Example: five taps within 2
     * seconds send one message with 5. The job runs in GlobalScope on IO, so it is not cancelled
     * with the ViewModel.
     */
    fun thumbUP(){
        thumbUPNum++
        if (delayThumbUPJob?.isActive != true){
            delayThumbUPJob=GlobalScope.launch(Dispatchers.IO) {
                delay(2000)
                OkSocketManager2.sendThumbUpRouteMsg(liveId,thumbUPNum)
                thumbUPNum=0
                delayThumbUPJob=null
            }

        }

    }

    /**
     * LiveData values must be set on the main thread, so this handler and the similar ones below
     * switch to Dispatchers.Main instead of assigning directly.
     */
    private fun handleLiveProductFilter(prodcut: LiveProductModel){
        viewModelScope.launch(Dispatchers.Main) {
            liveProduct.value=prodcut
        }
    }
    private fun handleProductMessageFilter(products: List<LiveProductModel>) {
        viewModelScope.launch(Dispatchers.Main) {
            liveProductList.value=products
        }

    }
    /**
     * Any other switch type is ignored and leaves liveStatus unchanged.
     */
    private fun handleLiveStatusMessage(switchMsg: SwitchMsg) {
        when(switchMsg.type){
            MSGTRANS.SOCKET_TYPE_LIVE_PREVIEW->viewModelScope.launch(Dispatchers.Main) {
                liveStatus.value=MSGTRANS.SOCKET_TYPE_LIVE_PREVIEW
            }
            MSGTRANS.SOCKET_TYPE_LIVE_START->viewModelScope.launch(Dispatchers.Main) {
                liveStatus.value=MSGTRANS.SOCKET_TYPE_LIVE_START
            }
            MSGTRANS.SOCKET_TYPE_LIVE_END->viewModelScope.launch(Dispatchers.Main) {
                liveStatus.value=MSGTRANS.SOCKET_TYPE_LIVE_END
            }
        }
    }

    /**
     * The second filter uses the set's add result as its predicate, so it records each text or
     * share message and keeps only those not seen before, judged by SocketMsgModel's equals and
     * hashCode. The whole batch is published at once as historyMessage, while later live messages
     * go one at a time to message.
     */
    private fun handleHistoryMessageFilter(socketMsges: List<SocketMsgModel>) {
        val msges = ArrayList<SocketMsgModel>()
        socketMsges.filter {
            it.msgType=="text"||it.msgType=="live_share"
        }.filter {
            circleMessagesLv.add(it)
        }.forEach {
            msges.add(it)
        }

        viewModelScope.launch(Dispatchers.Main) {
            historyMessage.value=msges
        }

    }
    /**
     * Only text and live_share messages reach the chat; other types are dropped.
     */
    private fun handleMessageFilter(socketMsges: List<SocketMsgModel>) {
        socketMsges.filter {
            it.msgType=="text"||it.msgType=="live_share"
        }.forEach {
            handleTextMessage(it)
        }
    }
    private fun handleLotteryMessage(list: List<LotteryModel>){
        viewModelScope.launch(Dispatchers.Main){
            lotteryMsg.value=list
        }
    }
    private fun handleEnterMessage(enter: EnterInfo){
        viewModelScope.launch(Dispatchers.Main){
            enterInfo.value=enter
        }
    }
    private fun handlePopularMessage(popular:String){
        viewModelScope.launch(Dispatchers.Main){
            popularInfo.value=popular
        }
    }
    private fun handleThumbUpMessage(num:Int){
        viewModelScope.launch(Dispatchers.Main){
            thumbUpNum.value=num
        }
    }
    /**
     * Shared by history and live chat, keeping insertion order. It grows for the ViewModel's whole
     * life until onCleared empties it.
     */
    private val circleMessagesLv = LinkedHashSet<SocketMsgModel>()
    private fun handleTextMessage(socketMsg :SocketMsgModel?) {
        // add returns false for a message already in the set, so a duplicate, such as one already
        // loaded from history, is not published again.
        if (socketMsg?.let { circleMessagesLv.add(it) } == true) {
            viewModelScope.launch(Dispatchers.Main) {
                LogUtils.i("messageC"+socketMsg.content)
                message.value=socketMsg
            }
        }
    }
    /**
     * The screen observes these outputs; the handlers above set each of them on the main thread.
     */
    val liveProductList= MutableLiveData<List<LiveProductModel>>()
    val liveProduct= MutableLiveData<LiveProductModel>()
    val lotteryMsg= MutableLiveData<List<LotteryModel>>()
    val message=MutableLiveData<SocketMsgModel>()
    val historyMessage=MutableLiveData<List<SocketMsgModel>>()
    val enterInfo=MutableLiveData<EnterInfo>()
    val popularInfo=MutableLiveData<String>()
    val thumbUpNum=MutableLiveData<Int>()
    var liveStatus= MutableLiveData<Int>()

    override fun onCleared() {
        super.onCleared()
        // Empties the seen-message set when the ViewModel is destroyed.
        circleMessagesLv.clear()
    }
 }
