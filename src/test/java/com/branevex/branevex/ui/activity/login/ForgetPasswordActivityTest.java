/*
 * Resets the password for 13800000002 without logging in. The test requests a code, waits until
 * the server holds it, and types it in with a new password. It then presses the submit view
 * (tv_goregister). The screen must then start LoginActivity, and the server's password_set for
 * that phone must grow by one. Finally, Harness.loggedIn is called for the same phone.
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

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private final StubServer server = Harness.SERVER;

    @Test
    public void resetThenLogInWithTheNewPassword() {
        // Read before the reset, so the check below sees exactly one new reset.
        int resets = server.user("13800000002").get("password_set").getAsInt();
        ForgetPasswordActivity activity = Robolectric.setupActivity(ForgetPasswordActivity.class);
        type(activity, R.id.et_phone, "13800000002");
        click(activity, R.id.tv_code);
        Harness.waitFor(() -> captcha("13800000002") != null);
        type(activity, R.id.et_code, captcha("13800000002"));
        type(activity, R.id.et_newpwd, "newsecret");
        click(activity, R.id.tv_goregister);
        Intent next = Harness.waitForNextActivity(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(resets + 1, server.user("13800000002").get("password_set").getAsInt());
        Harness.loggedIn("13800000002");
    }
}
