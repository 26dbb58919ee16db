// Part of the stand-in for the app's backend (see StubServer): the points mall. Goods lists and
// detail, the region chooser, exchange orders that spend the user's points and take stock, the
// user's order list, order detail and order count.
package stubs.server;

import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Mall {
    private final Backend b;
    private final Store s;

    Mall(Backend b) {
        this.b = b;
        this.s = b.store;
    }

    void register(Map<String, Req.Handler> api) {
        api.put("pointGoods", this::pointGoods);
        api.put("pointGoodsInfo", this::pointGoodsInfo);
        api.put("region", this::region);
        api.put("pointOrder", this::pointOrder);
        api.put("pointOrderList", this::pointOrderList);
        api.put("pointOrderInfo", this::pointOrderInfo);
        api.put("countOrder", this::countOrder);
    }

    private String stock(JsonObject g) {
        return String.valueOf(s.stock.getOrDefault(J.str(g, "goods_id"), 0));
    }

    private Req.Resp pointGoods(Req r) {
        int type = r.getInt("goods_type", 2);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : b.goods.values()) {
            if (J.num(g, "goods_type", 0) != type) continue;
            rows.add(J.obj("goods_id", J.str(g, "goods_id"), "goods_img", J.str(g, "goods_img"), "goods_name", J.str(g, "goods_name"),
                    "goods_price", J.str(g, "goods_price"), "goods_store", stock(g),
                    "route", Backend.route("bx_goods_detail", "r_id", J.str(g, "goods_id"))));
        }
        return b.ok(r, J.page(rows, r.getInt("page", 1), r.getInt("num", 10), null));
    }

    private Req.Resp pointGoodsInfo(Req r) {
        JsonObject g = b.goods.get(r.get("goods_id", ""));
        if (g == null) return b.fail(r, -1, "商品不存在");
        return b.ok(r, J.obj("goods_id", J.str(g, "goods_id"), "goods_img", J.str(g, "goods_img"), "goods_name", J.str(g, "goods_name"),
                "goods_price", J.str(g, "goods_price"), "goods_store", stock(g), "img_detail", g.get("img_detail"),
                "intro", J.str(g, "intro")));
    }

    /** The regions under parent_id: provinces under "0", then cities, then counties. */
    private Req.Resp region(Req r) {
        String parent = r.get("parent_id", "").trim();
        if (parent.isEmpty()) return b.fail(r, -1, "缺少上级地区");
        if (!"0".equals(parent) && !b.regionById.containsKey(parent)) return b.fail(r, -1, "地区不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : b.regions.getOrDefault(parent, List.of())) rows.add(J.copy(x));
        return b.ok(r, J.arr(rows));
    }

    /** A field the app left at its default "未知" (unknown) counts as missing. */
    private static boolean missing(String v) {
        return v == null || v.isBlank() || "未知".equals(v.trim());
    }

    private Req.Resp pointOrder(Req r) {
        if (r.user == null) return b.needLogin(r);
        JsonObject g = b.goods.get(r.get("goods_id", ""));
        if (g == null) return b.fail(r, -1, "商品不存在");
        String name = r.get("name");
        String phone = r.get("phone", "").trim();
        String province = r.get("province");
        String city = r.get("city");
        String county = r.get("county");
        String address = r.get("address");
        if (missing(name) || missing(province) || missing(city) || missing(county) || missing(address)) {
            return b.fail(r, -1, "请填写完整的收货信息");
        }
        if (!Accounts.PHONE.matcher(phone).matches()) return b.fail(r, -1, "收货手机号格式不正确");
        String id = J.str(g, "goods_id");
        int left = s.stock.getOrDefault(id, 0);
        if (left <= 0) return b.fail(r, -1, "商品库存不足");
        int price = J.num(g, "goods_price", 0);
        if (r.user.points < price) return b.fail(r, -1, "积分不足");
        r.user.points -= price;
        s.stock.put(id, left - 1);
        int seq = s.seq();
        String orderNo = ZonedDateTime.now(Store.ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", seq % 10000);
        s.orders.add(J.obj("id", String.valueOf(seq), "uid", r.user.id, "order_no", orderNo, "goods_id", id,
                "goods_img", J.str(g, "goods_img"), "goods_name", J.str(g, "goods_name"), "goods_intro", J.str(g, "intro"),
                "goods_point", J.str(g, "goods_price"), "payment_point", J.str(g, "goods_price"), "c_time", Store.now(),
                "order_status", "1", "logistics_company", "", "logistics_number", "", "receive_name", name.trim(),
                "receive_phone", phone, "province", province.trim(), "city", city.trim(), "county", county.trim(),
                "address", address.trim(), "received_time", ""));
        return b.ok(r, J.obj("order_no", orderNo), "兑换成功");
    }

    private List<JsonObject> ordersOf(Store.User u) {
        List<JsonObject> mine = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            if (J.num(s.orders.get(i), "uid", 0) == u.id) mine.add(s.orders.get(i));
        }
        return mine;
    }

    private Req.Resp pointOrderList(Req r) {
        if (r.user == null) return b.needLogin(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : ordersOf(r.user)) {
            rows.add(J.obj("c_time", J.str(o, "c_time"), "goods_id", J.str(o, "goods_id"), "goods_img", J.str(o, "goods_img"),
                    "goods_intro", J.str(o, "goods_intro"), "goods_name", J.str(o, "goods_name"), "id", J.str(o, "id"),
                    "logistics_number", J.str(o, "logistics_number"), "order_no", J.str(o, "order_no"),
                    "order_status", J.str(o, "order_status"), "payment_point", J.str(o, "payment_point"),
                    "route", Backend.route("bx_goods_orders_detail", "r_id", J.str(o, "order_no"))));
        }
        return b.ok(r, J.page(rows, r.getInt("page", 1), r.getInt("num", 10), null));
    }

    private Req.Resp pointOrderInfo(Req r) {
        if (r.user == null) return b.needLogin(r);
        String no = r.get("order_no", "");
        for (JsonObject o : ordersOf(r.user)) {
            if (no.equals(J.str(o, "order_no"))) {
                JsonObject info = J.copy(o);
                info.remove("uid");
                return b.ok(r, info);
            }
        }
        return b.fail(r, -1, "订单不存在");
    }

    private Req.Resp countOrder(Req r) {
        if (r.user == null) return b.needLogin(r);
        return b.ok(r, J.obj("count", String.valueOf(ordersOf(r.user).size())));
    }
}
