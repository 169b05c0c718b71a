/*
 * Checks the driver's waybill page inside the main screen. It covers four tabs that each list
 * their waybills from the stub server, the row contents, opening details and the owner's profile,
 * loading more by pull-up and refreshing by pull-down. It also checks that cancelling or
 * completing a waybill on its details screen moves it to another tab. openWaybills() must run
 * before tab(), row() or click() because it fills main, tabs and titles. Rows are addressed by
 * child index, so they refer to attached rows, not adapter positions.
 */
package com.branevex.branevex.ui.fragment.business;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branevex.branevex.Harness;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.adapter.TabAdapter;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.branevex.branevex.Harness.confirm;
import static com.branevex.branevex.Harness.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WaybillFragmentTest {
    /**
     * The three fields are set by openWaybills(); tabs is the inner pager of the waybill page and
     * titles is its tab strip.
     */
    private MainActivity main;
    private ViewPager tabs;
    private TabLayout titles;

    /** The main screen of the logged-in driver, switched to its 运单 page. */
    private void openWaybills() {
        main = Robolectric.setupActivity(MainActivity.class);
        // The outer pager must then show the page whose index equals that button's index in the
        // radio group, which ties button order to page order.
        Harness.click(main, R.id.rb_waybill);
        RadioGroup bar = main.findViewById(R.id.rg_main);
        ViewPager pages = main.findViewById(R.id.vp_main);
        int index = bar.indexOfChild(main.findViewById(R.id.rb_waybill));
        assertEquals(index, pages.getCurrentItem());
        // The fragment's own view is taken from the adapter item, so the nested pager and tab
        // strip are searched within that page rather than the whole activity.
        View waybills = ((TabAdapter) pages.getAdapter()).getItem(index).getView();
        tabs = waybills.findViewById(R.id.viewpager);
        titles = waybills.findViewById(R.id.tab_layou);
    }

    /** Selects tab i and returns its page once it shows rows or the empty view. */
    private View tab(int i) {
        titles.getTabAt(i).select();
        View page = ((TabAdapter) tabs.getAdapter()).getItem(i).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // A tab is ready once its list has a row or its empty view ll_order is visible; without
        // the second check an empty tab would never satisfy the wait.
        Harness.waitFor(() -> list.getChildCount() > 0 || page.findViewById(R.id.ll_order).getVisibility() == View.VISIBLE);
        return page;
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerView);
    }

    /**
     * position is a child index of the RecyclerView, so it counts only rows currently attached.
     */
    private static String row(View page, int position, int id) {
        return ((TextView) list(page).getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view inside a row and returns the next activity started from main, as returned by
     * Harness.waitForNextActivity.
     */
    private Intent click(View page, int position, int id) {
        list(page).getChildAt(position).findViewById(id).performClick();
        return Harness.waitForNextActivity(main);
    }

    @Test
    public void eachTabListsItsWaybillsAndOpensThem() {
        Harness.loggedIn("13821000021");
        openWaybills();
        View all = tab(0);
        assertEquals("全部", titles.getTabAt(0).getText());
        assertEquals(10, list(all).getAdapter().getItemCount());
        assertEquals("运单编号:YD20250930001", row(all, 0, R.id.tv_waybill));
        assertEquals("刘老板", row(all, 0, R.id.tv_name));
        assertEquals("合肥", row(all, 0, R.id.tv_firstAddress));
        assertEquals("武汉", row(all, 0, R.id.tv_arriveAddress));
        assertEquals("建材 15吨 13米", row(all, 0, R.id.tv_type));
        assertEquals("零担", row(all, 0, R.id.tv_carType));
        assertEquals("信息费已支付 ¥80", row(all, 0, R.id.tv_refund));
        Intent details = click(all, 0, R.id.ll_transport);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the waybill id, the caller name OrderFragment and the status
        // shown on the row.
        assertEquals("1301", details.getStringExtra("id"));
        assertEquals("OrderFragment", details.getStringExtra("name"));
        assertEquals("运输中", details.getStringExtra("status"));
        Intent owner = click(all, 1, R.id.iv_photo);
        assertEquals(PersonalActivity.class.getName(), owner.getComponent().getClassName());
        assertEquals("1392", owner.getStringExtra("userid"));

        // Tabs 1 to 3 list 6, 4 and 2 of the 10 rows on tab 0. Each tab has its expected first id
        // and status, and opening its first row must pass that id.
        String[][] first = {{"1301", "运输中"}, {"1302", "已完成"}, {"1304", "已取消"}};
        int[] counts = {6, 4, 2};
        for (int i = 1; i <= 3; i++) {
            View page = tab(i);
            assertEquals(counts[i - 1], list(page).getAdapter().getItemCount());
            assertEquals(first[i - 1][1], row(page, 0, R.id.tv_cancel));
            assertEquals(first[i - 1][0], click(page, 0, R.id.ll_transport).getStringExtra("id"));
        }
        // The cancelled tab also holds a second row with a status different from its first.
        assertEquals("取消中", row(tab(3), 1, R.id.tv_cancel));
    }

    @Test
    public void pullingUpShowsTheNextPageAndDownTheFirst() {
        Harness.loggedIn("13821000021");
        openWaybills();
        View all = tab(0);
        RecyclerView list = list(all);
        // The pull-up only loads more at the bottom of the list. In this test -300 is the pull-up
        // and 300 the pull-down.
        list.scrollToPosition(9);
        Harness.waitFor(() -> !list.canScrollVertically(1));
        Harness.pull(all.findViewById(R.id.smartRefreshLayout), -300);
        // The next page adds two waybills, from 10 to 12, and position 10 is the first of them.
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(10);
        Harness.waitFor(() -> list.findViewHolderForAdapterPosition(10) != null);
        assertEquals("运单编号:YD20250920011", Harness.text(list.findViewHolderForAdapterPosition(10).itemView, R.id.tv_waybill));
        list.scrollToPosition(0);
        Harness.waitFor(() -> !list.canScrollVertically(-1));
        Harness.pull(all.findViewById(R.id.smartRefreshLayout), 300);
        // Refreshing from the top replaces the list with the first page only, so the count falls
        // back to 10.
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("运单编号:YD20250930001", row(all, 0, R.id.tv_waybill));
    }

    @Test
    public void aWaybillCancelledOrCompletedOnItsDetailsMovesToItsTab() {
        Harness.loggedIn("13821000023");
        openWaybills();
        // This driver has two waybills in transport: the first is cancelled and the second
        // completed from their details screens.
        View transport = tab(1);
        assertEquals(2, list(transport).getAdapter().getItemCount());
        // DetailsFragmentTest.open builds the details screen for the id taken from the row's
        // intent.
        DetailsActivity cancel = DetailsFragmentTest.open(click(transport, 0, R.id.ll_transport).getStringExtra("id"));
        Harness.click(cancel, R.id.tv_cancel);
        confirm("确定");
        Harness.waitFor(() -> "等待对方取消运单".equals(text(cancel, R.id.tv_explaintype)));
        DetailsActivity complete = DetailsFragmentTest.open(click(transport, 1, R.id.ll_transport).getStringExtra("id"));
        Harness.click(complete, R.id.tv_accomplish);
        confirm("确定");
        Harness.waitFor(() -> "您的运单已提交,等待对方确认".equals(text(complete, R.id.tv_explaintype)));

        // After a pull-down refresh the transport tab is empty and shows its empty view.
        Harness.pull(transport.findViewById(R.id.smartRefreshLayout), 300);
        Harness.waitFor(() -> list(transport).getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, transport.findViewById(R.id.ll_order).getVisibility());
        // Reopening the main screen gives freshly built tab pages for the remaining checks.
        openWaybills();
        View done = tab(2), cancelled = tab(3);
        // substring(5) drops the five-character label before the waybill number in the row text.
        assertEquals("YD20250917014", row(done, 0, R.id.tv_waybill).substring(5));
        assertEquals("待货主确认", row(done, 0, R.id.tv_cancel));
        assertEquals("YD20250918013", row(cancelled, 0, R.id.tv_waybill).substring(5));
        assertEquals("取消中", row(cancelled, 0, R.id.tv_cancel));
    }
}
