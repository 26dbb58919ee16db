// Part of the stand-in for the app's backend (see StubServer): loads the content file, routes each
// request by its path (every host the app calls is this one server), wraps answers in the app's
// ApiResponse envelope (code 0 = success, msg, data, is_login) and serves the images, uploaded
// files and update package that the answers name.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Backend {
    static final String IMG_PREFIX = "https://static.service.example/img/";
    static final int NOT_LOGGED_IN = -100;

    final JsonObject content;
    final Store store = new Store();
    final String mqttHost;
    final int mqttPort;
    final String h5;
    final Map<String, Req.Handler> api = new HashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    final Map<String, JsonObject> videos = new LinkedHashMap<>();
    final Map<String, JsonObject> articles = new LinkedHashMap<>();
    final Map<String, JsonObject> counsellors = new LinkedHashMap<>();
    /** Region rows (LocationItem shape) by parent id; provinces sit under "0". */
    final Map<String, List<JsonObject>> regions = new HashMap<>();
    final Map<String, JsonObject> regionById = new HashMap<>();
    private final Set<String> images = new HashSet<>();
    private final Accounts accounts;
    private final Live live;
    /** The broker side of the live chat; null when the broker could not be reached. */
    final LiveChat chat;

    Backend(String mqttHost, int mqttPort) {
        this.mqttHost = mqttHost;
        this.mqttPort = mqttPort;
        try (InputStream in = Backend.class.getResourceAsStream("content.json")) {
            if (in == null) throw new IllegalStateException("content.json missing from the class path");
            content = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        h5 = J.str(J.objAt(content, "settings"), "h5");
        index("products", "id", products);
        index("goods", "goods_id", goods);
        index("rooms", "room_no", rooms);
        index("videos", "video_id", videos);
        index("articles", "id", articles);
        index("counsellors", "salesman_no", counsellors);
        for (JsonObject g : goods.values()) store.stock.put(J.str(g, "goods_id"), J.num(g, "goods_store", 0));
        for (JsonObject p : J.list(content, "regions")) addRegion(p, "0", 1);
        collectImages(content);
        accounts = new Accounts(this);
        live = new Live(this);
        accounts.register(api);
        new Catalog(this).register(api);
        new Consult(this).register(api);
        new Mall(this).register(api);
        live.register(api);
        LiveChat c = null;
        try {
            c = new LiveChat(this);
        } catch (Exception e) {
            System.err.println("live chat: no broker at " + mqttHost + ":" + mqttPort + ": " + e);
        }
        chat = c;
    }

    private void index(String key, String idKey, Map<String, JsonObject> into) {
        for (JsonObject o : J.list(content, key)) into.put(J.str(o, idKey), o);
    }

    private void addRegion(JsonObject r, String parent, int level) {
        JsonObject row = J.obj("id", J.str(r, "id"), "name", J.str(r, "name"), "short_name", J.str(r, "short_name"),
                "pinyin", J.str(r, "pinyin"), "zip_code", J.str(r, "zip_code"), "lat", J.str(r, "lat"), "lng", J.str(r, "lng"),
                "level", String.valueOf(level), "parent_id", parent, "city_code", level == 1 ? "" : J.str(r, "id").substring(0, 4),
                "country", "中国", "country_code", "CN", "country_name", "中国", "checked", false);
        regions.computeIfAbsent(parent, k -> new ArrayList<>()).add(row);
        regionById.put(J.str(r, "id"), row);
        for (JsonObject c : J.list(r, "children")) addRegion(c, J.str(r, "id"), level + 1);
    }

    private void collectImages(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) collectImages(x.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collectImages(x);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith(IMG_PREFIX)) {
            images.add(e.getAsString().substring(IMG_PREFIX.length()));
        }
    }

    Req.Resp handle(Req r) {
        synchronized (store) {
            r.token = r.header("access-token");
            r.user = store.userOf(r.token);
            String p = r.path;
            if (p.startsWith("/api/app/")) {
                Req.Handler h = api.get(p.substring("/api/app/".length()));
                if (h == null) return Req.Resp.notFound();
                return h.handle(r);
            }
            switch (p) {
                case "/socket/tracking/index":
                    return live.track(r);
                case "/video.php":
                    return live.videoInfo(r);
                case "/upload":
                    return accounts.upload(r);
                default:
                    break;
            }
            if (p.startsWith("/img/") && images.contains(p.substring(5))) {
                return new Req.Resp(200, "image/png", Placeholders.png(p.substring(5)));
            }
            if (p.startsWith("/files/") && store.uploads.containsKey(p.substring(7))) {
                Object[] f = store.uploads.get(p.substring(7));
                return new Req.Resp(200, (String) f[0], (byte[]) f[1]);
            }
            if (p.startsWith("/app/")) {
                for (Map.Entry<String, JsonElement> v : J.objAt(content, "versions").entrySet()) {
                    if (J.str(v.getValue().getAsJsonObject(), "package_url").endsWith(p)) {
                        return new Req.Resp(200, "application/vnd.android.package-archive", Placeholders.packageFile(p));
                    }
                }
            }
            return Req.Resp.notFound();
        }
    }

    // ---- the ApiResponse envelope -------------------------------------------------------------

    Req.Resp ok(Req r, Object data) {
        return ok(r, data, "成功");
    }

    Req.Resp ok(Req r, Object data, String msg) {
        return envelope(r, 0, msg, J.el(data));
    }

    Req.Resp fail(Req r, int code, String msg) {
        return envelope(r, code, msg, null);
    }

    /** The answer for a call that needs a session and has none (or a stale one): is_login is 0. */
    Req.Resp needLogin(Req r) {
        return fail(r, NOT_LOGGED_IN, "请先登录");
    }

    private Req.Resp envelope(Req r, int code, String msg, JsonElement data) {
        JsonObject o = J.obj("code", code, "msg", msg, "data", data, "is_login", r.user != null ? 1 : 0,
                "run_time", (System.nanoTime() - r.started) / 1e9, "sys_time", Store.now());
        return Req.Resp.json(J.GSON.toJson(o));
    }

    // ---- shapes shared by several areas -------------------------------------------------------

    static JsonObject route(String rname, Object... params) {
        return J.obj("rname", rname, "params", params.length == 0 ? null : J.obj(params));
    }

    JsonObject link(String h5Path, String title) {
        return route("link", "r_id", h5 + h5Path, "title", title);
    }

    /** A product in the shape of home.bean.Product. */
    JsonObject product(JsonObject p) {
        JsonObject o = J.copy(p);
        if (!o.has("route")) o.add("route", link("/#/product?id=" + J.str(p, "id"), J.str(p, "product_name")));
        return J.fill(o, "typeNum", 0, "typeHeader", false, "group_id", "", "id", "", "image", "", "integral", "",
                "introduction", "", "jump_detail", "", "jump_second_id", "", "jump_type_id", "", "manage_type", "",
                "product_name", "", "product_point", new JsonArray(), "product_price", "", "product_type", "",
                "insurer_id", "", "insurer_name", "", "status", "", "description", "");
    }

    /** A video or an article (by id) in the shape of discovery.beans.Content; null for an unknown id. */
    JsonObject item(String id) {
        JsonObject v = videos.get(id);
        if (v != null) {
            return J.obj("content", J.str(v, "content"), "cover_images", J.str(v, "cover_images"), "height", J.str(v, "height"),
                    "id", id, "image", J.str(v, "cover_images"), "read_count", "", "route", route("video_details", "r_id", id),
                    "title", J.str(v, "title"), "type", "1", "tags", v.get("tags"), "video_duration", J.str(v, "video_duration"),
                    "video_id", id, "view_num", J.str(v, "view_num"), "width", J.str(v, "width"), "live_status", null,
                    "start_time", J.str(v, "c_time"), "p_name", null, "p_image", null, "p_uid", null);
        }
        JsonObject a = articles.get(id);
        if (a != null) {
            return J.obj("content", J.str(a, "content"), "cover_images", "", "height", "0", "id", id,
                    "image", J.str(a, "image"), "read_count", J.str(a, "read_count"), "route", link("/#/article?id=" + id, J.str(a, "title")),
                    "title", J.str(a, "title"), "type", "2", "tags", new JsonArray(), "video_duration", "",
                    "video_id", "", "view_num", "", "width", "0", "live_status", null, "start_time", J.str(a, "c_time"),
                    "p_name", null, "p_image", null, "p_uid", null);
        }
        return null;
    }

    /** A live room in the shape of discovery.beans.LiveDetail (also read as home LiveBannerBean). */
    JsonObject roomRow(JsonObject room) {
        String no = J.str(room, "room_no");
        JsonObject pl = J.objAt(room, "planner");
        String cover = J.str(room, "cover_images");
        int popularity = J.num(room, "popularity", 0) + store.roomViews.getOrDefault(no, 0);
        return J.obj("room_no", no, "content", J.str(room, "content"), "cover_images", cover,
                "room_info", J.obj("covers", J.obj("across", cover, "stand", cover), "title", J.str(room, "title"), "type", J.str(room, "type")),
                "height", J.num(room, "height", 0), "width", J.num(room, "width", 0), "id", no,
                "is_main_rec", J.num(room, "is_main_rec", 0), "live_status", J.num(room, "live_status", 0),
                "notice_id", J.str(room, "notice_id"), "original_start_time", J.str(room, "notice_start_time"),
                "start_time", J.str(room, "notice_start_time"), "p_image", J.str(pl, "p_image"), "p_name", J.str(pl, "p_name"),
                "p_uid", J.str(pl, "p_uid"), "popularity", String.valueOf(popularity), "route", route("live_broadcast", "r_id", no),
                "tags", room.get("tags"), "title", J.str(room, "title"), "type", J.str(room, "type"), "video_duration", "",
                "video_id", "", "view_num", String.valueOf(popularity));
    }

    // ---- users --------------------------------------------------------------------------------

    /** The user's profile in the shape of common.user.UserInfo. */
    JsonObject userInfo(Store.User u) {
        return J.obj("gender", u.gender, "id", String.valueOf(u.id), "lcs_uid", "lcs" + u.id, "image", u.image,
                "name", u.name, "phone", u.phone, "wx_openid", u.wxOpenid, "wx_unionid", u.wxUnionid,
                "integral", String.valueOf(u.points), "vip_info", vipInfo(u.points), "is_identity_authentication", 0);
    }

    /** A login answer in the shape of common.user.UserModel. */
    JsonObject userModel(Store.User u, String token) {
        return J.obj("access_token", token, "user_info", userInfo(u), "cookieInfo", null);
    }

    /** The member level whose point range holds the points. */
    JsonObject level(int points) {
        JsonObject found = null;
        for (JsonObject l : J.list(J.objAt(content, "vip"), "levels")) {
            if (points >= J.num(l, "low_integral", 0)) found = l;
        }
        return found;
    }

    /** VipInfo: the level reached with the points, and how far the next level is. */
    JsonObject vipInfo(int points) {
        List<JsonObject> levels = J.list(J.objAt(content, "vip"), "levels");
        JsonObject cur = level(points);
        JsonObject next = null;
        for (JsonObject l : levels) {
            if (J.num(l, "low_integral", 0) > points) {
                next = l;
                break;
            }
        }
        JsonObject o = J.obj("current_level_title", J.str(cur, "title"), "current_sum_insured", String.valueOf(points),
                "current_sum_insured_title", points + "积分", "level", J.str(cur, "level"));
        if (next == null) {
            return J.fill(o, "next_level_integral", "0", "next_level_text", "您已是最高等级", "next_level_title", "",
                    "next_sum_insured", "", "next_sum_insured_title", "", "percent_sum_insured", 1.0);
        }
        int low = J.num(cur, "low_integral", 0);
        int nextLow = J.num(next, "low_integral", 0);
        int need = nextLow - points;
        return J.fill(o, "next_level_integral", String.valueOf(need),
                "next_level_text", "再获得" + need + "积分即可升级为" + J.str(next, "title"),
                "next_level_title", J.str(next, "title"), "next_sum_insured", String.valueOf(nextLow),
                "next_sum_insured_title", nextLow + "积分", "percent_sum_insured", (float) (points - low) / (nextLow - low));
    }
}
