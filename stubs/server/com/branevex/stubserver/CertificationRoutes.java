/*
 * Part of the platform server's stand-in: the driver's certification. Uploading the four document
 * photos puts it under review (status 1); the review itself is the platform's staff's, so verified
 * (2) and failed (3) drivers come from the seed ("certifications": driver id -> name, numbers, fail
 * reason). Status and fail reason, and the verified details with the numbers masked.
 */
package com.branevex.stubserver;

import com.google.gson.JsonObject;

import static com.branevex.stubserver.StubServer.fail;
import static com.branevex.stubserver.StubServer.ok;
import static com.branevex.stubserver.StubServer.s;

final class CertificationRoutes {
    private static final String[] DOCUMENTS = {"id_card_front_img", "id_card_back_img", "driver_license_img", "travel_license_img"};

    private CertificationRoutes() { }

    static void add(StubServer s) {
        s.routes.put("POST v1/certification", q -> {
            if ("2".equals(s(q.me, "certification_status"))) return fail("您已通过认证");
            JsonObject record = record(s, q.me), documents = new JsonObject();
            for (String name : DOCUMENTS) {
                Multipart.Upload file = q.files.get(name);
                if (file == null || file.data.length == 0) return fail("请上传全部证件");
                JsonObject d = new JsonObject();
                d.addProperty("filename", file.filename);
                d.addProperty("size", file.data.length);
                documents.add(name, d);
            }
            record.add("documents", documents);
            record.addProperty("fail_reason", "");
            q.me.addProperty("certification_status", "1");
            return ok("提交成功,请等待审核");
        });
        s.routes.put("GET v1/certification/status", q -> {
            JsonObject d = new JsonObject();
            d.addProperty("status", Integer.parseInt(s(q.me, "certification_status")));
            d.addProperty("fail_reason", s(record(s, q.me), "fail_reason"));
            return ok("获取成功", d);
        });
        s.routes.put("GET v1/certification", q -> {
            if (!"2".equals(s(q.me, "certification_status"))) return fail("您还未通过认证");
            JsonObject r = record(s, q.me), d = new JsonObject(), driver = new JsonObject();
            d.addProperty("name_hidden", mask(s(r, "name"), 1, 0));
            d.addProperty("id_card_hidden", mask(s(r, "id_card"), 4, 4));
            driver.addProperty("driver_license_hidden", mask(s(r, "driver_license"), 4, 4));
            driver.addProperty("travel_license_hidden", mask(s(r, "travel_license"), 2, 2));
            d.add("driver", driver);
            return ok("获取成功", d);
        });
    }

    /** The driver's record under "certifications", made when first needed. */
    private static JsonObject record(StubServer s, JsonObject me) {
        JsonObject all = s.state.getAsJsonObject("certifications");
        if (!all.has(s(me, "id"))) all.add(s(me, "id"), new JsonObject());
        return all.getAsJsonObject(s(me, "id"));
    }

    private static String mask(String v, int head, int tail) {
        if (v.length() <= head + tail) return v;
        StringBuilder b = new StringBuilder(v.substring(0, head));
        for (int i = head; i < v.length() - tail; i++) b.append('*');
        return b.append(v.substring(v.length() - tail)).toString();
    }
}
