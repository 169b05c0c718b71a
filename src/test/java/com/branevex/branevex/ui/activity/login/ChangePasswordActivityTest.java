/*
 * Tests ChangePasswordActivity for the account with phone 13800000001. The change() helper logs in
 * and fills in old, new and repeated passwords, then presses submit. One test uses a matching
 * repeat and expects a success toast, a closed screen and one more password_set on the server. The
 * other uses a repeat that differs and expects the screen to reject it without sending the
 * request.
 */
package com.branevex.branevex.ui.activity.login;

import com.branevex.branevex.Harness;
import com.branevex.branevex.R;
import com.branevex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.branevex.branevex.Harness.click;
import static com.branevex.branevex.Harness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private final StubServer server = Harness.SERVER;

    private ChangePasswordActivity change(String again) {
        Harness.loggedIn("13800000001");
        ChangePasswordActivity activity = Robolectric.setupActivity(ChangePasswordActivity.class);
        type(activity, R.id.et_oldpwd, "secret1");
        type(activity, R.id.et_newpwd, "secret2");
        type(activity, R.id.et_aginenewpwd, again);
        click(activity, R.id.tv_sub);
        return activity;
    }

    @Test
    public void changesThePassword() {
        // Read before change() logs in, so the count does not include this test's own change.
        int changes = server.user("13800000001").get("password_set").getAsInt();
        ChangePasswordActivity activity = change("secret2");
        Harness.waitForToast("修改成功");
        // finish can follow the toast, so the test polls for it rather than asserting right away.
        Harness.waitFor(activity::isFinishing);
        assertEquals(changes + 1, server.user("13800000001").get("password_set").getAsInt());
    }

    @Test
    public void aRepeatThatDiffersIsCaughtOnTheScreen() {
        ChangePasswordActivity activity = change("secret3");
        assertEquals("您输入新密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Only the newest log entry is checked: the mismatch must not have sent the password-edit
        // request.
        assertFalse(server.log().get(server.log().size() - 1).contains("v1/user/password/edit"));
    }
}
