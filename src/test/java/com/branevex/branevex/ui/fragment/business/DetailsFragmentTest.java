/*
 * Robolectric tests of the freight details screen for a driver logged in before each test. They
 * cover the fields shown, how the bottom action bar follows the fee and the order status, calls
 * reported to the server and then dialled, map navigation, the route, owner and chat screens, the
 * favourites menu, cancelling, confirming arrival, rating, paying, and a freight the server no
 * longer has. open builds the screen for a freight id and waits until the owner name appears, the
 * sign that the details request has finished. order and calls read the stub server's orders and
 * call_records, so every action can also be checked on the server side.
 */
package com.branevex.branevex.ui.fragment.business;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branevex.branevex.Harness;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.DistrictBean;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.EvaluationActivity;
import com.branevex.branevex.ui.activity.business.PayActivity;
import com.branevex.branevex.ui.activity.business.PersonalActivity;
import com.branevex.branevex.ui.activity.business.RouteShowActivity;
import com.branevex.branevex.utils.ratingbar.RatingBar;
import com.branevex.stubserver.StubServer;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.nim.custom.CommodityActivity;
import com.netease.nim.uikit.nim.custom.DetailsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.branevex.branevex.Harness.click;
import static com.branevex.branevex.Harness.confirm;
import static com.branevex.branevex.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsFragmentTest {
    private final StubServer server = Harness.SERVER;

    @Before
    public void logIn() {
        // Each test starts logged in and with CALL_PHONE granted, so confirming a call leads
        // straight to an ACTION_CALL intent.
        Harness.loggedIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    static DetailsActivity open(String id) {
        Intent intent = new Intent(Harness.context(), DetailsActivity.class).putExtra("id", id);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // An empty owner name means the details request hasn't answered yet; callers can read
        // every field once this returns.
        Harness.waitFor(() -> !text(activity, R.id.tv_username).isEmpty());
        return activity;
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts as shown, so INVISIBLE and GONE both count as hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static View row(Activity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    /**
     * First order for the freight in server state, or null if none exists.
     */
    private JsonObject order(String freightId) {
        for (JsonElement e : server.state().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("freight_id").getAsString().equals(freightId)) return e.getAsJsonObject();
        return null;
    }

    private JsonArray calls() {
        return server.state().getAsJsonArray("call_records");
    }

    @Test
    public void showsTheFreightItsOwnerAndTheWaybillInTransit() {
        DetailsActivity activity = open("1002");
        assertEquals("王老板", text(activity, R.id.tv_username));
        assertEquals("整车", text(activity, R.id.tv_type));
        assertEquals("上海", text(activity, R.id.tv_depart));
        assertEquals("南京市江宁区", text(activity, R.id.tv_addressarrive));
        assertEquals("里程301KM", text(activity, R.id.tv_distance));
        assertEquals("运单编号:YD20251216001", text(activity, R.id.tv_order));
        assertEquals("信息费已支付 ¥60", text(activity, R.id.tv_paymoney));
        assertEquals("您的运单正在运输中", text(activity, R.id.tv_explaintype));
        // Freight 1002 is in transit: cancel and confirm-arrival are offered, and rating isn't.
        assertTrue(shown(activity, R.id.tv_cancel) && shown(activity, R.id.tv_accomplish) && !shown(activity, R.id.tv_evaluate));
        // The info list has four rows; row 0 is the contact and row 1 is used for navigation.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("联系人:", ((TextView) row(activity, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("李调度", ((TextView) row(activity, 0).findViewById(R.id.tv_day)).getText().toString());
    }

    @Test
    public void theActionBarFollowsTheFeeAndTheWaybill() {
        DetailsActivity unpaid = open("1001");
        assertEquals("支付信息费", text(unpaid, R.id.tv_evaluate));
        // An unpaid fee shows the pay button on the bar but hides the status line and the waybill
        // number.
        assertTrue(shown(unpaid, R.id.ll_alltransport) && !shown(unpaid, R.id.ll_explaintype) && !shown(unpaid, R.id.tv_order));
        DetailsActivity free = open("1007");
        // A freight with no fee hides both the bar and the status line.
        assertTrue(!shown(free, R.id.ll_alltransport) && !shown(free, R.id.ll_explaintype));
        assertEquals("无需信息费", text(free, R.id.tv_paymoney));
    }

    @Test
    public void callingTheOwnerOrAListedNumberIsReportedThenDialled() {
        DetailsActivity activity = open("1002");
        int before = calls().size();
        click(activity, R.id.tv_phone);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog shows the owner's number before anything is dialled.
        assertEquals("13900000011", ((TextView) dialog.findViewById(R.id.tv_dialog_subtitle)).getText().toString());
        confirm("呼叫");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());
        Harness.waitFor(() -> calls().size() == before + 1);
        // The newest call record comes first in call_records; a call to the owner stores the
        // owner's user id, 11, the same id the owner screen gets below.
        assertEquals("11", calls().get(0).getAsJsonObject().get("call_user_id").getAsString());

        // Calling a number from the contact row stores the contact's name and a null call_user_id
        // instead.
        row(activity, 0).findViewById(R.id.ll_content).performClick();
        confirm("呼叫");
        assertEquals("tel:13900000021", shadowOf(activity).getNextStartedActivity().getDataString());
        Harness.waitFor(() -> calls().size() == before + 2);
        JsonObject record = calls().get(0).getAsJsonObject();
        assertEquals("李调度", record.get("call_name").getAsString());
        assertTrue(record.get("call_user_id").isJsonNull());
    }

    @Test
    public void aRefusedCallReportIsShownAndTheCallGoesOn() {
        DetailsActivity activity = open("1002");
        // Clearing the session after the screen has loaded makes the call report fail with the
        // login toast, yet the dial intent is still started, so dialling doesn't wait for the
        // report.
        SpUtil.putString("SESSID", "");
        click(activity, R.id.tv_phone);
        confirm("呼叫");
        assertEquals("tel:13900000011", shadowOf(activity).getNextStartedActivity().getDataString());
        Harness.waitForToast("请先登录");
    }

    @Test
    public void navigationWithoutTheAMapAppAsksToInstallItAndWithItOpensTheRoute() {
        DetailsActivity activity = open("1002");
        row(activity, 1).findViewById(R.id.ll_content).performClick();
        // Without the com.autonavi.minimap package installed, navigation only shows a toast asking
        // the user to install it.
        Harness.waitForToast("请您先安装高德地图客户端");
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(activity.getPackageManager()).installPackage(amap);
        row(activity, 1).findViewById(R.id.ll_content).performClick();
        // Once that package is installed, the same tap starts an androidamap route URI.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("androidamap://route?"));
    }

    @Test
    public void routeOwnerAndChatOpenTheirScreens() {
        DetailsActivity activity = open("1002");
        click(activity, R.id.tv_line);
        Intent route = shadowOf(activity).getNextStartedActivity();
        // The route screen receives the coordinates as a serialized DistrictBean extra.
        DistrictBean district = (DistrictBean) route.getSerializableExtra("district_data");
        assertEquals(31.9535, district.getEndLat(), 1e-9);
        RouteShowActivity map = Robolectric.buildActivity(RouteShowActivity.class, route).setup().get();
        assertEquals("起点:31.2215,121.5447", text(map, R.id.tv_start));
        assertEquals("终点:31.9535,118.8399", text(map, R.id.tv_end));
        // The route screen shows 269.2KM straight-line distance, while the details screen showed
        // 301KM mileage.
        assertEquals("直线距离269.2KM", text(map, R.id.tv_distance));

        click(activity, R.id.ll_photo);
        Intent owner = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), owner.getComponent().getClassName());
        assertEquals("11", owner.getStringExtra("userid"));

        click(activity, R.id.tv_chat);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", ((DetailsBean) chat.getSerializableExtra("data")).getId());
    }

    @Test
    public void theHeadMenuKeepsTheFreightAmongTheFavourites() {
        DetailsActivity activity = open("1007");
        click(activity, R.id.head_rig);
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Item 0 of the head menu popup is the favourite action.
        assertEquals("收藏货源", ((TextView) menu.getChildAt(0)).getText().toString());
        menu.getChildAt(0).performClick();
        Harness.waitForToast("收藏成功");
        // The new favourite is read from index 0 of collects.
        JsonObject mark = server.state().getAsJsonArray("collects").get(0).getAsJsonObject();
        assertEquals("1007", mark.get("freight_id").getAsString());
    }

    @Test
    public void theHeadMenuOfAFreightThatDidNotLoadDoesNothing() {
        // With the session cleared before the screen opens, the freight never loads; the only
        // check is that tapping favourite doesn't close the screen.
        SpUtil.putString("SESSID", "");
        Intent intent = new Intent(Harness.context(), DetailsActivity.class).putExtra("id", "1007");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        click(activity, R.id.head_rig);
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void cancellingAfterThreeHoursWaitsForTheOwner() {
        DetailsActivity activity = open("1003");
        click(activity, R.id.tv_cancel);
        // Freight 1003's order is more than three hours old, so the cancel dialog warns that no
        // refund will be given.
        assertEquals("此运单已超过3小时,如果取消运单,将无法退款,是否确认取消运单？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_subtitle)).getText().toString());
        confirm("确定");
        Harness.waitFor(() -> "等待对方取消运单".equals(text(activity, R.id.tv_explaintype)));
        // Confirming sets the order's status to 5 on the server.
        assertEquals(5, order("1003").get("status").getAsInt());
        DetailsActivity again = open("1003");
        // Reopening the freight shows a different waiting text from the one shown right after
        // cancelling, and hides the bar.
        assertEquals("等待对方同意取消", text(again, R.id.tv_explaintype));
        assertTrue(!shown(again, R.id.ll_alltransport));
    }

    @Test
    public void confirmingArrivalHidesTheBar() {
        DetailsActivity activity = open("1004");
        click(activity, R.id.tv_accomplish);
        confirm("确定");
        Harness.waitFor(() -> "您的运单已提交,等待对方确认".equals(text(activity, R.id.tv_explaintype)));
        assertTrue(!shown(activity, R.id.ll_alltransport));
        // Confirming arrival sets the order's status to 3 and hides the bar.
        assertEquals(3, order("1004").get("status").getAsInt());
    }

    @Test
    public void ratingTheShipperReturnsSuccessAndHidesTheBar() {
        DetailsActivity activity = open("1005");
        assertEquals("去评价", text(activity, R.id.tv_evaluate));
        click(activity, R.id.tv_evaluate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvaluationActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("1005", rate.getStringExtra("id"));
        EvaluationActivity evaluation = Robolectric.buildActivity(EvaluationActivity.class, rate).setup().get();
        assertEquals("运单号:YD20251210001", text(evaluation, R.id.tv_OrderNumber));
        RatingBar stars = evaluation.findViewById(R.id.ratingBar);
        // A touch at 75% of the rating bar's width must give 4 stars, as checked below.
        float x = stars.getWidth() * 0.75f;
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        Harness.type(evaluation, R.id.et_Evaluate, "装卸顺利");
        click(evaluation, R.id.tv_sub);
        Harness.waitFor(evaluation::isFinishing);
        // The rating screen finishes with result code 100 and data "success", which the details
        // screen takes as a finished rating.
        assertEquals(100, shadowOf(evaluation).getResultCode());
        Intent result = shadowOf(evaluation).getResultIntent();
        assertEquals("success", result.getStringExtra("data"));
        JsonObject order = order("1005");
        assertEquals(1, order.get("is_assess_driver").getAsInt());
        assertEquals(4.0, order.get("assess_star").getAsDouble(), 1e-9);
        assertEquals("装卸顺利", order.get("assess_content").getAsString());
        // Handing that result back to the details screen is what hides its action bar.
        shadowOf(activity).receiveResult(rate, 100, result);
        assertTrue(!shown(activity, R.id.ll_alltransport));
    }

    @Test
    public void payingTheFeeOpensThePayScreenAndLeaves() {
        DetailsActivity activity = open("1001");
        click(activity, R.id.tv_evaluate);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1001", pay.getStringExtra("id"));
        // The pay screen receives the freight id, the fee as the string "50", and "Details" as the
        // name of the screen that opened it.
        assertEquals("50", pay.getStringExtra("money"));
        assertEquals("Details", pay.getStringExtra("name"));
        // The details screen finishes as soon as it opens the pay screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFreightTheServerNoLongerHasClosesTheScreen() {
        Intent intent = new Intent(Harness.context(), DetailsActivity.class).putExtra("id", "999");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // Id 999 is not on the server, so the screen shows the deleted-freight toast and closes.
        Harness.waitForToast("货源已删除");
        assertTrue(activity.isFinishing());
    }
}
