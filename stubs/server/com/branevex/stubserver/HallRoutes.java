/*
 * The server stand-in's freight hall and subscribed lines: the freight list (newest first, or
 * nearest to lat,lng by its loading place; filtered by use type, vehicle type and length; paged),
 * the filter's choices, the places (provinces with their cities and area codes), and the driver's
 * lines (add, list with the freight matching each, delete, the freight on one, paged). Records come
 * from seed.json ("freight", "owners", "freight_filter", "places"); "lines" grows as drivers add them.
 */
package com.branevex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.branevex.stubserver.FreightRoutes.list;
import static com.branevex.stubserver.StubServer.fail;
import static com.branevex.stubserver.StubServer.ok;
import static com.branevex.stubserver.StubServer.s;

final class HallRoutes {

    private HallRoutes() { }

    static void add(StubServer s) {
        s.routes.put("GET v1/freight", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : list(s, "freight")) {
                JsonObject f = e.getAsJsonObject();
                if (is(f, "use_type", q.p("use_type")) && is(f, "car_type_id", q.p("car_type_id")) && is(f, "car_length", q.p("car_length")))
                    rows.add(f);
            }
            if ("distance".equals(q.p("order"))) {
                double lat = number(q.p("lat")), lng = number(q.p("lng"));
                rows.sort(Comparator.comparingDouble(f -> distance(f.getAsJsonObject("start_district"), lat, lng)));
            } else rows.sort(NEWEST);
            return ok("获取成功", page(s, rows, q.p("page")));
        });
        s.routes.put("GET v1/freight/filter/item", q -> ok("获取成功", s.state.get("freight_filter")));
        s.routes.put("GET v1/line/place/list", q -> {
            JsonObject d = new JsonObject();
            d.add("province", list(s, "places"));
            return ok("获取成功", d);
        });
        s.routes.put("GET v1/line", q -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : list(s, "lines")) {
                JsonObject line = e.getAsJsonObject();
                if (!s(line, "driver_id").equals(s(q.me, "id"))) continue;
                JsonObject row = new JsonObject();
                row.add("id", line.get("id"));
                row.addProperty("start_place", place(s, s(line, "start_adcode")));
                row.addProperty("end_place", place(s, s(line, "end_adcode")));
                row.addProperty("match_freight_amount", String.valueOf(freight(s, line).size()));
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("list", rows);
            return ok("获取成功", d);
        });
        s.routes.put("POST v1/line", q -> {
            if (place(s, q.p("start_adcode")) == null || place(s, q.p("end_adcode")) == null) return fail("请选择出发地和到达地");
            int id = 1199;
            for (JsonElement e : list(s, "lines")) id = Math.max(id, Integer.parseInt(s(e.getAsJsonObject(), "id")));
            JsonObject line = new JsonObject();
            line.addProperty("id", String.valueOf(id + 1));
            line.addProperty("driver_id", s(q.me, "id"));
            line.addProperty("start_adcode", q.p("start_adcode"));
            line.addProperty("end_adcode", q.p("end_adcode"));
            list(s, "lines").add(line);
            return ok("添加成功");
        });
        s.routes.put("POST v1/line/delete", q -> {
            JsonObject line = line(s, q);
            if (line == null) return fail("路线不存在");
            list(s, "lines").remove(line);
            return ok("删除成功");
        });
        s.routes.put("GET v1/line/freight", q -> {
            JsonObject line = line(s, q);
            if (line == null) return fail("路线不存在");
            List<JsonObject> rows = freight(s, line);
            rows.sort(NEWEST);
            return ok("获取成功", page(s, rows, q.p("page")));
        });
    }

    private static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject f) -> s(f, "create_time")).reversed();

    private static boolean is(JsonObject f, String key, String wanted) {
        return wanted.isEmpty() || wanted.equals(s(f, key));
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Kilometres along the surface between the district and lat,lng. */
    private static double distance(JsonObject district, double lat, double lng) {
        double la1 = Math.toRadians(district.get("lat").getAsDouble()), la2 = Math.toRadians(lat);
        double dLng = Math.toRadians(lng - district.get("lng").getAsDouble());
        double c = Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLng);
        return 6371 * Math.acos(Math.max(-1, Math.min(1, c)));
    }

    /** One page of freight rows as the lists show them, with the owner. */
    static JsonObject page(StubServer s, List<JsonObject> freight, String wanted) {
        JsonArray all = new JsonArray();
        for (JsonObject f : freight) all.add(f);
        JsonObject d = FreightRoutes.page(all, wanted);
        JsonArray rows = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("list")) {
            JsonObject f = e.getAsJsonObject(), row = new JsonObject(), user = new JsonObject();
            for (String k : new String[]{"id", "start_city_name", "end_city_name", "list_data_str", "use_type_text"}) row.add(k, f.get(k));
            row.addProperty("create_time_friend", s(f, "create_time").substring(5));
            JsonObject o = FreightRoutes.byId(s, "owners", s(f, "owner_id"));
            if (o != null)
                for (String k : new String[]{"id", "name", "photo"}) user.add(k, o.get(k));
            row.add("user", user);
            rows.add(row);
        }
        d.add("list", rows);
        return d;
    }

    /** The name of the city with this area code, or null. */
    private static String place(StubServer s, String adcode) {
        for (JsonElement p : list(s, "places"))
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city"))
                if (s(c.getAsJsonObject(), "adcode").equals(adcode)) return s(c.getAsJsonObject(), "name");
        return null;
    }

    /** The freight from the line's start city to its end city. */
    private static List<JsonObject> freight(StubServer s, JsonObject line) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(s, "freight")) {
            JsonObject f = e.getAsJsonObject();
            if (s(f, "start_adcode").equals(s(line, "start_adcode")) && s(f, "end_adcode").equals(s(line, "end_adcode"))) found.add(f);
        }
        return found;
    }

    /** The driver's own line named by "id". */
    private static JsonObject line(StubServer s, StubServer.Req q) {
        for (JsonElement e : list(s, "lines")) {
            JsonObject line = e.getAsJsonObject();
            if (s(line, "id").equals(q.p("id")) && s(line, "driver_id").equals(s(q.me, "id"))) return line;
        }
        return null;
    }
}
