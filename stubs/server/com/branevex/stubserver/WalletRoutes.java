/*
 * Part of the platform server's stand-in: the driver's wallet. The balance ("balance", two
 * decimals) and the bills ("bills": recharges, withdrawals and payments, newest first, with totals);
 * recharges through Alipay or WeChat wait under their out_trade_no until the app reports them paid
 * (notify), then add to the balance; withdrawals to an Alipay user id or a WeChat openid (which
 * WeChat's access_token exchange, stood in here too, gives for a sign-in code) take from it when it
 * covers them. The pay password: set, change, and find again with name, ID number, phone and an SMS
 * code. Passwords come RSA-encrypted, so any non-empty one is accepted.
 */
package com.branevex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.branevex.stubserver.FreightRoutes.list;
import static com.branevex.stubserver.StubServer.fail;
import static com.branevex.stubserver.StubServer.ok;
import static com.branevex.stubserver.StubServer.s;

final class WalletRoutes {

    private WalletRoutes() { }

    static void add(StubServer s) {
        StubServer.PUBLIC.add("GET access_token");
        s.routes.put("GET v1/bill/balance", q -> {
            JsonObject d = new JsonObject();
            d.addProperty("balance", balance(q.me).toPlainString());
            return ok("获取成功", d);
        });
        s.routes.put("GET v1/bill", q -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : list(s, "bills"))
                if (s(e.getAsJsonObject(), "driver_id").equals(s(q.me, "id"))) mine.add(e);
            JsonArray newest = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) newest.add(mine.get(i));
            return ok("获取成功", FreightRoutes.page(newest, q.p("page")));
        });
        s.routes.put("GET v1/bill/statistics", q -> {
            BigDecimal recharge = BigDecimal.ZERO.setScale(2), withdraw = recharge;
            for (JsonElement e : list(s, "bills")) {
                JsonObject b = e.getAsJsonObject();
                if (!s(b, "driver_id").equals(s(q.me, "id"))) continue;
                if (s(b, "type").equals("recharge")) recharge = recharge.add(new BigDecimal(s(b, "money")));
                if (s(b, "type").equals("withdraw")) withdraw = withdraw.subtract(new BigDecimal(s(b, "money")));
            }
            JsonObject d = new JsonObject();
            d.addProperty("recharge", recharge.toPlainString());
            d.addProperty("withdraw", withdraw.toPlainString());
            return ok("获取成功", d);
        });
        // recharge: a trade waits until the app reports it paid
        s.routes.put("POST v1/recharge/alipay", q -> {
            JsonObject trade = trade(s, q, "alipay");
            if (trade == null) return fail("请输入正确的充值金额");
            JsonObject biz = new JsonObject(), d = new JsonObject();
            biz.addProperty("out_trade_no", s(trade, "out_trade_no"));
            biz.addProperty("total_amount", s(trade, "money"));
            biz.addProperty("subject", "钱包充值");
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            // The sign is random hex, not the RSA2 signature over the other parameters that Alipay
            // checks, so Alipay itself would not accept this order string.
            d.addProperty("info", "app_id=2021000000000001&biz_content=" + encode(biz.toString()) + "&charset=utf-8"
                    + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + encode(now()) + "&version=1.0&sign=" + s.token(32));
            return ok("获取成功", d);
        });
        s.routes.put("POST v1/recharge/wechat", q -> {
            JsonObject trade = trade(s, q, "wechat");
            if (trade == null) return fail("请输入正确的充值金额");
            JsonObject d = new JsonObject();
            d.addProperty("noncestr", s.token(16));
            d.addProperty("partnerid", "1900000001");
            d.addProperty("prepayid", "wx" + s.token(14));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // Random hex stands where WeChat Pay expects a signature computed over the other
            // fields.
            d.addProperty("sign", s.token(16));
            d.addProperty("out_trade_no", s(trade, "out_trade_no"));
            return ok("获取成功", d);
        });
        s.routes.put("POST v1/recharge/notify", q -> {
            JsonObject trade = null;
            for (JsonElement e : list(s, "recharges"))
                if (s(e.getAsJsonObject(), "out_trade_no").equals(q.p("out_trade_no"))
                        && s(e.getAsJsonObject(), "driver_id").equals(s(q.me, "id"))) trade = e.getAsJsonObject();
            if (trade == null) return fail("订单不存在");
            if (trade.get("paid").getAsBoolean()) return fail("订单已处理");
            trade.addProperty("paid", true);
            BigDecimal money = new BigDecimal(s(trade, "money"));
            setBalance(q.me, balance(q.me).add(money));
            bill(s, q.me, "recharge", s(trade, "channel").equals("alipay") ? "支付宝充值" : "微信充值", money, s(trade, "out_trade_no"));
            return ok("充值成功");
        });
        // withdraw: to the Alipay account or the WeChat account the driver signs in with
        s.routes.put("POST v1/withdraw/alipay/auth", q -> ok("获取成功", new JsonPrimitive(
                "apiname=com.alipay.account.auth&app_id=2021000000000001&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
                        + "&method=alipay.open.auth.sdk.code.get&pid=2088000000000001&product_id=APP_FAST_LOGIN&scope=kuaijie"
                        + "&sign_type=RSA2&target_id=" + s.token(8) + "&sign=" + s.token(32))));
        s.routes.put("POST v1/withdraw/alipay", q -> {
            if (q.p("alipay_user_id").isEmpty()) return fail("请先授权支付宝");
            return withdraw(s, q, "提现到支付宝", q.p("alipay_user_id"));
        });
        s.routes.put("POST v1/withdraw/wechat", q -> {
            // Only an openid that this stub's access_token route has issued is accepted.
            if (!list(s, "wechat_openids").contains(new JsonPrimitive(q.p("openid")))) return fail("请先授权微信");
            return withdraw(s, q, "提现到微信", q.p("openid"));
        });
        // WeChat's token endpoint: an openid for a sign-in code (WeChat's own fields beside status and msg)
        s.routes.put("GET access_token", q -> {
            // The appid and secret that WeChat requires are not read, and a bad code gives status
            // 0 here, while WeChat answers with errcode and errmsg.
            if (q.p("code").isEmpty() || !q.p("grant_type").equals("authorization_code")) return fail("invalid code");
            JsonObject r = ok("ok");
            String openid = "o" + s.token(12);
            list(s, "wechat_openids").add(openid);
            r.addProperty("access_token", s.token(16));
            r.addProperty("expires_in", 7200);
            r.addProperty("openid", openid);
            r.addProperty("scope", "snsapi_userinfo");
            return r;
        });
        // pay password
        s.routes.put("POST v1/pay_password/edit", q -> {
            if (!"1".equals(s(q.me, "has_pay_password"))) return fail("请先设置支付密码");
            if (q.p("old_password").isEmpty() || q.p("new_password").isEmpty()) return fail("请输入支付密码");
            payPasswordSet(q.me);
            return ok("修改成功");
        });
        s.routes.put("POST v1/pay_password/check_find", q -> {
            if (!q.p("name").equals(identity(s, q.me, "name")) || !q.p("id_card").equalsIgnoreCase(identity(s, q.me, "id_card"))
                    || !q.p("phone").equals(s(q.me, "phone"))) return fail("身份信息不匹配");
            return s.sms(q.p("phone"), "pay_password");
        });
        s.routes.put("POST v1/pay_password/find", q -> {
            if (!s.useCaptcha("pay_password", s(q.me, "phone"), q.p("captcha"))) return fail("验证码错误");
            if (q.p("new_password").isEmpty()) return fail("请输入新支付密码");
            q.me.addProperty("has_pay_password", "1");
            payPasswordSet(q.me);
            return ok("支付密码设置成功");
        });
    }

    private static JsonObject withdraw(StubServer s, StubServer.Req q, String text, String payee) {
        if (!"1".equals(s(q.me, "has_pay_password"))) return fail("请先设置支付密码");
        if (q.p("password").isEmpty()) return fail("请输入支付密码");
        BigDecimal money = amount(q.p("money")), balance = balance(q.me);
        if (money == null) return fail("请输入正确的提现金额");
        if (money.compareTo(balance) > 0) return fail("余额不足");
        setBalance(q.me, balance.subtract(money));
        bill(s, q.me, "withdraw", text, money.negate(), payee);
        JsonObject d = new JsonObject();
        d.addProperty("balance", s(q.me, "balance"));
        return ok("提现成功", d);
    }

    /** A recharge trade of the driver for "money", waiting to be paid; null for a bad amount. */
    private static JsonObject trade(StubServer s, StubServer.Req q, String channel) {
        BigDecimal money = amount(q.p("money"));
        if (money == null) return null;
        JsonObject t = new JsonObject();
        t.addProperty("out_trade_no", "CZ" + System.currentTimeMillis() + s.token(3));
        t.addProperty("driver_id", s(q.me, "id"));
        t.addProperty("money", money.toPlainString());
        t.addProperty("channel", channel);
        t.addProperty("paid", false);
        list(s, "recharges").add(t);
        return t;
    }

    /** Records a wallet movement (money signed: + in, - out) as the driver's newest bill. */
    static void bill(StubServer s, JsonObject driver, String type, String text, BigDecimal money, String ref) {
        int id = 4100;
        for (JsonElement e : list(s, "bills")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("driver_id", s(driver, "id"));
        b.addProperty("type", type);
        b.addProperty("type_text", text);
        b.addProperty("money", (money.signum() > 0 ? "+" : "") + money.toPlainString());
        b.addProperty("create_time", now());
        b.addProperty("icon", "");
        b.addProperty("ref", ref);
        list(s, "bills").add(b);
    }

    static BigDecimal balance(JsonObject driver) {
        String v = s(driver, "balance");
        return (v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    static void setBalance(JsonObject driver, BigDecimal balance) {
        driver.addProperty("balance", balance.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /** A positive amount in yuan with at most two decimals, else null. */
    private static BigDecimal amount(String v) {
        try {
            BigDecimal m = new BigDecimal(v).setScale(2);
            return m.signum() > 0 ? m : null;
        } catch (NumberFormatException | ArithmeticException e) {
            return null;
        }
    }

    /** The driver's certified name or ID number, else the one on the driver's record. */
    private static String identity(StubServer s, JsonObject me, String k) {
        JsonElement cert = s.state.getAsJsonObject("certifications").get(s(me, "id"));
        String v = cert == null ? "" : s(cert.getAsJsonObject(), k);
        return v.isEmpty() ? s(me, k) : v;
    }

    private static void payPasswordSet(JsonObject u) {
        u.addProperty("pay_password_set", (u.has("pay_password_set") ? u.get("pay_password_set").getAsInt() : 0) + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String encode(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
