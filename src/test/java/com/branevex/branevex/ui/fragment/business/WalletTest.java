/*
 * Exercises the wallet screens, namely balance, recharge, withdrawal and statement, against the
 * stub server, logging in as a separate driver per scenario. The two withdrawal tests share one
 * driver, so they read the balance before acting rather than assume a value. Every screen opened
 * through open() is recorded and torn down in destroy() after the test. Payment success and WeChat
 * presence are switched by static flags that each test sets and resets in a finally block. Pay
 * passwords are typed into the latest dialog's inner EditText.
 */
package com.branevex.branevex.ui.fragment.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.branevex.branevex.Harness;
import com.branevex.branevex.R;
import com.branevex.branevex.ui.activity.business.BalanceActivity;
import com.branevex.branevex.ui.activity.business.ChangePayPasswordActivity;
import com.branevex.branevex.ui.activity.business.DepositActivity;
import com.branevex.branevex.ui.activity.business.DetailActivity;
import com.branevex.branevex.ui.activity.business.ForgetPayPasswordActivity;
import com.branevex.branevex.ui.activity.business.PapersActivity;
import com.branevex.branevex.ui.activity.business.RechargeActivity;
import com.branevex.branevex.utils.pay.PayPwdEditText;
import com.branevex.branevex.wxapi.WXEntryActivity;
import com.branevex.stubserver.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.branevex.branevex.Harness.text;
import static android.os.Looper.getMainLooper;
import static com.branevex.branevex.Harness.click;
import static com.branevex.branevex.Harness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final StubServer server = Harness.SERVER;
    /**
     * Controllers of screens opened via open(), in opening order; destroy() walks them after each
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens the screen; it is destroyed after the test (so it leaves EventBus, as a finished screen does). */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void destroy() {
        // Runs pause, stop and destroy on each one in turn. Screens built directly with
        // Robolectric.setupActivity or buildActivity are not in the list and are left alone.
        for (ActivityController<?> controller : opened)
            controller.pause().stop().destroy();
    }

    /**
     * Reads the balance from the server's user record as a string, such as 150.00, without going
     * through the UI.
     */
    private String balance(String phone) {
        return server.user(phone).get("balance").getAsString();
    }

    /** Lets the reply come and NumAnim count up to the balance. */
    private static void waitForMoney(Activity activity, String money) {
        // Each poll advances the main looper by 600 ms so the animation can step forward. Without
        // idleFor the text could stay at an intermediate value and the wait would never succeed.
        Harness.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
            return money.equals(text(activity, R.id.tv_money));
        });
    }

    /** Types the six digits into the pay password dialog shown last. */
    private static void payPassword(String digits) {
        // Writes all six digits at once into the first child of the pay-password widget, then
        // idles the looper so the work that input posts has run before the caller continues.
        PayPwdEditText ppet = ShadowDialog.getLatestDialog().findViewById(R.id.ppet);
        ((EditText) ppet.getChildAt(0)).setText(digits);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Takes the next started intent off this activity's queue, so successive calls return
     * successive starts, which the menu loop relies on.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void uncertifiedDriverIsSentToCertification() {
        Harness.loggedIn("13841000041");
        BalanceActivity activity = open(BalanceActivity.class, null);
        // The subtitle is looked up on the dialog's decor view because the dialog is not part of
        // the activity's view tree.
        assertEquals("抱歉,您的账户还未通过认证,暂时无法使用此功能。",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_subtitle));
        Harness.confirm("查看");
        // Confirming sends an uncertified driver to the certification screen and closes the
        // balance screen.
        assertEquals(PapersActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstPayPasswordThenBalanceMenuAndButtons() {
        Harness.loggedIn("13841000042");
        BalanceActivity activity = open(BalanceActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A driver without a pay password is asked to set one first. Only after the dialog closes
        // and has_pay_password is 1 on the server and in preferences is the balance awaited.
        assertEquals("请设置支付密码", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        payPassword("135790");
        Harness.waitFor(() -> !dialog.isShowing());
        assertEquals("1", server.user("13841000042").get("has_pay_password").getAsString());
        assertEquals("1", SpUtil.getString("has_pay_password"));
        waitForMoney(activity, "500.00");

        // Menu entries are matched to screens by index: child 0 opens the statement, child 1
        // changes the pay password and child 2 resets it. head_rig is clicked every round and the
        // latest popup is used.
        Class<?>[] screens = {DetailActivity.class, ChangePayPasswordActivity.class, ForgetPayPasswordActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(activity, R.id.head_rig);
            ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            menu.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), started(activity));
        }
        click(activity, R.id.tv_recharge);
        assertEquals(RechargeActivity.class.getName(), started(activity));
        click(activity, R.id.tv_withdraw);
        assertEquals(DepositActivity.class.getName(), started(activity));
    }

    @Test
    public void paidAlipayRechargeAddsToTheBalance() {
        Harness.loggedIn("13841000043");
        BalanceActivity balance = open(BalanceActivity.class, null);
        waitForMoney(balance, "100.00");
        click(balance, R.id.tv_recharge);
        // The recharge screen is built from the intent that the balance screen queued, so open()
        // tracks it and destroys it after the test.
        RechargeActivity activity = open(RechargeActivity.class, shadowOf(balance).getNextStartedActivity());
        Harness.waitFor(() -> text(activity, R.id.tv_recharge).equals("钱包余额 ¥: 100.00"));
        type(activity, R.id.cet_ClearEditText, "50");
        // PAID is set only around the payment and reset in finally, so the flag never outlives
        // this test even when the toast wait fails.
        PayTask.PAID = true;
        try {
            click(activity, R.id.tv_pay);
            Harness.waitForToast("充值成功");
        } finally {
            PayTask.PAID = false;
        }
        // Worked numbers: 100.00 plus the typed 50 gives 150.00 on the server, and the balance
        // screen that is still open must then count up to 150.00.
        assertTrue(activity.isFinishing());
        assertEquals("150.00", balance("13841000043"));
        waitForMoney(balance, "150.00");
    }

    @Test
    public void withdrawToAlipayTakesFromTheBalance() {
        Harness.loggedIn("13841000044");
        // The starting balance is read rather than assumed, because another test uses the same
        // driver on the shared server.
        BigDecimal before = new BigDecimal(balance("13841000044"));
        DepositActivity activity = open(DepositActivity.class, null);
        // The expected label concatenates the BigDecimal, so its scale must match the server
        // string exactly, for example 500.00 rather than 500.
        Harness.waitFor(() -> text(activity, R.id.tv_balance).equals("可提现余额 ¥: " + before));
        type(activity, R.id.cet_ClearEditText, "120.50");
        click(activity, R.id.tv_withdraw);
        payPassword("135790");
        Harness.waitForToast("提现成功");
        assertTrue(activity.isFinishing());
        // BigDecimal keeps both decimals, so a balance of 500.00 would give 379.50, which has to
        // equal the server's string character for character.
        assertEquals(before.subtract(new BigDecimal("120.50")).toPlainString(), balance("13841000044"));
        // Keeps the last bill whose driver_id is 44; if there is none, bill stays null and the
        // next line throws.
        JsonObject bill = null;
        for (JsonElement e : server.state().getAsJsonArray("bills"))
            if (e.getAsJsonObject().get("driver_id").getAsString().equals("44")) bill = e.getAsJsonObject();
        assertEquals("-120.50", bill.get("money").getAsString());
        assertTrue(bill.get("ref").getAsString().startsWith("2088"));
    }

    @Test
    public void withdrawToWechatAboveTheBalanceIsRefused() {
        Harness.loggedIn("13841000044");
        String before = balance("13841000044");
        DepositActivity activity = open(DepositActivity.class, null);
        // Asks for one unit more than the balance, so 500.00 becomes 501.00 and the withdrawal has
        // to be refused.
        type(activity, R.id.cet_ClearEditText, new BigDecimal(before).add(BigDecimal.ONE).toPlainString());
        ((RadioButton) activity.findViewById(R.id.rb_weiXin)).setChecked(true);
        // INSTALLED is set only around the WeChat path and reset in finally, so other tests see it
        // as false.
        WXAPIFactory.INSTALLED = true;
        try {
            click(activity, R.id.tv_withdraw);
            payPassword("135790");
            // A one-element array lets the lambda store the intent it polls for, because a lambda
            // can only capture effectively final locals.
            Intent[] signIn = new Intent[1];
            Harness.waitFor(() -> (signIn[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(WXEntryActivity.class.getName(), signIn[0].getComponent().getClassName());
            // Building the sign-in screen from that intent lets the flow go on to the withdraw
            // request. open() does not track this screen.
            Robolectric.buildActivity(WXEntryActivity.class, signIn[0]).setup();
            Harness.waitForToast("余额不足");
        } finally {
            WXAPIFactory.INSTALLED = false;
        }
        // After a refusal the deposit screen stays open and the balance is unchanged.
        assertFalse(activity.isFinishing());
        assertEquals(before, balance("13841000044"));
        // The refusal still follows a real POST to the WeChat withdraw endpoint carrying an openid
        // parameter that begins with o.
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("POST /driver/v1/withdraw/wechat") && l.contains("openid=o")));
    }

    @Test
    public void statementPagesTheBillsUnderTheTotals() {
        Harness.loggedIn("13841000045");
        DetailActivity activity = Robolectric.setupActivity(DetailActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for both the first page of rows and the totals header, since either one may be
        // filled first.
        Harness.waitFor(() -> list.getChildCount() > 0 && !text(activity, R.id.tv_recharge).isEmpty());
        assertEquals("充值:¥650.00", text(activity, R.id.tv_recharge));
        assertEquals("提现:¥240.00", text(activity, R.id.tv_withdraw));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("支付宝充值", text(list.getChildAt(0), R.id.tv_moneytype));
        assertEquals("+150.00", text(list.getChildAt(0), R.id.tv_money));

        // Scrolls to the tenth row and waits until the list cannot scroll further down, then fakes
        // a quick upward drag on the refresh layout, from y 400 to 50 over 100 ms.
        list.scrollToPosition(9);
        Harness.waitFor(() -> !list.canScrollVertically(1));
        View layout = activity.findViewById(R.id.smartRefreshLayout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 50, 0));
        // The next page adds two bills, so the count goes from 10 to 12. Position 11 must be bound
        // before its text can be read.
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        Harness.waitFor(() -> list.findViewHolderForAdapterPosition(11) != null);
        assertEquals("+200.00", text(list.findViewHolderForAdapterPosition(11).itemView, R.id.tv_money));
    }
}
