/*
 * The server stand-in's part for the driver's own page: the avatar upload (the file is kept and
 * served under /driver/upload/, its URL becomes the driver's photo, which login returns too), and
 * the browse history and favourites as paged freight lists, newest mark first, made from the
 * "browses" and "collects" marks that FreightRoutes keeps.
 */
package com.branevex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.branevex.stubserver.StubServer.fail;
import static com.branevex.stubserver.StubServer.ok;
import static com.branevex.stubserver.StubServer.s;

final class MyRoutes {
    private static final String UPLOAD = "/driver/upload/";

    private MyRoutes() { }

    static void add(StubServer s) {
        s.routes.put("POST v1/user/photo", q -> {
            Multipart.Upload file = q.files.get("photo");
            if (file == null || file.data.length == 0) return fail("请选择头像");
            String name = s(q.me, "id") + "_" + s.token(4) + ".jpg";
            JsonObject kept = new JsonObject(), d = new JsonObject();
            kept.addProperty("name", name);
            kept.addProperty("driver_id", s(q.me, "id"));
            kept.addProperty("size", file.data.length);
            kept.addProperty("data", Base64.getEncoder().encodeToString(file.data));
            FreightRoutes.list(s, "uploads").add(kept);
            q.me.addProperty("photo", s.url() + UPLOAD + name);
            d.addProperty("photo", s(q.me, "photo"));
            return ok("上传成功", d);
        });
        marked(s, "GET v1/freight/browse", "browses");
        marked(s, "GET v1/freight/collect", "collects");
    }

    /** The freight the driver marked under key, as the freight lists show it. */
    private static void marked(StubServer s, String route, String key) {
        s.routes.put(route, q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : FreightRoutes.list(s, key)) {
                JsonObject f = FreightRoutes.byId(s, "freight", s(e.getAsJsonObject(), "freight_id"));
                if (s(e.getAsJsonObject(), "driver_id").equals(s(q.me, "id")) && f != null) rows.add(f);
            }
            return ok("获取成功", HallRoutes.page(s, rows, q.p("page")));
        });
    }

    /** GET /driver/upload/<name>: a kept file. */
    static void file(StubServer s, HttpExchange ex) throws IOException {
        byte[] data = null;
        synchronized (s) {
            for (JsonElement e : FreightRoutes.list(s, "uploads"))
                if (ex.getRequestURI().getPath().equals(UPLOAD + s(e.getAsJsonObject(), "name")))
                    data = Base64.getDecoder().decode(s(e.getAsJsonObject(), "data"));
        }
        if (data == null) ex.sendResponseHeaders(404, -1);
        else {
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, data.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(data); }
        }
        ex.close();
    }
}
