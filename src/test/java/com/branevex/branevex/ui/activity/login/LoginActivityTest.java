/*
 * Tests the login screen, mostly through Harness.login, which is given a phone and a password. A
 * good login must start MainActivity with the caller's name as its "data" extra. It must store the
 * session fields in SpUtil. It must also send the stored "regid" to the server as the user's
 * client_id. An unknown phone must show the server's message and stay on the screen. Bad input
 * must be rejected on the screen, which the test checks by comparing the server's request-log size
 * before and after. One test presses back twice. Another follows the policy link into the WebView
 * activity and checks the URL that activity loads.
 */
package com.branevex.branevex.ui.activity.login;

import android.content.Intent;
import android.view.KeyEvent;

import com.branevex.branevex.Harness;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.WebViewBean;
import com.branevex.branevex.webview.WebView;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.branevex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.branevex.branevex.Harness.click;
import static com.branevex.branevex.Harness.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final StubServer server = Harness.SERVER;

    @Test
    public void loginStoresTheSessionSignsInAndOpensMain() {
        // Stored before login, because the value sent to the server as client_id is taken from
        // this key.
        SpUtil.putString("regid", "push-reg-1");
        LoginActivity activity = login("13800000001", "secret1");
        Intent next = Harness.waitForNextActivity(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LoginActivity", next.getStringExtra("data"));
        assertTrue(SpUtil.getBoolean("is_login", false));
        assertEquals("张师傅", SpUtil.getString("login_name"));
        assertEquals("driver1", SpUtil.getString("im_accid"));
        assertEquals("2", SpUtil.getString("authentication"));
        // Polled because the client_id can reach the server after the main screen's intent has
        // already been started.
        Harness.waitFor(() -> server.user("13800000001").has("client_id")
                && "push-reg-1".equals(server.user("13800000001").get("client_id").getAsString()));
    }

    @Test
    public void unknownPhoneShowsTheServersMessage() {
        LoginActivity activity = login("13900000009", "secret1");
        Harness.waitForToast("该手机号未注册");
        // A rejected login must start no screen and must leave the login screen open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void badInputIsCaughtBeforeAnyRequest() {
        // The request count is noted first. Any of the three bad inputs that reached the server
        // would raise it.
        int requests = server.log().size();
        login("", "secret1");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Seven digits is too short a number, so this takes the format message, not the
        // empty-field one.
        login("1380000", "secret1");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.log().size());
    }

    @Test
    public void backTwiceClosesEveryScreen() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only warns with a toast; the screen stays open.
        assertEquals("再按一次退出快运司机", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second press finishes the screen. The test polls because finishing may be queued on
        // the looper.
        Harness.waitFor(activity::isFinishing);
    }

    @Test
    public void policyLinkOpensTheAgreementPage() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        click(activity, R.id.tv_policy);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebView.class.getName(), next.getComponent().getClassName());
        // The page is built from the captured intent, so it receives the WebViewBean extra and
        // loads from it.
        WebView page = Robolectric.buildActivity(WebView.class, next).setup().get();
        android.webkit.WebView view = page.findViewById(R.id.webView);
        // The loaded URL is the stub server's address plus the agreement path, so the base address
        // comes from the server in use.
        assertEquals(server.url() + "/driver/page/agreement", shadowOf(view).getLastLoadedUrl());
        assertEquals("agreement", ((WebViewBean) next.getSerializableExtra(WebView.WEB_VIEW)).getPage());
    }
}
