/*
 * The server stand-in's freight part: freight details (with its owner, its rows and the driver's
 * own order on it), favourites, the owner's profile, the waybill actions (cancel, confirm arrival,
 * rate) and the driver's call reports and call records. Records come from seed.json ("owners",
 * "freight", "orders", "call_records"; "collects" and "browses" grow as the driver uses them).
 */
package com.branevex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static com.branevex.stubserver.StubServer.fail;
import static com.branevex.stubserver.StubServer.ok;
import static com.branevex.stubserver.StubServer.s;

final class FreightRoutes {
    private static final int PAGE = 10;
    private static final long CLOSE_FREE_SECONDS = 3 * 3600;

    static void add(StubServer s) {
        s.routes.put("GET v2/freight/read", q -> {
            JsonObject f = byId(s, "freight", q.p("id"));
            if (f == null) return fail("不存在的记录");
            JsonObject order = order(s, q), owner = byId(s, "owners", s(f, "owner_id")), d = new JsonObject();
            for (String k : new String[]{"id", "use_type_text", "start_city_name", "end_city_name", "start_district", "end_district",
                    "mileage", "info_cost", "info_cost_type", "list"})
                d.add(k, f.get(k));
            JsonObject user = new JsonObject();
            for (String k : new String[]{"id", "name", "photo", "phone", "accid"}) user.add(k, owner.get(k));
            d.add("user", user);
            d.addProperty("show_hidden_info", order == null ? 0 : 1);
            d.addProperty("status", order == null ? 0 : order.get("status").getAsInt());
            d.addProperty("is_assess_driver", order == null ? 0 : order.get("is_assess_driver").getAsInt());
            d.add("order_number", order == null ? JsonNull.INSTANCE : order.get("order_number"));
            d.addProperty("is_close_time_exceed", order != null
                    && System.currentTimeMillis() / 1000 - order.get("paid_at").getAsLong() > CLOSE_FREE_SECONDS ? 1 : 0);
            d.addProperty("money_status", order != null ? "信息费已支付 ¥" + s(f, "info_cost")
                    : f.get("info_cost_type").getAsInt() == 0 ? "无需信息费" : "信息费 ¥" + s(f, "info_cost") + " 未支付");
            d.addProperty("info_cost_pay_time", order == null ? "" : s(order, "pay_time"));
            remember(s, "browses", q, s(f, "id"));
            return ok("获取成功", d);
        });
        s.routes.put("POST v1/freight/collect", q -> {
            if (byId(s, "freight", q.p("freight_id")) == null) return fail("不存在的记录");
            if (mine(s, "collects", q, q.p("freight_id")) != null) return fail("您已收藏过该货源");
            remember(s, "collects", q, q.p("freight_id"));
            return ok("收藏成功");
        });
        s.routes.put("GET v1/user/owner", q -> {
            JsonObject o = byId(s, "owners", q.p("id"));
            if (o == null) return fail("用户不存在");
            int freight = 0, deals = 0;
            for (JsonElement e : list(s, "freight")) {
                if (!s(e.getAsJsonObject(), "owner_id").equals(s(o, "id"))) continue;
                freight++;
                for (JsonElement r : list(s, "orders")) {
                    int status = r.getAsJsonObject().get("status").getAsInt();
                    if (s(r.getAsJsonObject(), "freight_id").equals(s(e.getAsJsonObject(), "id")) && (status == 1 || status == 3)) deals++;
                }
            }
            JsonObject d = new JsonObject();
            for (String k : new String[]{"photo", "name", "complex_star", "register_time"}) d.add(k, o.get(k));
            d.addProperty("freight_num", String.valueOf(freight));
            d.addProperty("clinch_order_num", String.valueOf(deals));
            return ok("获取成功", d);
        });
        move(s, "GET v1/order/close", 5, "当前运单不能取消", "已申请取消,等待对方同意");
        move(s, "GET v1/order/complete", 3, "当前运单不能确认到达", "已确认到达,等待货主确认");
        s.routes.put("POST v1/order/assess", q -> {
            JsonObject order = order(s, q);
            if (order == null) return fail("运单不存在");
            float star;
            try {
                star = Float.parseFloat(q.p("star"));
            } catch (NumberFormatException e) {
                star = 0;
            }
            if (star <= 0 || star > 5) return fail("请选择评分");
            if (order.get("status").getAsInt() != 1) return fail("运单未完成,不能评价");
            if (order.get("is_assess_driver").getAsInt() == 1) return fail("您已评价过该运单");
            order.addProperty("is_assess_driver", 1);
            order.addProperty("assess_star", star);
            order.addProperty("assess_content", q.p("content"));
            return ok("评价成功");
        });
        s.routes.put("POST v1/user/call/info", q -> {
            JsonObject o = byId(s, "owners", q.p("call_user_id"));
            if (o == null) return fail("用户不存在");
            return call(s, q, s(o, "name"), s(o, "phone"), s(o, "id"), s(o, "photo"));
        });
        s.routes.put("POST v1/user/call/owner", q -> {
            if (q.p("call_phone").isEmpty()) return fail("电话号码不能为空");
            return call(s, q, q.p("call_name"), q.p("call_phone"), null, "");
        });
        s.routes.put("GET v1/user/call/record", q -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : list(s, "call_records"))
                if (s(e.getAsJsonObject(), "driver_id").equals(s(q.me, "id"))) mine.add(e);
            return ok("获取成功", page(mine, q));
        });
    }

    /** The page named by "page" of all, with current_page and last_page. */
    static JsonObject page(JsonArray all, StubServer.Req q) {
        int last = Math.max(1, (all.size() + PAGE - 1) / PAGE), page;
        try {
            page = Math.max(1, Integer.parseInt(q.p("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) rows.add(all.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("current_page", page);
        d.addProperty("last_page", last);
        d.add("list", rows);
        return d;
    }

    /** A call the driver just made goes first in the driver's call records. */
    private static JsonObject call(StubServer s, StubServer.Req q, String name, String phone, String userId, String photo) {
        JsonObject r = new JsonObject();
        r.addProperty("driver_id", s(q.me, "id"));
        r.addProperty("call_name", name);
        r.addProperty("call_phone", phone);
        r.addProperty("call_user_id", userId);
        r.addProperty("photo", photo);
        r.addProperty("create_time_friend", "刚刚");
        JsonArray records = list(s, "call_records"), updated = new JsonArray();
        updated.add(r);
        updated.addAll(records);
        s.state.add("call_records", updated);
        return ok("记录成功");
    }

    /** A waybill in transit (0) or refused (6) moves to status to. */
    private static void move(StubServer s, String route, int to, String refused, String done) {
        s.routes.put(route, q -> {
            JsonObject order = order(s, q);
            if (order == null) return fail("运单不存在");
            int status = order.get("status").getAsInt();
            if (status != 0 && status != 6) return fail(refused);
            order.addProperty("status", to);
            return ok(done);
        });
    }

    /** The driver's own order on the freight named by "id". */
    private static JsonObject order(StubServer s, StubServer.Req q) {
        return mine(s, "orders", q, q.p("id"));
    }

    static JsonObject mine(StubServer s, String key, StubServer.Req q, String freightId) {
        for (JsonElement e : list(s, key)) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "freight_id").equals(freightId) && s(o, "driver_id").equals(s(q.me, "id"))) return o;
        }
        return null;
    }

    /** Puts the driver's mark on the freight first in the list under key (once). */
    private static void remember(StubServer s, String key, StubServer.Req q, String freightId) {
        JsonObject old = mine(s, key, q, freightId), mark = new JsonObject();
        if (old != null) list(s, key).remove(old);
        mark.addProperty("driver_id", s(q.me, "id"));
        mark.addProperty("freight_id", freightId);
        JsonArray updated = new JsonArray();
        updated.add(mark);
        updated.addAll(list(s, key));
        s.state.add(key, updated);
    }

    static JsonObject byId(StubServer s, String key, String id) {
        for (JsonElement e : list(s, key))
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray list(StubServer s, String key) {
        if (!s.state.has(key)) s.state.add(key, new JsonArray());
        return s.state.getAsJsonArray(key);
    }
}
