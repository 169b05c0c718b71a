/*
 * The server stand-in's system messages: GET v1/system/message, the logged-in driver's messages
 * ("messages" in seed.json, newest first) a page at a time. A message about a waybill carries its
 * freight with the driver's order on it as the order stands now, and the freight's owner.
 */
package com.branevex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.branevex.stubserver.FreightRoutes.byId;
import static com.branevex.stubserver.StubServer.ok;
import static com.branevex.stubserver.StubServer.s;

final class MessageRoutes {

    static void add(StubServer s) {
        s.routes.put("GET v1/system/message", q -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("messages"))
                if (s(e.getAsJsonObject(), "driver_id").equals(s(q.me, "id"))) mine.add(message(s, q, e.getAsJsonObject()));
            return ok("获取成功", FreightRoutes.page(mine, q.p("page")));
        });
    }

    private static JsonObject message(StubServer s, StubServer.Req q, JsonObject m) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "type", "title", "summary_content", "thumbnail", "create_time", "create_time_hour_friend"})
            r.add(k, m.get(k));
        JsonObject f = byId(s, "freight", s(m, "freight_id"));
        if (f == null) return r;
        JsonObject order = FreightRoutes.mine(s, "orders", q, s(f, "id")), owner = byId(s, "owners", s(f, "owner_id"));
        JsonObject freight = new JsonObject(), user = new JsonObject();
        freight.add("id", f.get("id"));
        freight.addProperty("start_address", s(f.getAsJsonObject("start_district"), "name"));
        freight.addProperty("end_address", s(f.getAsJsonObject("end_district"), "name"));
        freight.add("list_data_str", f.get("list_data_str"));
        freight.addProperty("order_number", order == null ? "" : s(order, "order_number"));
        freight.addProperty("order_status", order == null ? 0 : order.get("status").getAsInt());
        freight.addProperty("is_assess_driver", order == null ? 0 : order.get("is_assess_driver").getAsInt());
        for (String k : new String[]{"id", "name", "photo", "phone", "accid"}) user.add(k, owner.get(k));
        r.add("freight", freight);
        r.add("user", user);
        return r;
    }
}
