/*
 * Tests RegisterActivity. The askCode() helper types a phone and asks for a code. It checks that
 * the code button is disabled at once, waits until the server holds a code for that phone, and
 * types a password. With the right code, registering must open LoginActivity, close the screen and
 * create a server user whose name is the phone. With a wrong code, the server's message must be
 * shown and no user may be created.
 */
package com.branevex.branevex.ui.activity.login;

import android.content.Intent;

import com.branevex.branevex.Harness;
import com.branevex.branevex.R;
import com.branevex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.branevex.branevex.Harness.captcha;
import static com.branevex.branevex.Harness.click;
import static com.branevex.branevex.Harness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private final StubServer server = Harness.SERVER;

    private RegisterActivity askCode(String phone) {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_code);
        // Checked right after the click, before any reply: the button is disabled as soon as it is
        // pressed.
        assertFalse(activity.findViewById(R.id.tv_code).isEnabled());
        Harness.waitFor(() -> captcha(phone) != null);
        type(activity, R.id.et_password, "secret1");
        return activity;
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        RegisterActivity activity = askCode("13700000001");
        type(activity, R.id.et_code, captcha("13700000001"));
        click(activity, R.id.tv_register);
        Intent next = Harness.waitForNextActivity(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("13700000001", server.user("13700000001").get("name").getAsString());
        Harness.loggedIn("13700000001");
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        RegisterActivity activity = askCode("13700000002");
        // Picks a code that is sure to be wrong. If the real code is "000000", "111111" is sent;
        // any other code is answered with "000000".
        type(activity, R.id.et_code, "000000".equals(captcha("13700000002")) ? "111111" : "000000");
        click(activity, R.id.tv_register);
        Harness.waitForToast("验证码错误");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The server keeps no user for a rejected registration, so the lookup returns null.
        assertNull(server.user("13700000002"));
    }
}
