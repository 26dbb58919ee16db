// Part of the stand-in for the app's backend (see StubServer): the broker side of the live chat.
// An MQTT client of the broker (Paho) that subscribes to the rooms' write topics (qjb/live/+/up,
// and qjb/client/up for heartbeats), answers each request on the room's read topic
// (qjb/live/{room}/down) with the request's request_id, and pushes what happens in a room:
// chat/liveNoticeList (the room's notices), chat/liveMsgList (the room's messages, page 1),
// chat/liveProductList (the room's products), chat/liveMsg (a new message, kept and sent to the
// whole room), circle/livePraise (likes), chat/livePolularity (kept as the topic's retained message,
// so a client that subscribes gets the room's popularity at once), chat/liveEnter (someone joined)
// and chat/liveSwitch (the live started or ended). Notices, seed messages and products come from
// the room's "chat" object in content.json.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LiveChat implements MqttCallbackExtended {
    private static final int HISTORY_SIZE = 50;

    private final Backend b;
    private final Store s;
    private final MqttAsyncClient client;
    /** Messages of each room, oldest first (seeded from content.json, then what the apps send). */
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    private final Map<String, Integer> praises = new HashMap<>();
    private int nextMsgId = 1;

    LiveChat(Backend b) throws MqttException {
        this.b = b;
        this.s = b.store;
        client = new MqttAsyncClient("tcp://" + b.mqttHost + ":" + b.mqttPort, "qjb_server_" + Store.hex(4), new MemoryPersistence());
        client.setCallback(this);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        client.connect(options).waitForCompletion(5000);
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        try {
            client.subscribe(new String[]{Live.roomUp("+"), Live.CLIENT_UP}, new int[]{1, 1}).waitForCompletion(5000);
        } catch (MqttException e) {
            System.err.println("live chat: subscribe failed: " + e);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        // automatic reconnect; connectComplete subscribes again
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    void stop() {
        try {
            client.disconnectForcibly(0, 1000);
            client.close(true);
        } catch (MqttException ignored) {
            // shutting down
        }
    }

    /** A request from an app, on qjb/live/{room}/up or qjb/client/up. */
    @Override
    public void messageArrived(String topic, MqttMessage message) {
        JsonObject req;
        try {
            JsonElement e = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8));
            req = e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException ex) {
            req = null;
        }
        if (req == null) return;
        String[] parts = topic.split("/");
        if (parts.length != 4 || !"live".equals(parts[1])) return; // heartbeats on qjb/client/up need no answer
        String room = parts[2];
        JsonObject body = J.objAt(req, "body");
        JsonObject params = J.objAt(body, "params");
        String route = J.str(body, "route");
        String requestId = J.str(req, "request_id");
        synchronized (s) {
            if (!b.rooms.containsKey(room)) {
                publish(room, reply(requestId, -1, "直播间不存在", route), false);
                return;
            }
            switch (route) {
                case "chat/liveNoticeList":
                    publish(room, reply(requestId, 0, "成功", route), false, "datas", J.arr(chat(room, "notices")));
                    break;
                case "chat/liveMsgList":
                    List<JsonObject> all = roomMessages(room);
                    List<JsonObject> page = all.subList(Math.max(0, all.size() - HISTORY_SIZE), all.size());
                    publish(room, reply(requestId, 0, "成功", route), false, "data",
                            J.obj("data", J.arr(page), "num", page.size(), "page", 1, "pages", 1, "total", all.size()));
                    break;
                case "chat/liveProductList":
                    publish(room, reply(requestId, 0, "成功", route), false, "datas", J.arr(products(room)));
                    break;
                case "chat/liveMsg":
                    sendMessage(room, requestId, route, params);
                    break;
                case "circle/livePraise":
                    int n = Math.max(0, J.num(params, "praise_num", 0));
                    praises.merge(room, n, Integer::sum);
                    publish(room, reply(requestId, 0, "成功", route), false, "data",
                            J.obj("praiseNum", n, "relation_id", room, "from_id", J.str(params, "uid")));
                    break;
                default:
                    publish(room, reply(requestId, -1, "不支持的路由", route), false);
                    break;
            }
        }
    }

    /** chat/liveMsg: a text from a signed-in user, kept with the room and sent to everyone in it. */
    private void sendMessage(String room, String requestId, String route, JsonObject params) {
        String text = J.str(params, "msg").trim();
        Store.User u = null;
        try {
            u = s.users.get(Integer.parseInt(J.str(params, "from_id")));
        } catch (NumberFormatException ignored) {
            // not a user id
        }
        if (u == null) {
            publish(room, reply(requestId, -1, "请先登录", route), false);
            return;
        }
        if (text.isEmpty()) {
            publish(room, reply(requestId, -1, "消息不能为空", route), false);
            return;
        }
        String id = String.valueOf(nextMsgId++);
        String name = u.name.isEmpty() ? "用户" + u.id : u.name;
        JsonObject msg = J.obj("id", id, "msg_id", id, "content", text, "msg", text, "msg_type", "text", "sub_type", "",
                "from_id", String.valueOf(u.id), "to_id", "", "relation_id", room, "room_id", room, "msg_time", Store.now(),
                "identify", "", "praiseNum", 0,
                "user_info", J.obj("user_id", String.valueOf(u.id), "wx_image", u.image, "wx_name", name, "wx_openid", u.wxOpenid),
                "level_info", J.obj("level", "1", "level_name", "", "level_image", ""));
        roomMessages(room).add(msg);
        publish(room, reply(requestId, 0, "成功", route), false, "data", msg);
    }

    /** Someone opened the room (asked for its MQTT topics): the others see them enter; popularity goes up. */
    void entered(String room, Store.User u) {
        synchronized (s) {
            if (!b.rooms.containsKey(room)) return;
            String name = u == null ? "游客" : u.name.isEmpty() ? "用户" + u.id : u.name;
            publish(room, push("chat/liveEnter"), false, "data", J.obj("name", name, "uid", u == null ? "" : String.valueOf(u.id),
                    "level", J.obj("circle_image", "", "image", "", "name", "", "num", 0)));
            popularity(room);
        }
    }

    /** Sends the room's popularity as the read topic's retained message. */
    void popularity(String room) {
        synchronized (s) {
            publish(room, push("chat/livePolularity"), true, "data",
                    J.obj("polularity", J.str(b.roomRow(b.rooms.get(room)), "popularity")));
        }
    }

    /** The live of the room started (1), went back to preview (0) or ended (-1). */
    void liveSwitch(String room, int status) {
        synchronized (s) {
            JsonObject r = b.rooms.get(room);
            if (r == null) throw new IllegalArgumentException("no room " + room);
            r.addProperty("live_status", status);
            publish(room, push("chat/liveSwitch"), false, "data", J.obj("type", status, "relation_id", room));
        }
    }

    private List<JsonObject> roomMessages(String room) {
        return messages.computeIfAbsent(room, k -> new ArrayList<>(chat(k, "messages")));
    }

    private List<JsonObject> chat(String room, String key) {
        return J.list(J.objAt(b.rooms.get(room), "chat"), key);
    }

    /** The room's products in the shape of LiveProductModel, from the products the room names. */
    private List<JsonObject> products(String room) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : chat(room, "products")) {
            JsonObject product = b.products.get(J.str(p, "id"));
            if (product == null) continue;
            JsonObject full = b.product(product);
            rows.add(J.obj("id", J.str(product, "id"), "product_name", J.str(product, "product_name"),
                    "product_image", J.str(product, "image"), "description", J.str(product, "description"),
                    "intro", J.str(product, "introduction"), "show_price", "¥" + J.str(product, "product_price") + "起",
                    "category", J.str(product, "insurer_name"), "start_status", J.str(p, "start_status"),
                    "show_time", J.num(p, "show_time", 5), "route", full.get("route")));
        }
        return rows;
    }

    private static JsonObject reply(String requestId, int code, String msg, String route) {
        return J.obj("ver", "1.0", "option", 201, "request_id", requestId, "code", code, "msg", msg, "route", route);
    }

    private static JsonObject push(String route) {
        return J.obj("ver", "1.0", "option", 202, "request_id", "", "code", 0, "msg", "", "route", route);
    }

    private void publish(String room, JsonObject o, boolean retained, Object... more) {
        for (int i = 0; i + 1 < more.length; i += 2) o.add((String) more[i], J.el(more[i + 1]));
        try {
            MqttMessage m = new MqttMessage(J.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            m.setQos(1);
            m.setRetained(retained);
            client.publish(Live.roomDown(room), m);
        } catch (MqttException e) {
            System.err.println("live chat: publish to " + room + " failed: " + e);
        }
    }
}
