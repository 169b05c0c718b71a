/*
 * Robolectric tests of the freight tab on the main screen: the freight hall list and its rows,
 * nearest-first sorting with paging and refresh, the vehicle filter screen, the removal of
 * location listeners, and adding, opening and deleting followed lines through the province and
 * city picker. Helpers look up fragment views among the children of the container fragment, read
 * row text, and read the stub server's state and request log, so every assertion compares what is
 * on screen with server data. The request field links filter() to the tests that later hand the
 * filter's result back to the main screen, so filter must run before that field is used.
 */
package com.branevex.branevex.ui.fragment.business;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.branevex.branevex.Harness;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.NamedGeocoder;
import com.branevex.branevex.R;
import com.branevex.branevex.ui.activity.business.AddLineActivity;
import com.branevex.branevex.ui.activity.business.CarTypeActivity;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.MySubscribeActivity;
import com.branevex.branevex.ui.activity.business.PersonalActivity;
import com.branevex.branevex.ui.activity.business.StartActivity;
import com.branevex.branevex.ui.fragment.business.tab.CommodityTabFragment;
import com.branevex.branevex.ui.fragment.business.tab.SubscribeFragment;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.branevex.branevex.Harness.pull;
import static com.branevex.branevex.Harness.tap;
import static com.branevex.branevex.Harness.click;
import static com.branevex.branevex.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommodityTabTest {

    /** The vehicle filter's request, kept by filter(main). */
    private ShadowActivity.IntentForResult request;

    /** The main screen of a logged-in driver, once the 货源 tab shows its line page. */
    private static MainActivity main(String phone) {
        // Logging in before setup makes the main screen start as this driver.
        Harness.loggedIn(phone);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The tab counts as ready once SubscribeFragment has a created view; page returns null
        // until then.
        Harness.waitFor(() -> page(main, SubscribeFragment.class) != null);
        return main;
    }

    /**
     * Looks among the child fragments of the fragment in fragment_container and returns the first
     * one of the given type whose view exists; returns null if the container is empty or nothing
     * matches, which callers poll with waitFor.
     */
    private static View page(MainActivity main, Class<? extends Fragment> type) {
        Fragment header = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (header != null)
            for (Fragment f : header.getChildFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) return f.getView();
        return null;
    }

    private static RecyclerView hall(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_layou)).getTabAt(1).select();
        // Assumes the hall fragment already has a view after the tab switch; page returning null
        // here would throw on findViewById.
        RecyclerView hall = page(main, CommodityTabFragment.class).findViewById(R.id.recyclerView);
        // Waits until at least one row has been laid out, so callers can read rows straight away.
        Harness.waitFor(() -> hall.getChildCount() > 0);
        return hall;
    }

    /**
     * Position is a child index, so it counts rows currently laid out from the top rather than
     * adapter positions.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Throws if the element isn't an object or the key is missing, which fails the test right at
     * the lookup.
     */
    private static String s(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    @Test
    public void theTabShowsTheHallWhoseRowsOpenTheFreightOrItsOwner() {
        MainActivity main = main("13800001201");
        assertTrue(((RadioButton) main.findViewById(R.id.rb_commodity)).isChecked());
        RecyclerView hall = hall(main);
        JsonElement newest = null;
        // Picks the newest freight by comparing create_time as strings, which puts timestamps of
        // one fixed-width format in time order; the hall's first row must be that freight.
        for (JsonElement f : Harness.SERVER.state().getAsJsonArray("freight"))
            if (newest == null || s(f, "create_time").compareTo(s(newest, "create_time")) > 0) newest = f;
        assertEquals(s(newest, "start_city_name"), row(hall, 0, R.id.tv_firstAddress));
        assertEquals(s(newest, "end_city_name"), row(hall, 0, R.id.tv_arriveAddress));
        // The time column shows create_time without its first five characters.
        assertEquals(s(newest, "create_time").substring(5), row(hall, 0, R.id.tv_time));

        // Within one row, ll_details opens the details screen with the freight id and ll_photo
        // opens the owner's profile with owner_id as userid.
        tap(hall.getChildAt(0).findViewById(R.id.ll_details));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(s(newest, "id"), details.getStringExtra("id"));
        tap(hall.getChildAt(0).findViewById(R.id.ll_photo));
        Intent owner = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), owner.getComponent().getClassName());
        assertEquals(s(newest, "owner_id"), owner.getStringExtra("userid"));
    }

    @Test
    public void nearestFirstThenTheNextPageThenRefreshed() {
        // Location permissions and a fresh GPS last-known fix are set up before the main screen
        // exists, so a location is already there when nearest-first sorting asks for one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(43.83);
        fix.setLongitude(87.62);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) Harness.context().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // A static address with a locality is put in place before the main screen is built.
        NamedGeocoder.address = new Address(Locale.CHINA);
        NamedGeocoder.address.setLocality("乌鲁木齐市");
        MainActivity main = main("13800001201");
        RecyclerView hall = hall(main);
        View layout = page(main, CommodityTabFragment.class).findViewById(R.id.smartRefreshLayout);

        // cb_comm opens the sort popup; item 1 is nearest-first, after which the header label
        // changes to 离我最近.
        click(main, R.id.cb_comm);
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) sort.getContentView()).performItemClick(null, 1, 1);
        // The first row's departure becomes 乌鲁木齐, the geocoder locality without its trailing 市.
        Harness.waitFor(() -> "乌鲁木齐".equals(row(hall, 0, R.id.tv_firstAddress)));
        assertEquals("离我最近", text(main, R.id.cb_comm));

        // Scrolls to the tenth row and waits until the list can scroll down no further before
        // pulling up to load more.
        hall.scrollToPosition(9);
        Harness.waitFor(() -> !hall.canScrollVertically(1));
        // A negative distance pulls up to load the next page; more than ten items afterwards shows
        // the first page held ten.
        pull(layout, -350);
        Harness.waitFor(() -> hall.getAdapter().getItemCount() > 10);
        // The load-more request must be page 2 and must keep the distance order and the fix's
        // latitude.
        assertTrue(Harness.SERVER.log().stream().anyMatch(l -> l.contains("GET /driver/v1/freight") && l.contains("page=2")
                && l.contains("order=distance") && l.contains("lat=43.83")));

        hall.scrollToPosition(0);
        Harness.waitFor(() -> !hall.canScrollVertically(-1));
        // A positive pull from the top refreshes, bringing the list back to exactly one page of
        // ten with the nearest city still first.
        pull(layout, 350);
        Harness.waitFor(() -> hall.getAdapter().getItemCount() == 10);
        assertEquals("乌鲁木齐", row(hall, 0, R.id.tv_firstAddress));
    }

    @Test
    public void nearestFirstWithoutAFixAsksForGps() {
        new CommodityTabFragment().setUserVisibleHint(true);
        MainActivity main = main("13800001201");
        hall(main);
        click(main, R.id.cb_comm);
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) sort.getContentView()).performItemClick(null, 1, 1);
        // No location permission or fix is set up in this test, so picking nearest-first shows the
        // toast asking for GPS instead of sorting.
        Harness.waitForToast("请打开GPS获取当前位置");
    }

    @Test
    public void theHallAndThePlacePickerStopLocatingWhenClosed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) Harness.context().getSystemService(Context.LOCATION_SERVICE));
        // The place picker registers location listeners once it is running; taking it through
        // destroy must remove all of them.
        ActivityController<StartActivity> picker = Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(!locations.getLocationUpdateListeners().isEmpty());
        picker.pause().stop().destroy();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());

        Harness.loggedIn("13800001201");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Harness.waitFor(() -> page(main.get(), CommodityTabFragment.class) != null);
        // Same check for the main screen: its hall registers listeners, and destroying the screen
        // must leave none.
        assertTrue(!locations.getLocationUpdateListeners().isEmpty());
        main.pause().stop().destroy();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void theVehicleFilterIsKeptAndFiltersTheHall() {
        MainActivity main = main("13800001201");
        RecyclerView hall = hall(main);
        CarTypeActivity filter = filter(main);
        RecyclerView types = filter.findViewById(R.id.car_recyclerView), lengths = filter.findViewById(R.id.carleng_recyclerView),
                uses = filter.findViewById(R.id.use_recyclerView);
        // Row 3 of the type grid is 冷藏; that type, length row 2 and use row 0 become the filter.
        assertEquals("冷藏", row(types, 3, R.id.tv_cartype));
        tap(types.getChildAt(3));
        tap(lengths.getChildAt(2));
        tap(uses.getChildAt(0));
        // Type choice is single: picking row 3 leaves row 0 unselected.
        assertTrue(types.getChildAt(3).findViewById(R.id.tv_cartype).isSelected() && !types.getChildAt(0).findViewById(R.id.tv_cartype).isSelected());
        click(filter, R.id.head_right_text);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // Confirming stores the chosen type's id, "4" for the fourth row, in preferences.
        assertEquals("4", SpUtil.getString("car_type_id"));

        // The filter's result is delivered to the main screen through the kept request, and the
        // hall reloads with one matching freight.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        Harness.waitFor(() -> hall.getAdapter().getItemCount() == 1 && hall.getChildCount() == 1);
        assertEquals("西安", row(hall, 0, R.id.tv_firstAddress));
        assertEquals("兰州", row(hall, 0, R.id.tv_arriveAddress));

        // A new filter built from the same intent must still show length row 2 selected, so the
        // choice outlives the first filter screen.
        CarTypeActivity again = Robolectric.buildActivity(CarTypeActivity.class, request.intent).setup().get();
        RecyclerView kept = again.findViewById(R.id.carleng_recyclerView);
        Harness.waitFor(() -> kept.getChildCount() == 4);
        assertTrue(kept.getChildAt(2).findViewById(R.id.tv_cartype).isSelected());
    }

    /** The vehicle filter that the hall opens (its request kept for the result), once its three grids have loaded. */
    private CarTypeActivity filter(MainActivity main) {
        // ll_merchant starts the filter for a result; the request is kept so tests can answer it
        // later.
        click(main, R.id.ll_merchant);
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CarTypeActivity.class.getName(), request.intent.getComponent().getClassName());
        CarTypeActivity filter = Robolectric.buildActivity(CarTypeActivity.class, request.intent).setup().get();
        RecyclerView types = filter.findViewById(R.id.car_recyclerView), lengths = filter.findViewById(R.id.carleng_recyclerView),
                uses = filter.findViewById(R.id.use_recyclerView);
        // Counts of 4 types, 4 lengths and 2 uses mean all three grids have finished loading from
        // the server.
        Harness.waitFor(() -> types.getChildCount() == 4 && lengths.getChildCount() == 4 && uses.getChildCount() == 2);
        return filter;
    }

    @Test
    public void aFilterPickedWithoutChoicesPagesTheHallFromPageTwo() {
        MainActivity main = main("13800001201");
        RecyclerView hall = hall(main);
        CarTypeActivity filter = filter(main);
        click(filter, R.id.head_right_text);
        // Counted before the result is delivered so the two reload requests that follow can be
        // waited on exactly.
        int before = hallPages().size();
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        Harness.waitFor(() -> hallPages().size() == before + 2);
        // Waits a full second of wall time so any late reload requests land before load-more is
        // tested.
        long settled = System.currentTimeMillis() + 1000;
        Harness.waitFor(() -> System.currentTimeMillis() > settled);

        hall.scrollToPosition(9);
        Harness.waitFor(() -> !hall.canScrollVertically(1));
        pull(page(main, CommodityTabFragment.class).findViewById(R.id.smartRefreshLayout), -350);
        // Load-more after the reload gives 20 items, and the last logged hall request is page 2,
        // so paging starts again after a filter is applied.
        Harness.waitFor(() -> hall.getAdapter().getItemCount() == 20);
        List<String> pages = hallPages();
        assertEquals("2", pages.get(pages.size() - 1));
    }

    /** The page of each hall request the server has seen, in order. */
    private static List<String> hallPages() {
        List<String> pages = new ArrayList<>();
        for (String line : Harness.SERVER.log())
            if (line.startsWith("GET /driver/v1/freight {"))
                pages.add(line.replaceAll(".*[{ ]page=(\\d+).*", "$1"));
        return pages;
    }

    /** Picks a place on the StartActivity that the field opens and hands its result back. */
    private static void pick(AddLineActivity addLine, int field, String province, String city) {
        // Each field opens its own picker for a result; the request is read at once, so it belongs
        // to this click.
        click(addLine, field);
        ShadowActivity.IntentForResult request = shadowOf(addLine).getNextStartedActivityForResult();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, request.intent).setup().get();
        ListView provinces = start.findViewById(R.id.lv_province), cities = start.findViewById(R.id.lv_city);
        // The province list loads asynchronously, and the city list is filled by the province
        // click, so the two clicks must come in this order.
        Harness.waitFor(() -> provinces.getCount() > 0);
        provinces.performItemClick(null, indexOf(provinces, province), 0);
        cities.performItemClick(null, indexOf(cities, city), 0);
        assertTrue(start.isFinishing());
        // The picker's own result code and intent are handed back, so the field shows exactly what
        // the picker returned.
        shadowOf(addLine).receiveResult(request.intent, shadowOf(start).getResultCode(), shadowOf(start).getResultIntent());
    }

    private static int indexOf(ListView list, String item) {
        for (int i = 0; i < list.getCount(); i++)
            if (item.equals(list.getItemAtPosition(i))) return i;
        // Throws with the missing name, so a wrong place name fails with a readable message.
        throw new AssertionError(item);
    }

    /**
     * Returns the first followed line in server state for the driver, or null once none is left.
     */
    private static JsonObject line(String driverId) {
        for (JsonElement e : Harness.SERVER.state().getAsJsonArray("lines"))
            if (s(e, "driver_id").equals(driverId)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void aLineAddedThroughThePickerListsItsFreightUntilDeleted() {
        MainActivity main = main("13800001200");
        // tv_line is visible while the driver follows no line; it shows again at the end, once
        // every line is deleted.
        Harness.waitFor(() -> main.findViewById(R.id.tv_line).isShown());
        click(main, R.id.tv_line);
        Intent next = shadowOf(main).getNextStartedActivity();
        AddLineActivity addLine = Robolectric.buildActivity(AddLineActivity.class, next).setup().get();
        pick(addLine, R.id.tv_depart, "四川省", "成都市");
        pick(addLine, R.id.tv_arrive, "重庆市", "重庆市");
        assertEquals("四川省成都市", text(addLine, R.id.tv_depart));
        click(addLine, R.id.tv_add);
        Harness.waitFor(addLine::isFinishing);

        RecyclerView lines = page(main, SubscribeFragment.class).findViewById(R.id.recyclerView);
        Harness.waitFor(() -> lines.getChildCount() == 1);
        assertEquals("我的关注路线(1)", text(main, R.id.tv_attention));
        assertEquals("成都市", row(lines, 0, R.id.tv_startline));
        assertEquals("重庆市", row(lines, 0, R.id.tv_endline));
        // tv_number shows 3, the same freight count the followed line's screen lists below.
        assertEquals("3", row(lines, 0, R.id.tv_number));

        tap(lines.getChildAt(0));
        Intent open = shadowOf(main).getNextStartedActivity();
        // Tapping the line opens its freight list with the server's id for that line.
        assertEquals(line("1200").get("id").getAsString(), open.getStringExtra("line_id"));
        MySubscribeActivity freight = Robolectric.buildActivity(MySubscribeActivity.class, open).setup().get();
        assertEquals("成都市—重庆市", text(freight, R.id.head_title));
        RecyclerView rows = freight.findViewById(R.id.recyclerView);
        Harness.waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        tap(rows.getChildAt(0));
        // Tapping the first freight row opens that freight's details with id 1201.
        assertEquals("1201", shadowOf(freight).getNextStartedActivity().getStringExtra("id"));

        click(main, R.id.tv_addline);
        AddLineActivity second = Robolectric.buildActivity(AddLineActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        pick(second, R.id.tv_depart, "陕西省", "西安市");
        pick(second, R.id.tv_arrive, "甘肃省", "兰州市");
        click(second, R.id.tv_add);
        Harness.waitFor(() -> lines.getChildCount() == 2);
        // The order of the two lines isn't fixed, so the Chengdu row is located before it is
        // checked.
        int chengdu = "成都市".equals(row(lines, 0, R.id.tv_startline)) ? 0 : 1;
        click(main, R.id.tv_edtext);
        assertEquals("完成", text(main, R.id.tv_edtext));
        // In edit mode the checkbox marks a line for deletion, while tapping the other row still
        // opens its freight list.
        tap(lines.getChildAt(chengdu).findViewById(R.id.checkBox));
        tap(lines.getChildAt(1 - chengdu));
        assertEquals(MySubscribeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.tv_linedelete);
        Harness.waitForToast("删除成功");
        // After the first delete only the Xi'an line remains, with start_adcode 610100.
        assertEquals("610100", s(line("1200"), "start_adcode"));
        tap(lines.getChildAt(0).findViewById(R.id.checkBox));
        click(main, R.id.tv_linedelete);
        Harness.waitFor(() -> line("1200") == null);
        // Deleting the last line removes it on the server and shows the empty-state view again.
        Harness.waitFor(() -> main.findViewById(R.id.tv_line).isShown());
    }

    @Test
    public void aSwapBeforeChoosingOrAPickAfterASwapLeavesTheLineAsShown() {
        Harness.loggedIn("13800001201");
        AddLineActivity addLine = Robolectric.setupActivity(AddLineActivity.class);
        // Swapping before any place is picked only shows a toast asking for an address.
        click(addLine, R.id.iv_toggle);
        Harness.waitForToast("请您先选择地址");
        pick(addLine, R.id.tv_depart, "陕西省", "西安市");
        pick(addLine, R.id.tv_arrive, "甘肃省", "兰州市");
        // After this swap the departure is Lanzhou and the arrival Xi'an; the pick that follows
        // replaces only the departure.
        click(addLine, R.id.iv_toggle);
        pick(addLine, R.id.tv_depart, "四川省", "成都市");
        assertEquals("四川省成都市", Harness.text(addLine, R.id.tv_depart));
        assertEquals("陕西省西安市", Harness.text(addLine, R.id.tv_arrive));
        click(addLine, R.id.tv_add);
        Harness.waitFor(() -> line("1201") != null);
        // The saved adcodes must match the two places on screen, Chengdu then Xi'an, not the
        // places from before the swap.
        assertEquals("510100", s(line("1201"), "start_adcode"));
        assertEquals("610100", s(line("1201"), "end_adcode"));
    }
}
