/*
 * Keeps one MQTT connection for live-room circles: the client, connection status and per-circle
 * state all live in this singleton and are shared by every caller. observe queues work until
 * connectX has fetched the global config, connected and subscribed the first read topic; that
 * subscription then runs the queued callbacks, which register observers and join circles.
 * joinLiveMsgTask fetches each circle's own config and subscribes its read topics. Incoming
 * payloads go through handleMessage and dispatchMessage, which match a reply to its request by
 * requestId or match a push to a circle by topic. Outgoing messages are published to the first
 * write topic, while separate coroutine loops send heartbeats and retry connections.
 */
package com.garrezo.insurance.common.socket

import androidx.lifecycle.Lifecycle
import com.google.gson.Gson
import com.garrezo.insurance.common.injector.Injector
import com.garrezo.insurance.common.socket.beans.WebSocketMessage
import com.garrezo.insurance.common.socket.beans.WebSocketMessageBody
import com.garrezo.insurance.common.socket.beans.WebSocketMessageParamsInfo
import com.garrezo.insurance.common.user.UserSystem
import com.sina.lib.network.getApiServer
import com.garrezo.insurance.common.utils.invokeIOSafety2
import com.garrezo.lib.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject
import java.util.UUID

object OkSocketManager2 {

    /**
     * Prefixed to the configured host and port in connectX to build the broker URI.
     */
    const val DEFAULT_PROTOL = "tcp://"
    private const val fr = "lcs_web"
    private const val source = "lcs_bx"

    /**
     * Pause in milliseconds between connection attempts in the reconnect loop, 10 seconds.
     */
    private const val HEART_RE_RATE = 1000 * 10L
    /**
     * Pause in milliseconds between heartbeat packets, 60 seconds.
     */
    private const val HEART_BEAT_RATE = 1000 * 60L

    /**
     * Random for each process, so the heartbeat carries the same device id until the process
     * restarts.
     */
    private val deviceId = UUID.randomUUID().toString()

    /**
     * Last issued request id; read and written only inside the synchronized nextRequestId.
     */
    private var lastRequestId = 0L

    @Synchronized
    private fun nextRequestId(): String {
        // Keeps ids strictly increasing even within one millisecond: two calls at clock 1000
        // return "1000" then "1001", and a third call at clock 1500 returns "1500".
        lastRequestId = maxOf(System.currentTimeMillis(), lastRequestId + 1)
        return lastRequestId.toString()
    }

    /**
     * Set by observe and cleared by shutDown; connectionLost starts the reconnect loop only while
     * this is true.
     */
    internal var keepConnected: Boolean = false

    /**
     * Compared by level against Connecting and Open to gate connecting, joining and sending.
     */
    internal var status: ConnectStatus = ConnectStatus.Closed
    internal var mqttAndroidClient: MqttAndroidClient? = null
    private var config: MQTTConfig? = null

    private var heartJobX: Job? = null
    private var reconnectJobX: Job? = null

    /**
     * Observers for each circle id; dispatchMessage delivers a circle's pushed messages to every
     * observer in its list.
     */
    internal var circleToObservers = mutableMapOf<String, MutableList<SocketMessageObserver>>()
    /**
     * Work queued by observe before the connection reaches Open; it is drained once the first
     * read-topic subscription succeeds.
     */
    internal val pendingCallbacks = mutableListOf<() -> Unit>() // 在链接前需要等待执行的回调 socket:message
    /**
     * Circle state by id: its own MQTT config and its joined flag, where status 1 means joined.
     */
    internal val circleMap: MutableMap<String, Circle> = mutableMapOf()
    /**
     * Observers waiting for a reply, keyed by the requestId of the message they sent; each entry
     * is removed after its reply is dispatched.
     */
    internal val postMessageObserverMap = mutableMapOf<String, PostMessageObserver>()

    /**
     * Empty when no user is logged in; postMessage refuses to send in that case.
     */
    private val uid: String
        get() {
            return UserSystem.userInfo?.id.orEmpty()
        }


    /**
     * Subscribes the caller to one circle's messages and joins that circle. When the status is
     * below Open, this starts a connection and queues the work until the first subscription
     * succeeds; otherwise it runs the work at once. Joining runs again for every observer, even if
     * the circle already has some, so a new observer also receives the join result.
     */
    fun observe(
        circleId: String,
        lifecycle: Lifecycle,
        callback: (WebSocketMessageBody?) -> Unit
    ) {
        keepConnected = true
        val pendingCallback: () -> Unit = {
            val observer = SocketMessageObserver(circleId, callback)
            lifecycle.addObserver(observer)
            circleToObservers.getOrPut(circleId) { mutableListOf() }.add(observer)
            // 每次观察都加入该圈子（订阅圈子的 R topic），已有观察者时也一样，新观察者才收到进入消息
            circleMap.getOrPut(circleId) { Circle(circleId) }
            sendJoinLiveMsg(circleId)
        }
        if (status.level < ConnectStatus.Open.level) {
            this.connect()
            pendingCallbacks.add(pendingCallback)
        } else {
            LogUtils.i("observe invoke")
            pendingCallback.invoke()
        }
    }

    /**
     * Runs on Main because androidx Lifecycle requires addObserver to be called on the main
     * thread. The list is copied and cleared before iterating, so callbacks that queue more work
     * do not modify the list being walked.
     */
    internal fun executePendingCallbacks() {
        GlobalScope.launch(Dispatchers.Main) {
            val callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
            callbacks.forEach { it.invoke() }
        }
    }

    /**
     * Builds a chat message from a JSON string. optString returns "" for a missing key, so input
     * without circle_id yields an empty relationId.
     */
    private fun createMessage(sMessage: String, uid: String): WebSocketMessage {
        val json = JSONObject(sMessage)

        val circleId = json.optString("circle_id")
        val messageText = json.optString("msg")

        //组建 Message
        val socketMessage = WebSocketMessage().apply {
            ver = "1.0"
            option = 200
            requestId = nextRequestId()
            body = WebSocketMessageBody().apply {
                route = "chat/liveMsg"
                params = WebSocketMessageParamsInfo().apply {
                    relationId = circleId
                    fromId = uid
                    msgType = "text"
                    msg = messageText
                }
            }
        }
        return socketMessage
    }

    /**
     * Returns the data of the wrapped response, and callers treat null as no config available. A
     * null roomNo requests the global config, and a circle id requests that room's config.
     */
    internal suspend fun fetchMQTTConfig(roomNo: String?): MQTTConfig? {
        return invokeIOSafety2 {
            fetchMQTTConfigResponse(roomNo)
        }.also {
            LogUtils.w("MQTTManager 获取config: ${it.data}")
        }.data
    }

    internal suspend fun fetchMQTTConfigResponse(roomNo: String?) =
        getApiServer(MQTTService::class.java).mqttConfig(roomNo)

    /**
     * 加入直播间圈子：取房间自己的 MQTT 配置，记入 circleMap 后订阅它的 R topic
     */
    internal suspend fun joinLiveMsgTask(circleId: String) {
        // Counts every join attempt for the circle, including retries and the second pass
        // triggered from subscribeToTopic.
        val circle = circleMap.getOrPut(circleId) { Circle(circleId) }
        circle.rejoinCount++
        circle.config = fetchMQTTConfig(circleId) ?: return
        subscribeToTopic(circle)
    }

    /**
     * Subscribes every read topic of the circle's config. The first success marks the circle
     * joined and calls sendJoinLiveMsg again, so a new circle goes through join twice. On the
     * second success the circle is already at status 1, so queued callbacks are run instead.
     */
    internal fun subscribeToTopic(circle: Circle) {
        circle.config?.app_topic?.r?.forEach { topic ->
            LogUtils.i("MQTTManager" + "订阅" + topic.name)
            try {
                //fist subscribe
                mqttAndroidClient?.subscribe(topic.name, topic.qos, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        // Any successful subscription moves the shared status to Open, which
                        // unblocks the send and join methods.
                        status = ConnectStatus.Open
                        LogUtils.i("MQTTManager 订阅:" + asyncActionToken?.topics?.joinToString() + "\n成功")
                        if (circle.status == 1) {
                            LogUtils.i("MQTTManager:loin live fail")
                            if (pendingCallbacks.isNotEmpty()) {
                                LogUtils.i("executePendingCallbacks")
                                executePendingCallbacks()
                            }

                        } else {
                            circle.status = 1
                            sendJoinLiveMsg(circle.id)
                        }
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        exception?.printStackTrace()
                    }
                })
            } catch (e: MqttException) {
                System.err.println("Exception whilst subscribing")
                e.printStackTrace()
            }
        }
    }

    /**
     * Fast path that skips launching when a connection is already in progress or established;
     * connectX repeats the check because the check and the launch are not atomic.
     */
    internal fun connect(): Job? {
        if (status.level >= ConnectStatus.Connecting.level) return null
        return GlobalScope.launch { connectX() }
    }


    internal suspend fun connectX() {
        if (status.level >= ConnectStatus.Connecting.level) return
        status = ConnectStatus.Connecting
        // Fetches the global config with a null room. A null result ends at Canceled, and no retry
        // is scheduled from here.
        config = fetchMQTTConfig(null)

        if (null == config) {
            status = ConnectStatus.Canceled
            return
        }
        // Stops the heartbeat and reconnect loops once a config is in hand; onSuccess restarts the
        // heartbeat and onFailure restarts the reconnect loop.
        cancelHeartJob()
        cancelReconnectJob()

        val host = config!!.host
        val uri = DEFAULT_PROTOL + host + ":" + config!!.port
        val clientId = config!!.client_id
        // The client is created only when none exists, so later attempts reuse it and its URI
        // until shutDown sets it to null.
        if (mqttAndroidClient == null) {
            mqttAndroidClient = MqttAndroidClient(
                Injector.applicationContext,
                uri, clientId
            )
        }
        //回调
        mqttAndroidClient?.setCallback(object : MqttCallback {
            // Marks the connection closed and stops heartbeats; the reconnect loop starts only
            // while some caller still wants the connection.
            override fun connectionLost(cause: Throwable?) {
                status = ConnectStatus.Closed
                LogUtils.i("MQTTManager.connectionLost: " + cause)
                try {
                    mqttAndroidClient?.disconnect()
                } catch (e: MqttException) {
                    e.printStackTrace()
                }
                cancelHeartJob()
                if (keepConnected) reconnect()
            }

            @Throws(Exception::class)
            override fun messageArrived(topic: String, message: MqttMessage) {
                var s = "Time:    " + System.currentTimeMillis() +
                        "  Topic:   " + topic +
                        "  Message: " + String(message.payload) +
                        "  QoS:     " + message.qos
                LogUtils.i("MQTTManager 接收到消息:" + s)
                handleMessage(String(message.payload), topic)
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
                LogUtils.i("MQTTManager: DeliveryComplete")
            }
        })
        val mqttConnectOptions = MqttConnectOptions()
        mqttConnectOptions.userName = config!!.username
        mqttConnectOptions.password = config!!.password.toCharArray()
        // A null config or a null clean_session both count as false here.
        mqttConnectOptions.isCleanSession = config?.clean_session == true
        // Keep-alive interval in seconds; automatic reconnect is turned off because reconnect()
        // drives retries.
        mqttConnectOptions.keepAliveInterval = 20
        mqttConnectOptions.isAutomaticReconnect = false
        try {
            mqttAndroidClient?.connect(mqttConnectOptions, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    status = ConnectStatus.Connected
                    LogUtils.i("连接MQTT成功")
                    try {
                        // Subscribes only the first read topic of the global config; per-circle
                        // topics are subscribed later through joinLiveMsgTask.
                        val topic = config?.app_topic?.r?.first()
                        LogUtils.i("MQTTManager:connect Subscribe to $topic")
                        mqttAndroidClient?.subscribe(
                            topic?.name ?: "",
                            topic?.qos ?: 0,
                            null,
                            object : IMqttActionListener {
                                override fun onSuccess(asyncActionToken: IMqttToken?) {
                                    status = ConnectStatus.Open
                                    LogUtils.i("MQTTManager 订阅:" + asyncActionToken?.topics?.joinToString() + "\n成功")
                                    if (pendingCallbacks.isNotEmpty()) {
                                        LogUtils.i("executePendingCallbacks")
                                        executePendingCallbacks()
                                    }
                                }

                                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                                    exception?.printStackTrace()
                                }
                            }
                        )
                        cancelHeartJob() // 先取消 再 start job
                        hearting()

                    } catch (e: MqttException) {
                        if (status.level == ConnectStatus.Open.level) return
                        status = ConnectStatus.Closed
                        LogUtils.e("%s", "MQTTManager 重连11${config?.app_topic?.r?.first()}异常:$e")
                    }
                }

                // A failed connect restarts the reconnect loop whatever the value of
                // keepConnected.
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    status = ConnectStatus.Closed
                    LogUtils.w("MQTTManager 重连22: 初始化链接MQTT失败:${exception}")
                    exception?.printStackTrace()
                    reconnect()
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
            // Drops back to Closed unless a subscription callback has already moved the status to
            // Open.
            if (status.level < ConnectStatus.Open.level) {
                status = ConnectStatus.Closed
            }
        }
    }

    /**
     * At most one reconnect loop runs at a time. Each pass disconnects, resets the status to
     * Closed so connect() is not blocked, starts an attempt, then waits HEART_RE_RATE. The loop
     * runs until cancelReconnectJob, which connectX calls after it obtains a config.
     */
    internal fun reconnect() {
        if (reconnectJobX != null && reconnectJobX!!.isActive) {
            LogUtils.i("reconnect job is doing")
            return
        }
        reconnectJobX = GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                LogUtils.i("MQTTManager" + "test-----------开始mqtt重连")
                status = ConnectStatus.Reconnect
                mqttAndroidClient?.disconnect()
                status = ConnectStatus.Closed
                connect()
                delay(HEART_RE_RATE)
            }
        }
    }

    internal fun cancelReconnectJob() {
        reconnectJobX?.cancel()
        reconnectJobX = null
    }


    /**
     * At most one heartbeat loop runs at a time; it sends one packet immediately and then one
     * every HEART_BEAT_RATE until cancelHeartJob.
     */
    internal fun hearting() {
        if (heartJobX != null && heartJobX!!.isActive) {
            LogUtils.i("heart job is doing")
            return
        }
        heartJobX = GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                LogUtils.i("Heart Pack 发送心跳包")
                sendHeartPack()
                delay(HEART_BEAT_RATE)
            }
        }
    }

    /**
     * 向 W topic 发布消息，优先使用圈子自己的 config，没有时使用全局 config
     * 点赞、聊天信息的处理
     */
    private fun sendMqttMSG(circleId: String, socketMessage: String) {
        // Publishes to the first write topic. A circle id with no entry in circleMap, such as the
        // heartbeat's "-1" or an empty id, falls back to the global config; if neither config
        // exists, the message is dropped with only a log line.
        try {
            val circle = circleMap[circleId]

            val config = circle?.config ?: OkSocketManager2.config
            if (config == null) {
                LogUtils.e("MQTTManager发送消息失败：无MQTT config  ")
                return
            }
            val topicItem = config.app_topic.w.first()
            LogUtils.i("MQTTManager发送消息 topic:${topicItem.name} 内容:${socketMessage}")
            // 注意此时topic的选择， 自定义
            val token = mqttAndroidClient?.publish(
                topicItem.name, MqttMessage().apply {
                    qos = config.app_topic.w.first().qos
                    payload = socketMessage.toByteArray()
                }
            )
            // 和 actionListener 不同
            token?.actionCallback = object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    LogUtils.i("MQTTManager send message onSuccess: ")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    LogUtils.i("MQTTManager" + "send message onFailure: " + exception)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 发送心跳包
     */
    internal fun sendHeartPack() {
        // Heartbeat message with option 3. Its requestId is a raw timestamp rather than a value
        // from nextRequestId, so it never matches a pending observer.
        val socketMessage = WebSocketMessage().apply {
            ver = "1.0"
            option = 3
            requestId = System.currentTimeMillis().toString()
            body = WebSocketMessageBody().apply {
                route = ""
                fr = OkSocketManager2.fr
                fc_v = "2.0.7"
                device_id = OkSocketManager2.deviceId

            }
        }
        try {
            var gSon = Gson()
            LogUtils.i("MQTTManager发送HeartPack" + gSon.toJson(socketMessage))
            val content = gSon.toJson(socketMessage)
            // "-1" selects the global config in sendMqttMSG.
            sendMqttMSG("-1", content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun cancelHeartJob() {
        heartJobX?.cancel()
        heartJobX = null
    }



    /**
     * 本地消息处理
     */
    internal fun handleMessage(message: String, topic: String? = null) {
        // Gson returns null for an empty payload, and that case is ignored. Malformed JSON throws
        // and is only printed, so one bad message does not break the MQTT callback.
        try {
            var gSon = Gson()
            val webSocketMessage: WebSocketMessage? =
                gSon.fromJson(message, WebSocketMessage::class.java)
            webSocketMessage ?: return

            dispatchMessage(webSocketMessage, topic)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * dispatchMessage
     */
    private fun dispatchMessage(message: WebSocketMessage, topic: String? = null) {
        // The incoming message carries route and data at top level, so the body is rebuilt from
        // them before observers receive it.
        message.body = WebSocketMessageBody(
            route = message.route,
            data = message.data,
            datas = message.datas
        )
        val requestId = message.requestId
        val observer: PostMessageObserver? = postMessageObserverMap[requestId]
        // 推送消息没有对应的请求：按收到消息的 topic 找圈子
        val relationId = observer?.webSocketMessage?.body?.params?.relationId
            ?: circleMap.values.firstOrNull { c -> c.config?.app_topic?.r?.any { it.name == topic } == true }?.id
        // Code 0 means success and reaches both the requester and the circle observers; any other
        // code reaches only the requester, with false.
        if (message.code == 0) {
            observer?.callback?.invoke(true, message.body)
            val get1 = circleToObservers.get(relationId)
            LogUtils.i(
                "MQTTManager分发圈子" + relationId +
                        "消息到" + get1?.size + "个观察者"
            )
            // 观察者可能在回调里离开圈子（如悬浮窗关闭），遍历副本
            circleToObservers[relationId]?.toList()?.forEach { msgr ->
                msgr.callback.invoke(message.body!!)
            }
        } else {
            LogUtils.i("MQTTManager分发" + relationId + "消息失败")
            observer?.callback?.invoke(false, message.body)
        }
        // Removing the entry makes each request callback fire at most once.
        postMessageObserverMap.remove(requestId)
    }

    /**
     * 手动销毁自己
     */
    fun shutDown() {
        // keepConnected is cleared first, so a connectionLost callback arriving during teardown
        // does not start the reconnect loop. Clearing the maps drops every circle, observer and
        // queued callback.
        keepConnected = false
        cancelHeartJob()
        cancelReconnectJob()
        circleMap.clear()
        circleToObservers.clear()
        pendingCallbacks.clear()
        postMessageObserverMap.clear()
        mqttAndroidClient?.disconnect()
        mqttAndroidClient = null
        status = ConnectStatus.Closed
    }

    /**
     * 重新加入尚未加入的圈子
     */
    internal fun rejoinCircles() {
        // Circles not yet at status 1 are joined again; sendJoinLiveMsg skips all of them while
        // the status is below Open.
        circleMap.forEach { entry ->
            val circle = entry.value
            if (circle.status != 1) {
                sendJoinLiveMsg(circle.id)
            }
        }
    }

    /**
     * sendJoinLiveMsg 的反向操作
     */
    internal fun sendLeaveCircleMsg(circleId: String?) {
        LogUtils.i("MQTTManager unsubscribe " + circleId)
        val circle = circleMap[circleId]

        // Only read topics are unsubscribed. The circle stays in circleMap with its status, and
        // its observers stay registered.
        if (circleId == null || status.level < ConnectStatus.Open.level || circle == null) return
        try {
            circle.config?.app_topic?.r?.forEach { topic ->
                mqttAndroidClient?.unsubscribe(topic.name, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        LogUtils.i("MQTTManager unsubscribe success " + circleId)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        exception?.printStackTrace()
                    }
                })
            }

        } catch (e: Exception) {
            LogUtils.i("sendLeaveCircleMsg")
            e.printStackTrace()
        }
    }

    /**
     * Sends a chat message and reports the reply through callback. It fails at once when no user
     * is logged in or the target circle is not joined, meaning status 1. An empty circle_id skips
     * the joined check and sends with the global config.
     */
    fun postMessage(
        message: String,
        lifecycle: Lifecycle,
        callback: (Boolean, WebSocketMessageBody?) -> Unit
    ) {
        val id = uid
        if (id.isEmpty()) {
            LogUtils.w("MQTTManager用户发送消息失败:uid is null")
            callback(false, null)
            return
        }

        val socketMessage: WebSocketMessage = createMessage(message, id)

        val relationId = socketMessage.body?.params?.relationId
        //初次未加入圈子前无法立即发送消息
        if (!relationId.isNullOrEmpty()) {
            val circle = circleMap[relationId]
            if (circle == null || circle.status != 1) {
                LogUtils.i("MQTTManager用户发送消息失败:尚未加入圈子" + relationId + " " + circle)
                callback(false, null)
                return
            }
        }

        val postMessageObserver = object : PostMessageObserver(socketMessage, callback) {}
        val gSon = Gson()
        val content: String = gSon.toJson(socketMessage)
        // relationId comes from optString, which never returns null, so this cannot throw here.
        sendMqttMSG(relationId!!, content)
        lifecycle.addObserver(postMessageObserver)
        // The map is keyed by requestId, so dispatchMessage can route the reply back to this
        // callback.
        postMessageObserverMap[socketMessage.requestId!!] = postMessageObserver
    }

    /**
     * 按 route 拉取圈子数据，结果通过 requestId 回调
     */
    fun sendPullMsg(
        circleId: String?,
        route: String,
        lifecycle: Lifecycle,
        callback: (Boolean, WebSocketMessageBody?) -> Unit
    ) {
        // When the circle id is null or the connection is not Open, this returns without calling
        // callback.
        if (circleId == null || status.level < ConnectStatus.Open.level) {
            LogUtils.i("MQTTManager sendPullMsg fail ${route}")
            return
        }
        val socketMessage = WebSocketMessage().apply {
            ver = "1.0"
            option = 200
            requestId = nextRequestId()
            body = WebSocketMessageBody().apply {
                this.route = route
                params = WebSocketMessageParamsInfo().apply {
                    relationId = circleId
                    fromId = OkSocketManager2.uid
                }
            }
        }
        try {
            // socket 和 业务 依赖requestId 绑定
            LogUtils.i("MQTTManager拉取" + route + "消息")
            val pullMessageObserver = object : PostMessageObserver(socketMessage, callback) {}
            val gSon = Gson()
            val content: String = gSon.toJson(socketMessage)
            sendMqttMSG(circleId, content)
            lifecycle.addObserver(pullMessageObserver)
            val requestId = socketMessage.requestId
            postMessageObserverMap[requestId!!] = pullMessageObserver
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 发送点赞消息，route: circle/livePraise
     * @param circleId
     * @param praiseNum 点赞数，不能为负
     */
    fun sendThumbUpRouteMsg(circleId: String?, praiseNum: Int) {
        // No observer is registered, so any reply is delivered only through topic matching in
        // dispatchMessage.
        if (circleId == null || praiseNum < 0 || status.level < ConnectStatus.Open.level) {
            LogUtils.i("MQTTManager sendThumbUpRouteMsg fail  ")
            return
        }
        //组建 Message
        val socketMessage = WebSocketMessage().apply {
            ver = "1.0"
            option = 5
            requestId = System.currentTimeMillis().toString()
            body = WebSocketMessageBody().apply {
                route = "circle/livePraise"

                params = WebSocketMessageParamsInfo().apply {
                    relationId = circleId
                    uid = OkSocketManager2.uid
                    this.praiseNum = praiseNum
                }
            }
        }

        try {
            LogUtils.i("MQTTManager发送sendThumbUpRouteMsg")
            val gSon = Gson()
            val content: String = gSon.toJson(socketMessage)
            sendMqttMSG(circleId, content)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 已连接时异步加入圈子
     */
    internal fun sendJoinLiveMsg(circleId: String?) {
        // Joining needs an Open connection; earlier calls are dropped, and observe covers that
        // case by queueing its work.
        if (circleId == null || status.level < ConnectStatus.Open.level) {
            LogUtils.i("MQTTManager  sendJoinLiveMsg circle:$circleId  status:${status.level}")
            return
        }
        LogUtils.i("MQTTManager sendJoinLiveMsg " + circleId)
        try {
            // The catch covers only launching the coroutine; failures inside joinLiveMsgTask are
            // not caught here.
            GlobalScope.launch { joinLiveMsgTask(circleId) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
