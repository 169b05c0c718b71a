/*
 * Drives the settings screen for a logged-in user against the shared stub server. It covers the
 * masked phone number, a location switch whose state reaches both the server and local
 * preferences, cache clearing behind a confirmation dialog, navigation to phone and password
 * change, and logout. settings() logs in before it creates the activity, so the screen is built
 * with that session in place.
 */
package com.branevex.branevex.ui.fragment.business;

import android.content.Intent;

import com.branevex.branevex.Harness;
import com.branevex.branevex.R;
import com.branevex.branevex.ui.activity.business.SettingActivity;
import com.branevex.branevex.ui.activity.login.ChangePasswordActivity;
import com.branevex.branevex.ui.activity.login.ChangePhoneActivity;
import com.branevex.branevex.ui.activity.login.LoginActivity;
import com.branevex.stubserver.StubServer;
import com.gudu.micoe.applibrary.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.branevex.branevex.Harness.text;
import static com.branevex.branevex.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * The same server object as every other test, so its user records and request log can be
     * inspected after each action.
     */
    private final StubServer server = Harness.SERVER;

    private SettingActivity settings(String phone) {
        Harness.loggedIn(phone);
        return Robolectric.setupActivity(SettingActivity.class);
    }

    @Test
    public void showsThePhoneAndSwitchesLocation() {
        SettingActivity activity = settings("13800000002");
        // Only the first three and last four digits are kept and the middle four are masked, so
        // 13800000002 shows as 138****0002.
        assertEquals("138****0002", text(activity, R.id.tv_phone));
        click(activity, R.id.s_switch);
        Harness.waitForToast("开启定位成功");
        // After switching on, both the local preference and the server's user record must hold 1;
        // after switching off, only the server is checked for 0.
        assertEquals("1", SpUtil.getString("login_complex_star"));
        assertEquals("1", server.user("13800000002").get("location_switch").getAsString());
        click(activity, R.id.s_switch);
        Harness.waitForToast("关闭定位成功");
        assertEquals("0", server.user("13800000002").get("location_switch").getAsString());
    }

    @Test
    public void clearsTheCacheAfterConfirming() throws Exception {
        // Puts a 2048-byte file in the cache directory before the screen opens, so the shown size
        // is not 0B and the later 0B shows that clearing really removed data.
        try (FileOutputStream out = new FileOutputStream(new File(Harness.context().getCacheDir(), "page.tmp"))) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = settings("13800000001");
        // The size is read while the activity is created, so the file has to exist before
        // settings() runs.
        assertNotEquals("0B", text(activity, R.id.tv_loca));
        click(activity, R.id.ll_loca);
        Harness.confirm("确认");
        Harness.waitForToast("清理完成");
        assertEquals("0B", text(activity, R.id.tv_loca));
    }

    @Test
    public void opensPhoneAndPasswordChange() {
        SettingActivity activity = settings("13800000001");
        click(activity, R.id.ll_phone);
        // Each click is checked against the next queued start, so the two navigations must be
        // asserted in the order they were clicked.
        assertEquals(ChangePhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.ll_password);
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        SettingActivity activity = settings("13800000001");
        click(activity, R.id.tv_logout);
        Harness.confirm("确认");
        Intent next = Harness.waitForNextActivity(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The default passed here is true, so the assertion only passes if is_login was actually
        // stored as false.
        assertFalse(SpUtil.getBoolean("is_login", true));
        // Waits until the logout's client_id call is the last request in the server log; its reply
        // and the toast it triggers arrive later.
        Harness.waitFor(() -> server.log().get(server.log().size() - 1).contains("v1/user/set/client_id"));
        // Waits two seconds of wall-clock time for that reply, then reads whichever toast came
        // last instead of waiting for a particular text.
        long replied = System.currentTimeMillis() + 2000;
        Harness.waitFor(() -> System.currentTimeMillis() > replied);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }
}
