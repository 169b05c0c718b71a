/*
 * Part of the platform server's stand-in: the information fee of a freight. The order to pay, the
 * driver's pay password (kept as set, never checked: the app RSA-encrypts it and the key is not
 * here), payment from the wallet ("balance" of the driver), and Alipay and WeChat orders whose trade
 * numbers stay pending ("pay_trades") until notify. A paid fee is the driver's order on the freight
 * ("orders"), as the details screen reads it.
 */
package com.branevex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.branevex.stubserver.FreightRoutes.byId;
import static com.branevex.stubserver.FreightRoutes.list;
import static com.branevex.stubserver.FreightRoutes.mine;
import static com.branevex.stubserver.StubServer.fail;
import static com.branevex.stubserver.StubServer.ok;
import static com.branevex.stubserver.StubServer.s;

final class PayRoutes {
    private static final String PAID = "该货源已支付信息费";

    private PayRoutes() { }

    static void add(StubServer s) {
        s.routes.put("GET v1/freight/pay_data", q -> {
            JsonObject f = byId(s, "freight", q.p("id")), refused = refuse(s, q, f);
            if (refused != null) return refused;
            JsonObject d = new JsonObject(), owner = byId(s, "owners", s(f, "owner_id")), user = new JsonObject();
            for (String k : new String[]{"use_type_text", "start_city_name", "end_city_name", "start_district", "end_district", "mileage"})
                d.add(k, f.get(k));
            for (String k : new String[]{"shipping_time_friend", "car_type_and_length", "freight_remark"})
                d.addProperty(k, s(f, k));
            d.addProperty("freight_detail", s(f, "list_data_str"));
            d.addProperty("money", s(f, "info_cost"));
            user.addProperty("name", s(owner, "name"));
            d.add("user", user);
            return ok("获取成功", d);
        });
        s.routes.put("POST v1/pay_password", q -> {
            if (q.p("password").isEmpty()) return fail("请输入支付密码");
            q.me.addProperty("has_pay_password", "1");
            return ok("设置成功");
        });
        s.routes.put("POST v1/freight/pay/wallet", q -> {
            if (!"1".equals(s(q.me, "has_pay_password"))) return fail("请先设置支付密码");
            if (q.p("password").isEmpty()) return fail("请输入支付密码");
            JsonObject f = byId(s, "freight", q.p("id")), refused = refuse(s, q, f);
            if (refused != null) return refused;
            BigDecimal balance = WalletRoutes.balance(q.me), fee = new BigDecimal(s(f, "info_cost")).setScale(2);
            if (balance.compareTo(fee) < 0) return fail("余额不足");
            WalletRoutes.setBalance(q.me, balance.subtract(fee));
            WalletRoutes.bill(s, q.me, "payment", "支付信息费", fee.negate(), s(f, "id"));
            pay(s, s(q.me, "id"), s(f, "id"));
            return ok("支付成功");
        });
        s.routes.put("POST v1/freight/pay/alipay", q -> {
            JsonObject f = byId(s, "freight", q.p("id")), refused = refuse(s, q, f);
            if (refused != null) return refused;
            String trade = trade(s, q.me, f), biz = "{\"out_trade_no\":\"" + trade + "\",\"total_amount\":\"" + s(f, "info_cost")
                    + "\",\"subject\":\"信息费\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // the app drops the first six characters of data before it hands the rest to Alipay
            return ok("获取成功", new JsonPrimitive("order=app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + WalletRoutes.encode(biz) + "&sign_type=RSA2&sign=" + s.token(16)));
        });
        s.routes.put("POST v1/freight/pay/wechat", q -> {
            JsonObject f = byId(s, "freight", q.p("id")), refused = refuse(s, q, f);
            if (refused != null) return refused;
            JsonObject d = new JsonObject();
            d.addProperty("out_trade_no", trade(s, q.me, f));
            d.addProperty("noncestr", s.token(8));
            d.addProperty("partnerid", "1900000109");
            d.addProperty("prepayid", "wx" + s.token(12));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("sign", s.token(16));
            return ok("获取成功", d);
        });
        s.routes.put("POST v1/freight/pay/notify", q -> {
            JsonObject t = null;
            for (JsonElement e : list(s, "pay_trades"))
                if (s(e.getAsJsonObject(), "out_trade_no").equals(q.p("out_trade_no"))) t = e.getAsJsonObject();
            if (t == null || !s(t, "driver_id").equals(s(q.me, "id"))) return fail("订单不存在");
            if (!"pending".equals(s(t, "status"))) return fail(PAID);
            t.addProperty("status", "paid");
            if (mine(s, "orders", q, s(t, "freight_id")) == null) pay(s, s(t, "driver_id"), s(t, "freight_id"));
            return ok("支付成功");
        });
    }

    /** Why the driver can't pay the fee on f (null if it can be paid). */
    private static JsonObject refuse(StubServer s, StubServer.Req q, JsonObject f) {
        if (f == null) return fail("不存在的记录");
        return mine(s, "orders", q, s(f, "id")) != null ? fail(PAID) : null;
    }

    /** A new trade number for the driver's fee on f, pending until notify. */
    private static String trade(StubServer s, JsonObject me, JsonObject f) {
        JsonObject t = new JsonObject();
        t.addProperty("out_trade_no", "XF" + System.currentTimeMillis() + s.token(2));
        t.addProperty("driver_id", s(me, "id"));
        t.addProperty("freight_id", s(f, "id"));
        t.addProperty("money", s(f, "info_cost"));
        t.addProperty("status", "pending");
        list(s, "pay_trades").add(t);
        return s(t, "out_trade_no");
    }

    /** The fee is paid: the driver's waybill on the freight starts, in transit. */
    private static void pay(StubServer s, String driverId, String freightId) {
        Date now = new Date();
        JsonObject o = new JsonObject();
        o.addProperty("freight_id", freightId);
        o.addProperty("driver_id", driverId);
        o.addProperty("order_number", "YD" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + driverId);
        o.addProperty("status", 0);
        o.addProperty("is_assess_driver", 0);
        o.addProperty("paid_at", now.getTime() / 1000);
        o.addProperty("pay_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
        list(s, "orders").add(o);
    }
}
