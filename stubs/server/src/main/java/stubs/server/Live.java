// Part of the stand-in for the app's backend (see StubServer): live rooms and videos. The home live
// card, room info and rules, replays, shares, reservations, the MQTT credentials and topics of a
// room (mqttApplyToken on api.example), the live tracking POST (tracking.example) and the video
// info URL (video.finance-portal.example/video.php).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Live {
    /**
     * MQTT topic names. The app subscribes to a read topic (R) and publishes its requests (chat,
     * pulls, likes, heartbeats) to a write topic (W). A room's topics:
     * qjb/live/{room}/up (W, from the apps) and qjb/live/{room}/down (R, to the apps); without a
     * room, a client's own qjb/client/{clientId}/down (R) and the shared qjb/client/up (W).
     * LiveChat, an MQTT client of the broker, answers the chat routes: it subscribes to
     * qjb/live/+/up and qjb/client/up and publishes the replies (with the request's request_id) to
     * the room's down topic.
     */
    static String roomUp(String room) {
        return "qjb/live/" + room + "/up";
    }

    static String roomDown(String room) {
        return "qjb/live/" + room + "/down";
    }

    static String clientDown(String clientId) {
        return "qjb/client/" + clientId + "/down";
    }

    static final String CLIENT_UP = "qjb/client/up";

    private final Backend b;
    private final Store s;

    Live(Backend b) {
        this.b = b;
        this.s = b.store;
    }

    void register(Map<String, Req.Handler> api) {
        api.put("liveList", this::liveList);
        api.put("liveInfo", this::liveInfo);
        api.put("livePlayback", this::livePlayback);
        api.put("liveShare", this::liveShare);
        api.put("liveRule", this::liveRule);
        api.put("liveReserve", this::liveReserve);
        api.put("mqttApplyToken", this::mqttApplyToken);
    }

    /** The rooms live now, the recommended one first (the home page shows the first). */
    private Req.Resp liveList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject room : b.rooms.values()) if (J.num(room, "live_status", 0) == 1) rows.add(b.roomRow(room));
        rows.sort(Comparator.comparingInt((JsonObject x) -> -J.num(x, "is_main_rec", 0)));
        return b.ok(r, J.arr(rows));
    }

    private String shareUrl(String room) {
        return b.h5 + "/#/live?room_no=" + room;
    }

    private Req.Resp liveInfo(Req r) {
        String no = r.get("room_no", "");
        JsonObject room = b.rooms.get(no);
        if (room == null) return b.fail(r, -1, "直播间不存在");
        JsonObject rule = J.objAt(room, "rule");
        if (J.num(rule, "login", 0) == 1 && r.user == null) return b.fail(r, Backend.NOT_LOGGED_IN, "登录后即可观看直播");
        if (J.num(rule, "bind_phone", 0) == 1 && (r.user == null || r.user.phone.isEmpty())) {
            return b.fail(r, -1, "绑定手机号后即可观看直播");
        }
        s.roomViews.merge(no, 1, Integer::sum);
        JsonObject row = b.roomRow(room);
        JsonObject pl = J.objAt(room, "planner");
        String cover = J.str(room, "cover_images");
        String poster = room.has("notice_share_poster") ? J.str(room, "notice_share_poster") : cover;
        String stream = "https://stream.service.example/live/" + no + (r.getInt("is_m3u8", 0) == 1 ? ".m3u8" : ".flv");
        JsonObject live = J.obj("height", J.str(room, "height"), "width", J.str(room, "width"), "image", cover,
                "introduction", J.str(pl, "introduction"),
                "is_reserve", r.user != null && r.user.reservedNotices.contains(J.str(room, "notice_id")) ? 1 : 0,
                "live_share_image", cover, "live_share_summary", J.str(room, "content"),
                "live_status", J.num(room, "live_status", 0), "live_url", J.num(room, "live_status", 0) == 1 ? stream : "",
                "notice_id", J.str(room, "notice_id"), "notice_share_image", poster,
                "notice_share_summary", room.has("notice_share_summary") ? J.str(room, "notice_share_summary") : J.str(room, "content"),
                "notice_share_title", room.has("notice_share_title") ? J.str(room, "notice_share_title") : J.str(room, "title"),
                "notice_title", J.str(room, "notice_title"), "notice_start_time", J.str(room, "notice_start_time"),
                "notice_end_time", J.str(room, "notice_end_time"), "notice_share_poster", poster,
                "polularity", J.str(row, "popularity"), "title", J.str(room, "title"));
        JsonObject share = Backend.route("wx_session", "type", "webPage", "title", J.str(room, "title"),
                "msgDescription", J.str(room, "content"), "r_id", shareUrl(no), "thumbImageUrl", cover);
        JsonObject planner = J.obj("circle_id", no, "introduction", J.str(pl, "introduction"), "p_image", J.str(pl, "p_image"),
                "p_name", J.str(pl, "p_name"), "p_uid", J.str(pl, "p_uid"));
        return b.ok(r, J.obj("live_info", live, "share_route", share, "planner_info", J.arr(List.of(planner))));
    }

    /** The room's replays, newest first, paged by page/pagesize. */
    private Req.Resp livePlayback(Req r) {
        JsonObject room = b.rooms.get(r.get("room_no", ""));
        if (room == null) return b.fail(r, -1, "直播间不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (String id : J.stringList(room, "replays")) {
            JsonObject v = b.videos.get(id);
            if (v == null) continue;
            rows.add(J.obj("cover_url", J.str(v, "cover_images"), "image", J.str(v, "cover_images"),
                    "notice_id", J.str(room, "notice_id"), "share_summary", J.str(v, "content"), "time", J.str(v, "c_time"),
                    "title", J.str(v, "title"), "url", videoUrl(id, false), "video_duration", J.str(v, "video_duration"),
                    "video_id", id));
        }
        rows.sort(Comparator.comparing((JsonObject x) -> J.str(x, "time")).reversed());
        return b.ok(r, J.page(rows, r.getInt("page", 1), r.getInt("pagesize", 10), null));
    }

    private Req.Resp liveShare(Req r) {
        String no = r.get("room_no", "");
        if (!b.rooms.containsKey(no)) return b.fail(r, -1, "直播间不存在");
        s.shares.merge(no, 1, Integer::sum);
        return b.ok(r, shareUrl(no));
    }

    private Req.Resp liveRule(Req r) {
        JsonObject room = b.rooms.get(r.get("room_id", ""));
        if (room == null) return b.fail(r, -1, "直播间不存在");
        JsonObject rule = J.objAt(room, "rule");
        return b.ok(r, J.obj("bind_phone", J.num(rule, "bind_phone", 0), "login", J.num(rule, "login", 0)));
    }

    /** Reserves an announced (not yet started) live for the user; answers the user's reserved notice ids. */
    private Req.Resp liveReserve(Req r) {
        if (r.user == null) return b.needLogin(r);
        String notice = r.get("notice_id", "");
        JsonObject room = null;
        for (JsonObject x : b.rooms.values()) if (!notice.isEmpty() && notice.equals(J.str(x, "notice_id"))) room = x;
        if (room == null) return b.fail(r, -1, "直播预告不存在");
        if (J.num(room, "live_status", 0) != 2) return b.fail(r, -1, "直播已开始或已结束，无需预约");
        String phone = r.get("phone", "").trim();
        if (phone.isEmpty()) phone = r.user.phone;
        if (!Accounts.PHONE.matcher(phone).matches()) return b.fail(r, -1, "请先绑定手机号");
        r.user.reservedNotices.add(notice);
        return b.ok(r, J.strings(r.user.reservedNotices), "预约成功");
    }

    /** The configured broker, a client id, credentials, and the topics of room_no (or the client's own). */
    private Req.Resp mqttApplyToken(Req r) {
        String room = r.get("room_no", "").trim();
        String who = r.user != null ? String.valueOf(r.user.id) : "guest";
        String clientId = "qjb_" + who + "_" + Store.hex(4);
        String password = Store.hex(12);
        int qos = J.num(J.objAt(b.content, "settings"), "mqtt_qos", 1);
        String read = room.isEmpty() ? clientDown(clientId) : roomDown(room);
        if (!room.isEmpty() && b.chat != null) b.chat.entered(room, r.user);
        String write = room.isEmpty() ? CLIENT_UP : roomUp(room);
        JsonObject topics = J.obj("R", J.arr(List.of(J.obj("name", read, "qos", qos))),
                "W", J.arr(List.of(J.obj("name", write, "qos", qos))));
        return b.ok(r, J.obj("clean_session", true, "client_id", clientId,
                "expire", J.num(J.objAt(b.content, "settings"), "mqtt_expire", 7200), "host", b.mqttHost,
                "password", password, "port", String.valueOf(b.mqttPort),
                "token", J.arr(List.of(J.obj("token", password, "type", "mqtt"))), "app_topic", topics,
                "username", r.user != null ? "u" + r.user.id : "guest"));
    }

    /** POST https://tracking.example/socket/tracking/index with a LiveTrackBean JSON body. */
    Req.Resp track(Req r) {
        if (!"POST".equals(r.method)) return b.fail(r, -1, "请使用POST");
        JsonObject event;
        try {
            JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            event = e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException ex) {
            event = null;
        }
        if (event == null) return b.fail(r, -1, "数据格式不正确");
        if (J.str(event, "v1_tg_id").isEmpty()) return b.fail(r, -1, "缺少v1_tg_id");
        event.addProperty("received", Store.now());
        s.tracking.add(event);
        return b.ok(r, J.obj("id", s.tracking.size()));
    }

    private static String videoUrl(String id, boolean m3u8) {
        return "https://media.service.example/video/" + id + (m3u8 ? ".m3u8" : ".mp4");
    }

    /** GET http://video.finance-portal.example/video.php?type=2&videoId=... (VideoInfo). */
    Req.Resp videoInfo(Req r) {
        JsonObject v = b.videos.get(r.get("videoId", ""));
        if (v == null) return b.fail(r, -1, "视频不存在");
        String id = J.str(v, "video_id");
        return b.ok(r, J.obj("url", videoUrl(id, false), "height", J.num(v, "height", 0), "width", J.num(v, "width", 0),
                "coverURL", J.str(v, "cover_images"), "duration", Double.parseDouble(J.str(v, "video_duration")),
                "m3u8_url", videoUrl(id, true)));
    }
}
