/*
 * The server stand-in's waybill part: the logged-in driver's waybills by tab (computed from the
 * "orders" whose status the order close/complete routes set, with their "freight" and "owners"),
 * and the ratings the shippers gave the driver ("assessments" in seed.json).
 */
package com.branevex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.branevex.stubserver.FreightRoutes.byId;
import static com.branevex.stubserver.FreightRoutes.list;
import static com.branevex.stubserver.FreightRoutes.page;
import static com.branevex.stubserver.StubServer.ok;
import static com.branevex.stubserver.StubServer.s;

final class OrderRoutes {
    /** Order status -> the tab ("0" in transport, "1" completed, "2" cancelled) and the row's text. */
    private static final String[] TAB = {"0", "1", "2", "1", "", "2", "0"};
    private static final String[] TEXT = {"运输中", "已完成", "已取消", "待货主确认", "", "取消中", "拒绝取消"};

    static void add(StubServer s) {
        // Only the status and page parameters are read, and the rows come from the in-memory
        // orders of the session's driver.
        s.routes.put("GET v1/order", q -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : list(s, "orders")) {
                JsonObject o = e.getAsJsonObject();
                int status = o.get("status").getAsInt();
                if (s(o, "driver_id").equals(s(q.me, "id")) && (q.p("status").isEmpty() || TAB[status].equals(q.p("status"))))
                    mine.add(o);
            }
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("paid_at").getAsLong()).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject o : mine) {
                JsonObject f = byId(s, "freight", s(o, "freight_id")), row = new JsonObject();
                for (String k : new String[]{"id", "start_city_name", "end_city_name", "list_data_str", "use_type_text"}) row.add(k, f.get(k));
                row.add("order_number", o.get("order_number"));
                row.addProperty("status_text", TEXT[o.get("status").getAsInt()]);
                row.addProperty("money_status", f.get("info_cost_type").getAsInt() == 0 ? "无需信息费" : "信息费已支付 ¥" + s(f, "info_cost"));
                row.add("user", user(s, s(f, "owner_id"), "id", "name", "photo"));
                rows.add(row);
            }
            return ok("获取成功", page(rows, q.p("page")));
        });
        s.routes.put("GET v1/user/assess", q -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : list(s, "assessments")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                if (!s(a, "driver_id").equals(s(q.me, "id"))) continue;
                a.add("info_user", user(s, s(a, "owner_id"), "name", "photo"));
                rows.add(a);
            }
            return ok("获取成功", page(rows, q.p("page")));
        });
    }

    private static JsonObject user(StubServer s, String ownerId, String... fields) {
        JsonObject owner = byId(s, "owners", ownerId), user = new JsonObject();
        for (String k : fields) user.add(k, owner.get(k));
        return user;
    }
}
