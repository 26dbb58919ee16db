// Part of the stand-in for the app's backend (see StubServer): the consult area. Consult page
// (banners, counsellors, questions), a counsellor's picks and comments, binding "my counsellor",
// rating a counsellor and booking a consultation.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Consult {
    /** customerCounselor codes the app tells apart: no such salesman_no, and a counsellor no longer in service. */
    static final int NO_SUCH_BROKER = -101;
    static final int NOT_BOUND = -104;
    static final int BROKER_GONE = -105;

    private final Backend b;

    Consult(Backend b) {
        this.b = b;
    }

    void register(Map<String, Req.Handler> api) {
        api.put("consultPage", this::consultPage);
        api.put("counselorExtraInfo", this::counselorExtraInfo);
        api.put("consultPlanner", this::consultPlanner);
        api.put("customerCounselor", this::customerCounselor);
        api.put("counselorRemark", this::counselorRemark);
        api.put("customerConsult", this::customerConsult);
    }

    private static JsonObject detail(JsonObject o) {
        return J.fill(o, "id", "", "answer", "", "customer", "", "employ_year", "", "evaluation", "", "image", "",
                "planner_image", "", "jump_detail", "", "jump_second_id", "", "jump_type_id", "", "name", "", "question", "",
                "salesman_no", "", "show_frequency", "", "show_num", "", "summary", "", "title", "", "wx_app_name", "");
    }

    private JsonObject cardRoute(JsonObject c) {
        return b.link("/#/plannerCard?broker_code=" + J.str(c, "salesman_no"), J.str(c, "name"));
    }

    private JsonObject shareRoute(JsonObject c) {
        String summary = J.str(c, "summary");
        return Backend.route("wx_session", "type", "webPage", "title", "我的保险顾问 " + J.str(c, "name"),
                "msgDescription", summary.contains("\n") ? summary.substring(0, summary.indexOf('\n')) : summary,
                "r_id", b.h5 + "/#/plannerCard?broker_code=" + J.str(c, "salesman_no"), "thumbImageUrl", J.str(c, "image"));
    }

    private JsonArray questions() {
        JsonArray out = new JsonArray();
        for (JsonObject q : J.list(J.objAt(b.content, "consult"), "questions")) {
            JsonObject d = detail(J.fill(J.copy(q), "title", J.str(q, "question"), "route", b.link("/#/qa?id=" + J.str(q, "id"), J.str(q, "question"))));
            // A question names no answerer: the app then shows a planner's name and avatar.
            if (!q.has("name")) d.remove("name");
            if (!q.has("image")) d.remove("image");
            out.add(d);
        }
        return out;
    }

    private Req.Resp consultPage(Req r) {
        JsonArray banners = new JsonArray();
        for (JsonObject d : J.list(J.objAt(b.content, "consult"), "top_banner")) banners.add(detail(J.copy(d)));
        JsonArray planners = new JsonArray();
        for (JsonObject c : b.counsellors.values()) {
            if (!c.get("in_service").getAsBoolean()) continue;
            planners.add(detail(J.obj("id", J.str(c, "salesman_no"), "salesman_no", J.str(c, "salesman_no"), "name", J.str(c, "name"),
                    "title", J.str(c, "name"), "image", J.str(c, "image"), "planner_image", J.str(c, "image"),
                    "customer", J.str(c, "customer"), "evaluation", J.str(c, "evaluation"), "employ_year", J.str(c, "work_year"),
                    "summary", J.str(c, "summary"), "vocation_number", J.str(c, "vocation_number"), "route", cardRoute(c))));
        }
        return b.ok(r, J.obj("list", J.arr(List.of(J.obj("type", "top_banner", "details", banners),
                J.obj("type", "planners", "details", planners), J.obj("type", "questions", "details", questions())))));
    }

    /** tag 1: the counsellor's picked products; tag 2: comments, newest first, with their average score. */
    private Req.Resp counselorExtraInfo(Req r) {
        JsonObject c = b.counsellors.get(r.get("broker_code", ""));
        if (c == null) return b.fail(r, NO_SUCH_BROKER, "未找到员工工号");
        int page = r.getInt("page", 1);
        int size = r.getInt("size", 10);
        String tag = r.get("tag", "");
        if ("1".equals(tag)) {
            List<JsonObject> rows = new ArrayList<>();
            for (String id : J.stringList(c, "picks")) {
                JsonObject p = b.products.get(id);
                if (p == null) continue;
                JsonObject prod = b.product(p);
                rows.add(J.obj("agreement", b.h5 + "/#/agreement?id=" + id, "bright_spot", prod.get("product_point"),
                        "cover_image", J.str(p, "image"), "description", J.str(p, "description"), "docking_client", "",
                        "insure_url", b.h5 + "/#/insure?id=" + id, "insurer_id", J.str(p, "insurer_id"),
                        "insurer_name", J.str(p, "insurer_name"), "insurer_short_name", J.str(p, "insurer_name").replace("保险", ""),
                        "intro", J.str(p, "introduction"), "route", prod.get("route"), "product_name", J.str(p, "product_name"),
                        "show_price", J.str(p, "product_price"), "status", J.str(p, "status"), "types", J.str(p, "product_type")));
            }
            return b.ok(r, J.page(rows, page, size, null));
        }
        if ("2".equals(tag)) {
            List<JsonObject> rows = new ArrayList<>(b.store.remarks.getOrDefault(J.str(c, "salesman_no"), List.of()));
            List<JsonObject> given = new ArrayList<>();
            for (JsonObject m : J.list(c, "comments")) given.add(J.copy(m));
            given.sort(Comparator.comparing((JsonObject m) -> J.str(m, "c_time")).reversed());
            rows.addAll(given);
            double sum = 0;
            for (JsonObject m : rows) sum += Double.parseDouble(J.str(m, "score"));
            String avg = rows.isEmpty() ? null : String.format(Locale.ROOT, "%.1f", sum / rows.size());
            return b.ok(r, J.page(rows, page, size, avg));
        }
        return b.fail(r, -1, "不支持的类型");
    }

    /** The CounsellorBean of a counsellor, with the days served since the user bound them. */
    private JsonObject counsellorBean(JsonObject c, Store.User u) {
        long days = Math.max(1, (System.currentTimeMillis() - u.boundAt) / 86_400_000L + 1);
        return J.obj("image", J.str(c, "image"), "name", J.str(c, "name"), "salesman_no", J.str(c, "salesman_no"),
                "service_time", days, "work_year", J.num(c, "work_year", 0), "card_router", cardRoute(c), "share_router", shareRoute(c));
    }

    /** Without broker_code: the user's counsellor. With it: binds that counsellor (a GET that writes). */
    private Req.Resp customerCounselor(Req r) {
        if (r.user == null) return b.needLogin(r);
        String code = r.get("broker_code", "").trim();
        if (code.isEmpty()) {
            if (r.user.brokerCode == null) return b.fail(r, NOT_BOUND, "暂未绑定顾问");
            JsonObject c = b.counsellors.get(r.user.brokerCode);
            if (c == null || !c.get("in_service").getAsBoolean()) return b.fail(r, BROKER_GONE, "未找到相关信息");
            return b.ok(r, counsellorBean(c, r.user));
        }
        JsonObject c = b.counsellors.get(code);
        if (c == null) return b.fail(r, NO_SUCH_BROKER, "未找到员工工号");
        if (!c.get("in_service").getAsBoolean()) return b.fail(r, BROKER_GONE, "未找到相关信息");
        if (!code.equals(r.user.brokerCode)) {
            r.user.brokerCode = code;
            r.user.boundAt = System.currentTimeMillis();
        }
        return b.ok(r, counsellorBean(c, r.user), "绑定成功");
    }

    /** The user's counsellor page: the counsellor, the user's consult messages (paged) and the questions. */
    private Req.Resp consultPlanner(Req r) {
        if (r.user == null) return b.needLogin(r);
        JsonObject c = r.user.brokerCode == null ? null : b.counsellors.get(r.user.brokerCode);
        if (c == null) return b.fail(r, NOT_BOUND, "暂未绑定顾问");
        int page = Math.max(1, r.getInt("page", 1));
        int size = r.getInt("pagesize", 10);
        List<JsonObject> msgs = new ArrayList<>(r.user.messages);
        java.util.Collections.reverse(msgs);
        JsonObject paged = J.page(msgs, page, size, null);
        return b.ok(r, J.obj("page", paged.get("page"), "pagesize", paged.get("num"), "messages", paged.get("data"),
                "questions", questions(), "planner", J.obj("image", J.str(c, "image"), "name", J.str(c, "name"),
                        "salesman_no", J.str(c, "salesman_no"), "summary", J.str(c, "summary"), "wechat_id", J.str(c, "wechat_id"),
                        "route", cardRoute(c))));
    }

    private Req.Resp counselorRemark(Req r) {
        if (r.user == null) return b.needLogin(r);
        JsonObject c = b.counsellors.get(r.get("broker_code", ""));
        if (c == null) return b.fail(r, NO_SUCH_BROKER, "未找到员工工号");
        double score;
        try {
            score = Double.parseDouble(r.get("score", "").trim());
        } catch (NumberFormatException e) {
            return b.fail(r, -1, "评分不正确");
        }
        if (score < 0 || score > 5) return b.fail(r, -1, "评分不正确");
        String remark = r.get("remark", "").trim();
        if (remark.isEmpty()) return b.fail(r, -1, "请填写评价内容");
        if (remark.length() > 200) return b.fail(r, -1, "评价内容不能超过200字");
        b.store.remarks.computeIfAbsent(J.str(c, "salesman_no"), k -> new ArrayList<>()).add(0,
                J.obj("c_time", Store.now(), "wx_name", r.user.name, "remark", remark,
                        "score", String.format(Locale.ROOT, "%.1f", score), "wx_image", r.user.image));
        return b.ok(r, null, "评价成功");
    }

    /** Books a consultation at a time slot ("" = any time); the booking shows in consultPlanner's messages. */
    private Req.Resp customerConsult(Req r) {
        if (r.user == null) return b.needLogin(r);
        JsonObject c = b.counsellors.get(r.get("broker_code", ""));
        if (c == null) return b.fail(r, NO_SUCH_BROKER, "未找到员工工号");
        String time = r.get("time", "").trim();
        r.user.messages.add(J.obj("content", "您已预约" + J.str(c, "name") + "顾问的咨询服务，时间：" + (time.isEmpty() ? "任意时间" : time),
                "planner_image", J.str(c, "image"), "image", J.str(c, "image"), "time", Store.now(), "title", "预约咨询成功",
                "route", cardRoute(c)));
        return b.ok(r, null, "预约成功");
    }
}
