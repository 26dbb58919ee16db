// Part of the stand-in for the app's backend (see StubServer): the content pages. App config, splash
// ad, home pop-up, resource reports, version check, home page sections, product groups, system
// notices, the VIP centre (service page, equity cards) and the discovery pages (discovery, live
// square, insurance class, topic squares), all built from the content file.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Catalog {
    private final Backend b;
    private final JsonObject c;

    Catalog(Backend b) {
        this.b = b;
        this.c = b.content;
    }

    void register(Map<String, Req.Handler> api) {
        api.put("configs", r -> b.ok(r, J.copy(J.objAt(c, "config"))));
        api.put("flashScreen", r -> first(r, "splash", "duration", 3));
        api.put("popupWin", r -> first(r, "popups"));
        api.put("reportResource", this::reportResource);
        api.put("appVersionForce", this::appVersionForce);
        api.put("homePage", this::homePage);
        api.put("productGroup", this::productGroup);
        api.put("sysPush", this::sysPush);
        api.put("servePage", this::servePage);
        api.put("equityCardList", this::equityCardList);
        api.put("findPageNew", this::findPageNew);
        api.put("findLivePage", this::findLivePage);
        api.put("findClassPage", this::findClassPage);
        api.put("findSuperPage", this::findSuperPage);
    }

    /** The first entry of a list as NBaseInfoModel {info} (splash ad, pop-up); data null when none. */
    private Req.Resp first(Req r, String key, Object... extraDefaults) {
        List<JsonObject> rows = J.list(c, key);
        if (rows.isEmpty()) return b.ok(r, null);
        JsonObject info = J.fill(J.fill(J.copy(rows.get(0)), extraDefaults),
                "id", "", "image", "", "show_frequency", "", "show_num", "", "title", "");
        return b.ok(r, J.obj("info", info));
    }

    /** Counts one showing of a splash ad, pop-up or topic ad, and answers it as {info}. */
    private Req.Resp reportResource(Req r) {
        String id = r.get("resource_id", "");
        for (String key : new String[]{"splash", "popups", "topic_ads"}) {
            for (JsonObject o : J.list(c, key)) {
                if (id.equals(J.str(o, "id"))) {
                    b.store.reports.merge(id, 1, Integer::sum);
                    return b.ok(r, J.obj("info", J.copy(o)));
                }
            }
        }
        return b.fail(r, -1, "资源不存在");
    }

    /** is_force: "0" up to date (no prompt), "1" a newer version, "2" below the lowest supported one. */
    private Req.Resp appVersionForce(Req r) {
        JsonObject v = J.objAt(J.objAt(c, "versions"), r.get("client", ""));
        String version = r.get("version", "");
        if (v == null) return b.fail(r, -1, "未知的客户端");
        if (version.isBlank()) return b.fail(r, -1, "缺少版本号");
        String force = compare(version, J.str(v, "app_version")) >= 0 ? "0"
                : compare(version, J.str(v, "min_version")) < 0 ? "2" : "1";
        return b.ok(r, J.obj("app_version", J.str(v, "app_version"), "id", J.str(v, "id"), "is_force", force,
                "package_name", J.str(v, "package_name"), "package_url", J.str(v, "package_url"),
                "upgrade_info", J.str(v, "upgrade_info")));
    }

    static int compare(String a, String z) {
        String[] x = a.split("\\.");
        String[] y = z.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        String digits = s.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    // ---- home ---------------------------------------------------------------------------------

    private static JsonObject homeDetail(JsonObject o) {
        return J.fill(o, "content", "", "cover_images", "", "height", "0", "id", "", "image", "", "name", "",
                "show_frequency", "", "show_num", "", "title", "", "type", "", "video_duration", "", "video_id", "", "width", "0");
    }

    private Req.Resp homePage(Req r) {
        JsonArray sections = new JsonArray();
        for (JsonObject sec : J.list(c, "home")) {
            JsonArray details = new JsonArray();
            switch (J.str(sec, "source")) {
                case "classes":
                    for (JsonObject cl : J.list(c, "classes")) {
                        JsonArray items = new JsonArray();
                        for (String id : J.stringList(cl, "items")) {
                            JsonObject it = b.item(id);
                            if (it == null) continue;
                            JsonObject src = b.videos.containsKey(id) ? b.videos.get(id) : b.articles.get(id);
                            items.add(J.obj("c_time", J.str(src, "c_time"), "image", J.str(it, "image"), "route", it.get("route"),
                                    "title", J.str(it, "title"), "u_time", src.has("u_time") ? J.str(src, "u_time") : J.str(src, "c_time")));
                        }
                        details.add(homeDetail(J.obj("id", J.str(cl, "id"), "name", J.str(cl, "name"), "title", J.str(cl, "name"),
                                "image", J.str(cl, "image"), "list", items, "route", Backend.route("bx_discovery_lecture"))));
                    }
                    break;
                case "videos":
                    for (String id : J.stringList(c, "home_videos")) {
                        JsonObject v = b.videos.get(id);
                        if (v == null) continue;
                        details.add(homeDetail(J.obj("id", id, "video_id", id, "name", J.str(v, "title"), "title", J.str(v, "title"),
                                "content", J.str(v, "content"), "cover_images", J.str(v, "cover_images"), "image", J.str(v, "cover_images"),
                                "type", "1", "video_duration", J.str(v, "video_duration"), "width", J.str(v, "width"),
                                "height", J.str(v, "height"), "route", Backend.route("video_details", "r_id", id))));
                    }
                    break;
                case "product_groups":
                    for (JsonObject g : J.list(c, "product_groups")) {
                        if (!g.has("home") || !g.get("home").getAsBoolean()) continue;
                        JsonArray ps = new JsonArray();
                        for (JsonObject p : b.products.values()) {
                            if (J.str(g, "id").equals(J.str(p, "group_id"))) ps.add(b.product(p));
                        }
                        details.add(homeDetail(J.obj("id", J.str(g, "id"), "name", J.str(g, "name"), "title", J.str(g, "name"),
                                "products", ps, "route", Backend.route("home_allPro", "r_id", J.str(g, "id")))));
                    }
                    break;
                default:
                    for (JsonObject d : J.list(sec, "details")) details.add(homeDetail(J.copy(d)));
            }
            sections.add(J.obj("type", J.str(sec, "type"), "details", details));
        }
        return b.ok(r, J.obj("list", sections));
    }

    /**
     * The product groups (as tabs) and one page of the products of group_id (of every group when
     * group_id is empty). Pages count from 1; page 0, which the app sends for the groups, is page 1.
     */
    private Req.Resp productGroup(Req r) {
        String groupId = r.get("group_id", "");
        JsonArray groups = new JsonArray();
        boolean known = groupId.isEmpty();
        for (JsonObject g : J.list(c, "product_groups")) {
            groups.add(J.obj("id", J.str(g, "id"), "name", J.str(g, "name")));
            known |= groupId.equals(J.str(g, "id"));
        }
        if (!known) return b.fail(r, -1, "产品分组不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : b.products.values()) {
            if (groupId.isEmpty() || groupId.equals(J.str(p, "group_id"))) rows.add(b.product(p));
        }
        JsonObject page = J.page(rows, r.getInt("page", 1), r.getInt("pagesize", 10), null);
        return b.ok(r, J.obj("data", page.get("data"), "groups", groups, "num", page.get("num"), "page", page.get("page")));
    }

    private Req.Resp sysPush(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : J.list(c, "notices")) {
            rows.add(J.obj("content", J.str(n, "content"), "planner_image", J.str(n, "image"), "image", J.str(n, "image"),
                    "time", J.str(n, "time"), "title", J.str(n, "title"), "route", n.get("route")));
        }
        rows.sort(Comparator.comparing((JsonObject n) -> J.str(n, "time")).reversed());
        return b.ok(r, J.page(rows, r.getInt("page", 1), r.getInt("pagesize", 10), null));
    }

    // ---- VIP centre ---------------------------------------------------------------------------

    private static JsonObject vipDetail(JsonObject o) {
        return J.fill(o, "high_integral", "", "id", "", "image", "", "level", "", "low_integral", "", "route", null,
                "show_frequency", "", "show_num", "", "title", "");
    }

    private Req.Resp servePage(Req r) {
        JsonObject vip = J.objAt(c, "vip");
        JsonArray banners = new JsonArray();
        for (JsonObject d : J.list(vip, "banners")) banners.add(vipDetail(J.copy(d)));
        JsonArray levels = new JsonArray();
        for (JsonObject d : J.list(vip, "levels")) levels.add(vipDetail(J.copy(d)));
        return b.ok(r, J.obj("list", J.arr(List.of(J.obj("type", "top_banner", "name", "会员权益", "details", banners),
                J.obj("type", "vip", "name", "会员等级", "details", levels)))));
    }

    /** The equity cards of one member level (of every level when level is empty), paged. */
    private Req.Resp equityCardList(Req r) {
        String level = r.get("level", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : J.list(J.objAt(c, "vip"), "equity_cards")) {
            if (level.isEmpty() || level.equals(J.str(e, "level"))) {
                rows.add(J.fill(J.copy(e), "jump_detail", "", "jump_second_id", "", "jump_type_id", ""));
            }
        }
        JsonObject page = J.page(rows, r.getInt("page", 1), r.getInt("num", 10), null);
        page.remove("avg_score");
        return b.ok(r, page);
    }

    // ---- discovery ----------------------------------------------------------------------------

    private List<JsonObject> topics(String tag) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : J.list(c, "topics")) if (J.stringList(t, "tags").contains(tag)) rows.add(t);
        if ("32".equals(tag)) rows.sort(Comparator.comparingInt((JsonObject t) -> J.num(t, "hot", 0)).reversed());
        else rows.sort(Comparator.comparing((JsonObject t) -> J.str(t, "c_time")).reversed());
        return rows;
    }

    private JsonObject topicRoute(JsonObject t) {
        return b.link("/#/topic?id=" + J.str(t, "id"), J.str(t, "title"));
    }

    private Req.Resp findPageNew(Req r) {
        JsonObject d = J.objAt(c, "discovery");
        JsonArray hot = new JsonArray();
        for (JsonObject t : topics("32")) {
            if (hot.size() >= J.num(d, "hot_topic_count", 4)) break;
            hot.add(J.obj("id", J.str(t, "id"), "image", J.str(t, "image"), "route", topicRoute(t), "title", J.str(t, "title")));
        }
        JsonArray classItems = new JsonArray();
        for (JsonObject cl : J.list(c, "classes")) {
            for (String id : J.stringList(cl, "items")) {
                JsonObject it = b.item(id);
                if (it != null && classItems.size() < J.num(d, "insure_class_count", 4)) classItems.add(it);
            }
        }
        return b.ok(r, J.obj("best_selection", J.copy(J.objAt(d, "best_selection")),
                "find_banner01", J.copy(J.objAt(d, "find_banner01")),
                "hot_topic", J.obj("type", "hot_topic", "name", "热门话题", "details", hot),
                "insure_class_group", J.obj("type", "insure_class_group", "name", "保险课堂", "details", classItems)));
    }

    /** Rooms that are live (first) or announced, and the replays of every room. */
    private Req.Resp findLivePage(Req r) {
        List<JsonObject> live = new ArrayList<>();
        JsonArray replays = new JsonArray();
        for (JsonObject room : b.rooms.values()) {
            int status = J.num(room, "live_status", 0);
            if (status == 1 || status == 2) live.add(b.roomRow(room));
            for (String id : J.stringList(room, "replays")) {
                JsonObject it = b.item(id);
                if (it != null) replays.add(it);
            }
        }
        live.sort(Comparator.comparingInt((JsonObject x) -> J.num(x, "live_status", 0) == 1 ? 0 : 1)
                .thenComparing(x -> -J.num(x, "is_main_rec", 0)));
        return b.ok(r, J.obj("live", J.obj("details", J.arr(live), "name", "直播", "type", "live"),
                "live_video", J.obj("details", replays, "name", "精彩回放", "type", "live_video")));
    }

    private Req.Resp findClassPage(Req r) {
        JsonArray tabs = new JsonArray();
        for (JsonObject cl : J.list(c, "classes")) {
            JsonArray contents = new JsonArray();
            for (String id : J.stringList(cl, "items")) {
                JsonObject it = b.item(id);
                if (it != null) contents.add(it);
            }
            tabs.add(J.obj("contents", contents, "id", J.str(cl, "id"), "image", J.str(cl, "image"),
                    "level", J.str(cl, "level"), "name", J.str(cl, "name"), "route", null));
        }
        return b.ok(r, J.obj("insure_class_group", J.obj("details", tabs, "name", "保险课堂", "type", "insure_class_group")));
    }

    /** Topics carrying tag (30 = latest first, 32 = hottest first), paged by page/num, with the ads. */
    private Req.Resp findSuperPage(Req r) {
        String tag = r.get("tag", "");
        if (tag.isEmpty()) return b.fail(r, -1, "缺少话题分类");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : topics(tag)) {
            rows.add(J.obj("c_time", J.str(t, "c_time"), "creator", J.str(t, "creator"), "id", J.str(t, "id"),
                    "image", J.str(t, "image"), "min_version", "1.0.0", "system_id", "1", "title", J.str(t, "title"),
                    "route", topicRoute(t)));
        }
        JsonArray ads = new JsonArray();
        for (JsonObject a : J.list(c, "topic_ads")) ads.add(J.copy(a));
        return b.ok(r, J.obj("list", J.page(rows, r.getInt("page", 1), r.getInt("num", 10), null), "ads", ads));
    }
}
