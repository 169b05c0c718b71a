/*
 * Drives the message page of MainActivity under Robolectric. Before each test, openMessages logs
 * driver 31 in, grants the phone permission, switches to the message tab and waits for the first
 * rows of the RecyclerView. Tests read rows through row(), which scrolls first because a
 * RecyclerView binds holders only near visible positions. They check server effects through
 * order(), which scans the orders array of Harness.SERVER's state. Covered are the row layout of
 * each message kind, paging by a pull-up gesture, the buttons on waybill rows, cancelling, rating
 * through EvaluationActivity, and the unread badge fed by IMCloud.deliverText.
 */
package com.branevex.branevex.ui.fragment.business;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branevex.branevex.Harness;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.EvaluationActivity;
import com.branevex.branevex.ui.activity.business.ServiceActivity;
import com.branevex.branevex.utils.ratingbar.RatingBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.nim.custom.CommodityActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.IMCloud;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.branevex.branevex.Harness.text;
import static com.branevex.branevex.Harness.tap;
import static com.branevex.branevex.Harness.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The 消息 page of the main screen, logged in as driver 31 (messages 1401-1412 in the seed). */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    /**
     * Set again by openMessages before every test, so each test starts from a freshly built main
     * screen.
     */
    private MainActivity main;
    /**
     * Whichever MessageFragment the fragment manager holds after the tab switch.
     */
    private MessageFragment page;
    private RecyclerView list;

    @Before
    public void openMessages() {
        Harness.loggedIn("13831000031");
        // Granted before the activity is built, so the call flow tested later runs with the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main = Robolectric.setupActivity(MainActivity.class);
        Harness.click(main, R.id.rb_message);
        // The loop keeps the last MessageFragment it finds. If there is none, page stays null and
        // the findViewById below fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MessageFragment) page = (MessageFragment) fragment;
        list = page.getView().findViewById(R.id.RecyclerView);
        // Having children means the first page of messages has arrived and been bound before any
        // test reads rows.
        Harness.waitFor(() -> list.getChildCount() > 0);
    }

    /**
     * Returns the bound row view at an adapter position. Scrolling first matters because
     * findViewHolderForAdapterPosition gives null for positions that are not laid out, and the
     * wait lets the layout pass run.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        Harness.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shown(View view, int id) {
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the first order whose freight_id matches, or null when none matches. Chaining get()
     * on a missing order therefore throws a NullPointerException.
     */
    private static JsonObject order(String freightId) {
        for (JsonElement e : Harness.SERVER.state().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("freight_id").getAsString().equals(freightId)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void eachKindHasItsLayoutAndPullingUpShowsTheNextPage() {
        // The first page holds 10 items. Positions 0, 3, 5 and 6 are checked as different message
        // kinds, each through a view id from that kind's layout.
        assertEquals(10, list.getAdapter().getItemCount());
        View request = row(0);
        assertEquals("货主已同意您的接单请求", text(request, R.id.tv_TypeRemind));
        assertEquals("2025-11-20 09:30", text(request, R.id.tv_TypeTime));
        assertEquals("郑州市管城区", text(request, R.id.tv_FirstAddress));
        assertEquals("信息费支付成功", text(row(3), R.id.tv_moneyNotify));
        assertEquals("冬季路面湿滑,请注意行车安全", text(row(5), R.id.tv_SystemText));
        assertEquals("新功能上线", text(row(6), R.id.tv_InformTitle));

        list.scrollToPosition(9);
        // The gesture is sent only once the list reports that it cannot scroll further down,
        // meaning the bottom is reached.
        Harness.waitFor(() -> !list.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        View layout = page.getView().findViewById(R.id.refreshLayout);
        // A hand-built drag on the refresh layout: down at y 200, a move to y 20 after 50 ms, and
        // up at y 10 after 100 ms. This is a 190-pixel upward swipe that asks for the next page.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 20, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 10, 0));
        // 12 items means the second page added 2 rows after the first 10. Row 0 is unchanged, so
        // the new page was appended rather than replacing the list.
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("货主已同意您的接单请求", text(row(0), R.id.tv_TypeRemind));
        assertEquals("欢迎加入", text(row(10), R.id.tv_title));

        // The header's head_rig view is expected to start ServiceActivity.
        tap(page.getView(), R.id.head_rig);
        assertEquals(ServiceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWaybillRowOpensDetailsAndChatAndCallsTheOwner() {
        View request = row(0);
        tap(request, R.id.ll_Type);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the message's waybill id, 1401, as a string extra.
        assertEquals("1401", details.getStringExtra("id"));

        tap(request, R.id.iv_TypeOnlineMessage);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("owner1401", chat.getStringExtra("account"));

        // Counting call records before the tap lets the wait below detect exactly one new record.
        int calls = Harness.SERVER.state().getAsJsonArray("call_records").size();
        tap(request, R.id.iv_TypePhone);
        // The phone tap goes through a confirmation dialog. After confirming, the dialer intent
        // with the owner's number starts and a call record reaches the server.
        confirm("呼叫");
        assertEquals("tel:13901400001", shadowOf(main).getNextStartedActivity().getDataString());
        Harness.waitFor(() -> Harness.SERVER.state().getAsJsonArray("call_records").size() == calls + 1);
        // Checks that the first record in the array names waybill 1401 as the called user.
        assertEquals("1401", Harness.SERVER.state().getAsJsonArray("call_records").get(0).getAsJsonObject().get("call_user_id").getAsString());
    }

    @Test
    public void agreeingToCancelClosesTheOrderAfterTheDialog() {
        View rejected = row(1);
        // Before the tap, row 1 offers the cancel-waybill button.
        assertEquals("取消运单", text(rejected, R.id.tv_AgreeReject));
        tap(rejected, R.id.tv_AgreeReject);
        confirm("确定");
        Harness.waitForToast("已申请取消,等待对方同意");
        // After the cancel request, the server holds status 5 for order 1402. The row then hides
        // the button and shows a waiting label instead.
        assertEquals(5, order("1402").get("status").getAsInt());
        View waiting = row(1);
        assertEquals("等待取消", text(waiting, R.id.tv_AccompReject));
        assertFalse(shown(waiting, R.id.tv_AgreeReject));

        // Rebuilding the main screen from the server shows that the cancel state survives a reload
        // and is not held only in the adapter.
        openMessages();
        assertEquals("等待同意取消", text(row(1), R.id.tv_TypeRemindReject));
    }

    @Test
    public void evaluatingFromARowShowsItRatedOnReturn() {
        tap(row(2), R.id.tv_AgreeAccomplish);
        // The rating screen is started for a result, so its answer has to be handed back to main
        // by hand further down.
        ShadowActivity.IntentForResult rate = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EvaluationActivity.class.getName(), rate.intent.getComponent().getClassName());
        assertEquals("1403", rate.intent.getStringExtra("id"));
        assertEquals("YD20251118031", rate.intent.getStringExtra("order_number"));
        EvaluationActivity evaluation = Robolectric.buildActivity(EvaluationActivity.class, rate.intent).setup().get();
        RatingBar stars = evaluation.findViewById(R.id.ratingBar);
        // The touch lands at the bar's right edge (width minus one), aiming at the last star
        // before submitting.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() - 1, 5, 0));
        Harness.click(evaluation, R.id.tv_sub);
        Harness.waitFor(evaluation::isFinishing);
        assertEquals(1, order("1403").get("is_assess_driver").getAsInt());

        // Robolectric does not route a finished activity's result back by itself. receiveResult
        // hands EvaluationActivity's code and intent to main, and that is what turns row 2 into
        // the rated state.
        shadowOf(main).receiveResult(rate.intent, shadowOf(evaluation).getResultCode(), shadowOf(evaluation).getResultIntent());
        View rated = row(2);
        assertEquals("已评价", text(rated, R.id.tv_Accomplish));
        assertFalse(shown(rated, R.id.tv_AgreeAccomplish));
    }

    @Test
    public void recentChatsCountUnreadOnTheBadgeAndOpenTheirChat() {
        // Clearing every unread count first makes the badge start hidden and keeps the counts
        // below exact.
        readAll();
        TextView badge = page.badgeView;
        ((TabLayout) page.getView().findViewById(R.id.tab_layou)).getTabAt(1).select();
        assertEquals(View.GONE, badge.getVisibility());

        IMCloud.deliverText("owner1401", "明天几点装货？");
        IMCloud.deliverText("owner1401", "到了打电话");
        IMCloud.deliverText("owner1402", "运费已经转了");
        // Three deliveries, two to owner1401 and one to owner1402, give a badge of 3.
        assertEquals("3", badge.getText().toString());
        ListView recent = (ListView) page.recentContactsFragment.getView();
        Harness.waitFor(() -> recent.getChildCount() >= 2);
        // The session with the latest message sorts first. So owner1402's single message is at
        // index 0, and owner1401 is at index 1 with 2 unread.
        assertEquals("运费已经转了", text(recent.getChildAt(0), com.netease.nim.uikit.R.id.nim_recent_digest));
        View session = recent.getChildAt(1);
        assertEquals("owner1401", text(session, com.netease.nim.uikit.R.id.nim_recent_name));
        assertEquals("2", text(session, com.netease.nim.uikit.R.id.nim_recent_unread));

        // 97 more messages to owner1402 bring the total unread to 3 + 97 = 100, which is above 99,
        // so the badge shows 99+.
        for (int i = 0; i < 97; i++)
            IMCloud.deliverText("owner1402", "第" + i + "条");
        assertEquals("99+", badge.getText().toString());
        recent.performItemClick(session, 1, recent.getItemIdAtPosition(1));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("owner1401", chat.getStringExtra("account"));
        Robolectric.buildActivity(MessageActivity.class, chat).setup();
        // Opening owner1401's chat clears its 2 unread messages, leaving 100 - 2 = 98.
        assertEquals("98", badge.getText().toString());
        // Reading everything again leaves no unread state behind for later tests.
        readAll();
    }

    /** Reads every session of the IM stand-in, as opening each chat would. */
    private static void readAll() {
        // Setting each contact as the chatting account marks its session read. The final null call
        // leaves no chat open, so later deliveries count as unread again.
        MsgService service = NIMClient.getService(MsgService.class);
        for (RecentContact contact : service.queryRecentContacts())
            service.setChattingAccount(contact.getContactId(), contact.getSessionType());
        service.setChattingAccount(null, null);
    }
}
