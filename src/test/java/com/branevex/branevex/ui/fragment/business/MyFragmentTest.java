/*
 * Opens MainActivity for a seeded driver and exercises the profile page. openMy logs in, switches
 * to the tab, finds the MyFragment view and waits for the certification label. tap clicks a view,
 * idles the main looper so posted work runs, and then reads the next started activity. list and
 * tapRow extend this to the RecyclerView screens the page opens: they build those screens with
 * Robolectric and tap their first row. The server state and SpUtil preferences are checked for the
 * certification, avatar upload, browse history and favourites flows.
 */
package com.branevex.branevex.ui.fragment.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branevex.branevex.Harness;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.adapter.TabAdapter;
import com.branevex.branevex.bean.WebViewBean;
import com.branevex.branevex.ui.activity.business.AttestationActivity;
import com.branevex.branevex.ui.activity.business.AuditActivity;
import com.branevex.branevex.ui.activity.business.AuthenticationfailureActivity;
import com.branevex.branevex.ui.activity.business.BalanceActivity;
import com.branevex.branevex.ui.activity.business.BrowseActivity;
import com.branevex.branevex.ui.activity.business.CallActivity;
import com.branevex.branevex.ui.activity.business.CollectActivity;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.MyevaluateActivity;
import com.branevex.branevex.ui.activity.business.PapersActivity;
import com.branevex.branevex.ui.activity.business.PersonalActivity;
import com.branevex.branevex.ui.activity.business.SettingActivity;
import com.branevex.branevex.webview.WebView;
import com.gudu.micoe.applibrary.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.branevex.branevex.Harness.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 page of the main screen, logged in as drivers 51-56 of the seed. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /**
     * Both refer to the most recent openMy call. tapRow instead reads the activity that owns its
     * list.
     */
    private MainActivity main;
    private View page;

    /** The main screen of the logged-in driver, on its 我的 page once the certification state shows. */
    private void openMy(String phone) {
        Harness.loggedIn(phone);
        main = Robolectric.setupActivity(MainActivity.class);
        Harness.click(main, R.id.rb_my);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MyFragment) page = fragment.getView();
        // An empty tv_certificate means the profile data has not been shown yet.
        Harness.waitFor(() -> !text(page, R.id.tv_certificate).isEmpty());
    }

    /** Taps the view and returns the screen it starts. */
    private Intent tap(View view, int id) {
        view.findViewById(id).performClick();
        // Idling the main looper runs anything the click posted, so a screen started
        // asynchronously is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the list behind the row and waits for its rows. */
    private <T extends Activity> RecyclerView list(int row, Class<T> screen) {
        Intent next = tap(page, row);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the screen is built from that intent
        // before its recyclerView is read.
        RecyclerView list = Robolectric.buildActivity(screen, next).setup().get().findViewById(R.id.recyclerView);
        Harness.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static Intent tapRow(RecyclerView list, int id) {
        // Acts on child 0, the first laid-out row.
        list.getChildAt(0).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity is read from the list's own context, which is the screen built by
        // list rather than main.
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    @Test
    public void allFourTabsSwitch() {
        Harness.loggedIn("13851000053");
        main = Robolectric.setupActivity(MainActivity.class);
        ViewPager pages = main.findViewById(R.id.vp_main);
        // types is indexed by tab position, while buttons are clicked in another order: waybill,
        // message, my, commodity. Ending on commodity also covers switching back to the first tab.
        Class<?>[] types = {CommodityFragment.class, WaybillFragment.class, MessageFragment.class, MyFragment.class};
        int[] buttons = {R.id.rb_waybill, R.id.rb_message, R.id.rb_my, R.id.rb_commodity};
        for (int button : buttons) {
            Harness.click(main, button);
            // The button's index among rg_main's children is taken as the ViewPager page it should
            // select.
            int index = ((ViewGroup) main.findViewById(R.id.rg_main)).indexOfChild(main.findViewById(button));
            assertEquals(index, pages.getCurrentItem());
            assertEquals(types[index], ((TabAdapter) pages.getAdapter()).getItem(index).getClass());
        }
    }

    @Test
    public void eachCertificationStateShowsAndOpensItsScreen() {
        // Drivers 51 to 54 hold states 0 to 3. For each one, the label, the icon resource, the
        // authentication value saved in SpUtil and the screen the row opens must agree.
        String[] texts = {"未认证", "审核中", "已认证", "认证失败"};
        int[] icons = {R.mipmap.icon_unverified, R.mipmap.icon_inreview, R.mipmap.icon_authentication, R.mipmap.icon_authenticationfailure};
        Class<?>[] screens = {PapersActivity.class, AuditActivity.class, AttestationActivity.class, AuthenticationfailureActivity.class};
        for (int state = 0; state < 4; state++) {
            // state + 1 gives phones ending in 1 to 4; for example, state 2 opens 13851000053.
            openMy("1385100005" + (state + 1));
            assertEquals(texts[state], text(page, R.id.tv_certificate));
            assertEquals(icons[state], shadowOf(((ImageView) page.findViewById(R.id.iv_certificate)).getDrawable()).getCreatedFromResId());
            assertEquals(String.valueOf(state), SpUtil.getString("authentication"));
            assertEquals(screens[state].getName(), tap(page, R.id.ll_certificate).getComponent().getClassName());
        }
        // After the loop the page belongs to driver 54, so the name and the saved fail reason come
        // from that failed certification.
        assertEquals("高师傅", text(page, R.id.tv_phone));
        assertEquals("驾驶证照片不清晰,请重新上传", SpUtil.getString("fail_reason"));
    }

    @Test
    public void theRowsOpenTheirScreens() {
        openMy("13851000053");
        // rows and screens are parallel arrays. The last two rows both open WebView, so the page
        // extra of the final intent tells the about row apart from the clause row.
        int[] rows = {R.id.ll_setting, R.id.ll_myevaluate, R.id.ll_yue, R.id.ll_browse, R.id.ll_collect, R.id.ll_call, R.id.ll_clause, R.id.ll_about};
        Class<?>[] screens = {SettingActivity.class, MyevaluateActivity.class, BalanceActivity.class, BrowseActivity.class,
                CollectActivity.class, CallActivity.class, WebView.class, WebView.class};
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            next = tap(page, rows[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        assertEquals("about", ((WebViewBean) next.getSerializableExtra(WebView.WEB_VIEW)).getPage());
    }

    @Test
    public void aPickedPhotoIsUploadedAndBecomesTheAvatar() throws Exception {
        // The photo bytes come from the app's own icon file, read through a path relative to the
        // working directory.
        byte[] photo = Files.readAllBytes(Paths.get("src/main/res/mipmap/icon_myphoto.png"));
        // Granted before the page is built, ahead of the photo pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMy("13851000055");
        Intent gallery = tap(page, R.id.iv_myphone);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/55");
        // Registers the uri so that reading it yields the photo bytes. Returning it as the gallery
        // result then starts the upload.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(photo));
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        Harness.waitForToast("上传成功");
        String url = Harness.SERVER.user("13851000055").get("photo").getAsString();
        assertEquals(url, SpUtil.getString("login_photo"));
        // Downloading the stored url and comparing bytes checks that the image reached the server
        // unchanged.
        assertArrayEquals(photo, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
    }

    @Test
    public void browseHistoryListsTheFreightWhoseDetailsWereRead() {
        openMy("13851000056");
        // Opening the details for freight 1005 is what the browse list must then reflect in its
        // first row.
        DetailsFragmentTest.open("1005");
        RecyclerView list = list(R.id.ll_browse, BrowseActivity.class);
        assertEquals("南京", text(list.getChildAt(0), R.id.tv_firstAddress));
        assertEquals("苏州", text(list.getChildAt(0), R.id.tv_arriveAddress));
        Intent details = tapRow(list, R.id.ll_details);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1005", details.getStringExtra("id"));
        Intent owner = tapRow(list, R.id.ll_photo);
        assertEquals(PersonalActivity.class.getName(), owner.getComponent().getClassName());
        // The owner avatar opens PersonalActivity with that owner's userid, 11 for freight 1005.
        assertEquals("11", owner.getStringExtra("userid"));
    }

    @Test
    public void favouritesListTheFreightKeptFromItsDetails() {
        openMy("13851000056");
        DetailsActivity details = DetailsFragmentTest.open("1008");
        Harness.click(details, R.id.head_rig);
        // The details menu is a popup window, and its first child is taken as the favourite item.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(0).performClick();
        Harness.waitForToast("收藏成功");
        RecyclerView list = list(R.id.ll_collect, CollectActivity.class);
        // Exactly one item means driver 56's favourites list shows freight 1008 alone.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("杭州", text(list.getChildAt(0), R.id.tv_firstAddress));
        assertEquals("1008", tapRow(list, R.id.ll_details).getStringExtra("id"));
    }
}
