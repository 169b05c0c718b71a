/*
 * Exercises PayActivity, the screen for paying a freight's information fee, against
 * Harness.SERVER. open builds the activity with id, money, name and an optional ModelBean, and
 * loaded also waits for the payee label. password types into the latest password dialog and
 * returns its title. paid scans the server's orders for one that matches both freight and driver.
 * Tests cover wallet payment with first-time password setup, a refused payment, an order that
 * never loaded, Alipay and WeChat driven by static flags on PayTask and WXAPIFactory, and the
 * redirection of uncertified drivers.
 */
package com.branevex.branevex.ui.fragment.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.branevex.branevex.Harness;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.DistrictBean;
import com.branevex.branevex.ui.activity.business.AuditActivity;
import com.branevex.branevex.ui.activity.business.AuthenticationfailureActivity;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.PapersActivity;
import com.branevex.branevex.ui.activity.business.PayActivity;
import com.branevex.branevex.ui.activity.business.RouteShowActivity;
import com.branevex.branevex.wxapi.WXPayEntryActivity;
import com.branevex.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.netease.nim.uikit.nim.custom.ModelBean;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.branevex.branevex.Harness.click;
import static com.branevex.branevex.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayFragmentTest {
    /**
     * Shared through Harness, so balances and orders changed by the screen are read from the same
     * server the app talks to.
     */
    private final StubServer server = Harness.SERVER;

    /** The pay screen as the details screen (name Details) or the chat's pay card (Commodity, with the bean) opens it. */
    private static PayActivity open(String id, String money, String name, ModelBean bean) {
        // name picks where the screen goes after paying. With Details it goes back to
        // DetailsActivity; with Commodity it finishes with a result that carries the bean.
        Intent intent = new Intent(Harness.context(), PayActivity.class).putExtra("id", id).putExtra("money", money)
                .putExtra("name", name).putExtra("bean", bean);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static PayActivity loaded(String id, String money, String name, ModelBean bean) {
        PayActivity activity = open(id, money, name, bean);
        // tv_payname is filled once the order details arrive, so an empty label means loading has
        // not finished.
        Harness.waitFor(() -> !text(activity, R.id.tv_payname).isEmpty());
        return activity;
    }

    /** Types the digits into the password dialog shown last; answers its title. */
    private static String password(String digits) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.ppet)).getChildAt(0)).setText(digits);
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    private boolean paid(String phone, String freightId) {
        // Orders store the driver's id, so the phone is first mapped to it through the server's
        // user record.
        String driver = server.user(phone).get("id").getAsString();
        for (JsonElement e : server.state().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("freight_id").getAsString().equals(freightId)
                    && e.getAsJsonObject().get("driver_id").getAsString().equals(driver)) return true;
        return false;
    }

    @Test
    public void theWalletPaysAfterThePasswordIsSetAndTheDetailsReopen() {
        Harness.loggedIn("13811000011");
        PayActivity activity = loaded("1101", "50", "Details", null);
        assertEquals("上海市浦东新区", text(activity, R.id.tv_addressdepart));
        assertEquals("里程176KM", text(activity, R.id.tv_distance));
        assertEquals("高栏 13米", text(activity, R.id.tv_carType));
        assertEquals("向(刘老板)付款", text(activity, R.id.tv_payname));
        assertEquals("¥50", text(activity, R.id.tv_paymoney));
        click(activity, R.id.tv_line);
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteShowActivity.class.getName(), route.getComponent().getClassName());
        // The route intent carries a DistrictBean whose end latitude must match the order's
        // destination to within 1e-9.
        assertEquals(30.2592, ((DistrictBean) route.getSerializableExtra("district_data")).getEndLat(), 1e-9);

        click(activity, R.id.tv_Pay);
        // With no pay password yet, the first tap opens the set-password dialog and the server
        // records has_pay_password as 1. Only the second tap asks for the password itself.
        assertEquals("请设置支付密码", password("123456"));
        Harness.waitForToast("设置成功");
        assertEquals("1", server.user("13811000011").get("has_pay_password").getAsString());
        click(activity, R.id.tv_Pay);
        assertEquals("请输入支付密码", password("654321"));
        Intent next = Harness.waitForNextActivity(activity);
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1101", next.getStringExtra("id"));
        assertTrue(activity.isFinishing());
        // A payment of 50 leaving 450.00 is consistent with a wallet of 500.00 beforehand.
        assertEquals("450.00", server.user("13811000011").get("balance").getAsString());
        assertTrue(paid("13811000011", "1101"));

        // Reopening after payment closes the screen at once with the already-paid toast, so the
        // fee is not offered again.
        PayActivity again = open("1101", "50", "Details", null);
        Harness.waitForToast("该货源已支付信息费");
        assertTrue(again.isFinishing());
    }

    @Test
    public void aRefusedWalletPaymentStaysOnTheScreen() {
        Harness.loggedIn("13811000012");
        PayActivity activity = loaded("1102", "60", "Details", null);
        click(activity, R.id.tv_Pay);
        assertEquals("请输入支付密码", password("123456"));
        Harness.waitForToast("余额不足");
        // The refusal starts nothing and keeps the balance at 20.00, which is below the fee of 60.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals("20.00", server.user("13811000012").get("balance").getAsString());
    }

    @Test
    public void theRouteOfAnOrderThatDidNotLoadOpensNothing() {
        Harness.loggedIn("13811000012");
        // The server has no order 9999, so no route data forms and the route tap starts nothing.
        PayActivity activity = open("9999", "60", "Details", null);
        click(activity, R.id.tv_line);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void alipayUnpaidIsCancelledAndPaidIsNotifiedBackToTheChat() {
        Harness.loggedIn("13811000013");
        ModelBean bean = new Gson().fromJson("{\"id\":\"1103\",\"info_cost\":\"40\"}", ModelBean.class);
        PayActivity activity = loaded("1103", "40", "Commodity", bean);
        click(activity, R.id.rb_aliPay);
        click(activity, R.id.tv_Pay);
        Harness.waitForToast("您取消了支付");
        assertFalse(activity.isFinishing() || paid("13811000013", "1103"));
        // PayTask.PAID turns the Alipay answer into paid. The finally block restores the unpaid
        // default for later tests even if the wait fails.
        PayTask.PAID = true;
        try {
            click(activity, R.id.tv_Pay);
            Harness.waitFor(activity::isFinishing);
        } finally {
            PayTask.PAID = false;
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The Commodity path returns the ModelBean in the data extra, and this is what reaches the
        // chat.
        assertEquals("1103", ((ModelBean) shadowOf(activity).getResultIntent().getSerializableExtra("data")).getId());
        assertTrue(paid("13811000013", "1103"));
    }

    @Test
    public void weChatMustBeInstalledAndItsAnswerIsNotified() {
        Harness.loggedIn("13811000013");
        PayActivity activity = loaded("1104", "30", "Details", null);
        click(activity, R.id.rb_weiXin);
        click(activity, R.id.tv_Pay);
        Harness.waitForToast("请您先安装微信客户端！");
        // Both flags are set together: INSTALLED lets the payment start and PAID makes the answer
        // a success. Both are reset in finally.
        WXAPIFactory.INSTALLED = WXAPIFactory.PAID = true;
        try {
            click(activity, R.id.tv_Pay);
            Intent answer = Harness.waitForNextActivity(activity);
            assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
            // Building the entry activity from the captured intent delivers WeChat's answer. After
            // that, PayActivity moves on to DetailsActivity.
            Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        } finally {
            WXAPIFactory.INSTALLED = WXAPIFactory.PAID = false;
        }
        assertEquals(DetailsActivity.class.getName(), Harness.waitForNextActivity(activity).getComponent().getClassName());
        assertTrue(paid("13811000013", "1104"));
    }

    @Test
    public void anUncertifiedDriverIsSentToCertification() {
        String[] states = {"0", "1", "3"};
        Class<?>[] screens = {PapersActivity.class, AuditActivity.class, AuthenticationfailureActivity.class};
        for (int i = 0; i < states.length; i++) {
            // The authentication value is written directly instead of logging in. States 0, 1 and
            // 3 each lead, after the dialog is confirmed, to their own certification screen and
            // close PayActivity. State 2 is the certified state and is not part of this loop.
            SpUtil.putString("authentication", states[i]);
            PayActivity activity = open("1101", "50", "Details", null);
            Harness.confirm("查看");
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
