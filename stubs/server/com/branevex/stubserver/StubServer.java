/*
 * Stand-in of the freight platform's HTTP server (the real one is not available). It serves the
 * driver API under /driver/ on 127.0.0.1: login with a session cookie, push client id, SMS captchas
 * (the SMS gateway's stand-in writes each code to the log), register, password reset and change,
 * location switch, phone change, logout, and the HTML pages /driver/page/<name>. State is kept in
 * memory, starting from seed.json beside this file; every reply is computed from it and the request.
 */
package com.branevex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StubServer {
    private static final String SEED = "/com/branevex/stubserver/seed.json";
    private static final String SEED_FILE = "stubs/server/com/branevex/stubserver/seed.json";
    private static final String[] LOGIN_FIELDS = {"id", "phone", "name", "photo", "location_switch", "im_token",
            "accid", "has_pay_password", "group_id", "certification_status", "token"};
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("POST v1/login/password",
            "POST v1/register/sms", "GET v1/register/send_sms_captcha", "GET v1/login/send_sms_captcha",
            "POST v1/login/reset_password", "POST v1/user/set/client_id"));

    interface Handler { JsonObject handle(Req q); }

    static final class Req {
        final Map<String, String> p; final JsonObject me; final String sid; String setCookie;
        final Map<String, Multipart.Upload> files = new HashMap<>();
        Req(Map<String, String> p, JsonObject me, String sid) { this.p = p; this.me = me; this.sid = sid; }
        String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
    }

    private final HttpServer http;
    final JsonObject state;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();   // SESSID -> driver id
    private final Map<String, String> captchas = new HashMap<>();   // purpose + " " + phone -> code
    private final List<String> log = new ArrayList<>();
    final SecureRandom rnd = new SecureRandom();

    private StubServer(int port) throws IOException {
        state = loadSeed();
        routes();
        // Binds only the loopback address, so only clients on the same machine reach it; a port of
        // 0 picks a free port, which url() then reports.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/driver/upload/", ex -> MyRoutes.file(this, ex));
        http.start();
        log("stub server at " + url());
    }

    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); log("stub server stopped"); }

    public synchronized List<String> log() { return new ArrayList<>(log); }

    public synchronized JsonObject state() { return state.deepCopy(); }

    public synchronized JsonObject user(String phone) {
        JsonObject u = byPhone(phone);
        return u == null ? null : u.deepCopy();
    }

    private void routes() {
        // login, session, push id
        routes.put("POST v1/login/password", q -> {
            JsonObject u = byPhone(q.p("phone"));
            if (u == null) return fail("该手机号未注册");
            // Any non-empty password logs in, because the stub stores no password to compare and
            // finds the account by phone alone.
            if (q.p("password").isEmpty()) return fail("请输入密码");
            String sid = token(16);
            sessions.put(sid, s(u, "id"));
            // The cookie carries no expiry, and a session here lasts until logout or until the
            // server stops.
            q.setCookie = "SESSID=" + sid + "; path=/";
            JsonObject d = new JsonObject();
            for (String f : LOGIN_FIELDS) d.addProperty(f, s(u, f));
            return ok("登录成功", d);
        });
        routes.put("POST v1/user/set/client_id", q -> {
            // This route is public, so without a session the client id is dropped and the reply
            // still reports success.
            if (q.me != null) q.me.addProperty("client_id", q.p("client_id"));
            return ok("设置成功");
        });
        routes.put("GET v1/logout", q -> { sessions.remove(q.sid); return ok("退出成功"); });
        // SMS captchas
        routes.put("GET v1/register/send_sms_captcha", q -> {
            String phone = q.p("phone");
            if (!phoneOk(phone)) return fail("手机号格式不正确");
            if (byPhone(phone) != null) return fail("该手机号已注册");
            return sms(phone, "register");
        });
        routes.put("GET v1/login/send_sms_captcha", q -> {
            String phone = q.p("phone");
            if (!phoneOk(phone)) return fail("手机号格式不正确");
            if (byPhone(phone) == null) return fail("该手机号未注册");
            return sms(phone, "login");
        });
        routes.put("GET v1/user/phone/send_old_phone_sms_captcha", q -> {
            String phone = q.p("old_phone");
            if (!phoneOk(phone)) return fail("手机号格式不正确");
            if (!phone.equals(s(q.me, "phone"))) return fail("原手机号与当前账号不符");
            return sms(phone, "old_phone");
        });
        routes.put("GET v1/user/phone/send_new_phone_sms_captcha", q -> {
            String phone = q.p("new_phone");
            if (!phoneOk(phone)) return fail("手机号格式不正确");
            if (byPhone(phone) != null) return fail("该手机号已注册");
            return sms(phone, "new_phone");
        });
        // register, passwords, phone change
        routes.put("POST v1/register/sms", q -> {
            String phone = q.p("phone");
            if (!phoneOk(phone)) return fail("手机号格式不正确");
            if (byPhone(phone) != null) return fail("该手机号已注册");
            if (q.p("password").isEmpty()) return fail("请输入密码");
            if (!useCaptcha("register", phone, q.p("captcha"))) return fail("验证码错误");
            JsonArray drivers = state.getAsJsonArray("drivers");
            int id = 0;
            for (JsonElement e : drivers) id = Math.max(id, Integer.parseInt(s(e.getAsJsonObject(), "id")));
            JsonObject u = new JsonObject();
            u.addProperty("id", String.valueOf(id + 1));
            u.addProperty("phone", phone);
            u.addProperty("name", phone);
            u.addProperty("photo", "");
            u.addProperty("location_switch", "1");
            u.addProperty("im_token", token(8));
            u.addProperty("accid", "d" + (id + 1));
            u.addProperty("has_pay_password", "0");
            u.addProperty("group_id", "2");
            u.addProperty("certification_status", "0");
            u.addProperty("token", token(8));
            // password_set takes the place of a stored password: it only counts how often one was
            // set, so a test can read it through user().
            u.addProperty("password_set", 1);
            drivers.add(u);
            return ok("注册成功");
        });
        routes.put("POST v1/login/reset_password", q -> {
            JsonObject u = byPhone(q.p("phone"));
            if (u == null) return fail("该手机号未注册");
            if (q.p("password").isEmpty()) return fail("请输入密码");
            if (!useCaptcha("login", q.p("phone"), q.p("captcha"))) return fail("验证码错误");
            passwordSet(u);
            return ok("密码重置成功");
        });
        routes.put("POST v1/user/password/edit", q -> {
            if (q.p("old_password").isEmpty() || q.p("password").isEmpty()) return fail("请输入密码");
            passwordSet(q.me);
            return ok("修改成功");
        });
        routes.put("POST v1/user/phone/edit", q -> {
            String oldPhone = q.p("old_phone"), newPhone = q.p("new_phone");
            if (!oldPhone.equals(s(q.me, "phone"))) return fail("原手机号与当前账号不符");
            if (!phoneOk(newPhone)) return fail("手机号格式不正确");
            if (byPhone(newPhone) != null) return fail("该手机号已注册");
            String oldCode = q.p("old_phone_captcha"), newCode = q.p("new_phone_captcha");
            // A wrong code for either phone leaves both stored codes in place, so the app can
            // retry with them.
            if (oldCode.isEmpty() || !oldCode.equals(captchas.get("old_phone " + oldPhone))
                    || newCode.isEmpty() || !newCode.equals(captchas.get("new_phone " + newPhone))) return fail("验证码错误");
            captchas.remove("old_phone " + oldPhone);
            captchas.remove("new_phone " + newPhone);
            q.me.addProperty("phone", newPhone);
            return ok("修改成功");
        });
        // settings (SettingFragment stores the switch only on these two exact texts)
        routes.put("POST v1/user/set/location", q -> {
            String v = q.p("status");
            if (!v.equals("0") && !v.equals("1")) return fail("参数错误");
            q.me.addProperty("location_switch", v);
            return ok(v.equals("1") ? "开启定位成功" : "关闭定位成功");
        });
        CertificationRoutes.add(this);
        FreightRoutes.add(this);
        OrderRoutes.add(this);
        PayRoutes.add(this);
        WalletRoutes.add(this);
        MessageRoutes.add(this);
        HallRoutes.add(this);
        MyRoutes.add(this);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            Map<String, Multipart.Upload> files = new HashMap<>();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if ("POST".equals(method) && Multipart.is(contentType)) Multipart.parse(contentType, readAll(ex.getRequestBody()), params, files);
            else if ("POST".equals(method)) parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            String sid = sessionId(ex.getRequestHeaders().get("Cookie"));
            int code = 200;
            String body, type = "application/json; charset=utf-8", cookie = null, note;
            // One lock covers routing and every handler, so requests run one at a time against the
            // shared state.
            synchronized (this) {
                Handler h = path.startsWith("/driver/") ? routes.get(method + " " + path.substring(8)) : null;
                if ("GET".equals(method) && path.startsWith("/driver/page/") && page(path.substring(13)) != null) {
                    body = page(path.substring(13));
                    type = "text/html; charset=utf-8";
                    note = "page";
                } else if (h == null) {
                    code = 404;
                    body = fail("接口不存在").toString();
                    note = "404";
                } else {
                    JsonObject me = sid == null ? null : byId(sessions.get(sid));
                    JsonObject r;
                    Req q = new Req(params, me, sid);
                    q.files.putAll(files);
                    if (me == null && !PUBLIC.contains(method + " " + path.substring(8))) r = fail("请先登录");
                    else r = h.handle(q);
                    cookie = q.setCookie;
                    body = r.toString();
                    note = r.get("status").getAsInt() + " " + r.get("msg").getAsString();
                }
                log(method + " " + path + " " + params + " -> " + code + " " + note);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            if (cookie != null) ex.getResponseHeaders().set("Set-Cookie", cookie);
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        } catch (RuntimeException e) {
            log("error " + e);
            // A runtime exception in a handler becomes a bare 500 with no JSON body, and only the
            // log keeps the exception.
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private String page(String name) {
        JsonElement p = state.has("pages") ? state.getAsJsonObject("pages").get(name) : null;
        if (p == null || !p.isJsonObject()) return null;
        String title = s(p.getAsJsonObject(), "title"), body = s(p.getAsJsonObject(), "body");
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>";
    }

    JsonObject sms(String phone, String purpose) {
        // Codes are six digits with leading zeros kept, so a draw of 4217 becomes "004217".
        String code = String.format("%06d", rnd.nextInt(1000000));
        captchas.put(purpose + " " + phone, code);
        log("SMS to " + phone + ": 验证码 " + code + " (" + purpose + ")");
        return ok("验证码已发送");
    }

    boolean useCaptcha(String purpose, String phone, String code) {
        String key = purpose + " " + phone;
        if (code.isEmpty() || !code.equals(captchas.get(key))) return false;
        captchas.remove(key);
        return true;
    }

    private static void passwordSet(JsonObject u) {
        u.addProperty("password_set", (u.has("password_set") ? u.get("password_set").getAsInt() : 0) + 1);
    }

    JsonObject byPhone(String phone) { return find("phone", phone); }

    JsonObject byId(String id) { return id == null ? null : find("id", id); }

    JsonObject find(String field, String value) {
        for (JsonElement e : state.getAsJsonArray("drivers"))
            if (value.equals(s(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        return null;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean phoneOk(String phone) { return phone.matches("1\\d{10}"); }

    String token(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", rnd.nextInt(256)));
        return b.toString();
    }

    static JsonObject ok(String msg) { return ok(msg, JsonNull.INSTANCE); }

    static JsonObject ok(String msg, JsonElement data) { return reply(1, msg, data); }

    static JsonObject fail(String msg) { return reply(0, msg, JsonNull.INSTANCE); }

    private static JsonObject reply(int status, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        r.add("data", data);
        return r;
    }

    private static String sessionId(List<String> cookies) {
        if (cookies == null) return null;
        for (String c : cookies)
            for (String part : c.split(";")) {
                String t = part.trim();
                if (t.startsWith("SESSID=") && t.length() > 7) return t.substring(7);
            }
        return null;
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        try {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(SEED);
        if (in == null) in = Files.newInputStream(Paths.get(SEED_FILE));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, JsonObject.class);
        }
    }

    synchronized void log(String line) {
        log.add(line);
        System.out.println("[stub-server] " + line);
    }
}
