/*
 * Changes the logged-in account's phone from 13800000003 to 13600000003. The test asks for a code
 * to be sent to each phone and waits until the server holds both codes. It types those codes in
 * and submits. After the success toast and the screen closing, the server record under the new
 * phone must still carry the account's id "3". That shows the same account moved rather than a new
 * one being created.
 */
package com.branevex.branevex.ui.activity.login;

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
public class ChangePhoneActivityTest {
    private final StubServer server = Harness.SERVER;

    @Test
    public void codesToBothPhonesThenTheChange() {
        Harness.loggedIn("13800000003");
        ChangePhoneActivity activity = Robolectric.setupActivity(ChangePhoneActivity.class);
        type(activity, R.id.et_oldphone, "13800000003");
        click(activity, R.id.tv_oldcode);
        type(activity, R.id.et_newphone, "13600000003");
        click(activity, R.id.tv_newcode);
        // Both requests are asynchronous, so the test waits for both codes before typing either
        // one.
        Harness.waitFor(() -> captcha("13800000003") != null && captcha("13600000003") != null);
        type(activity, R.id.et_oldcode, captcha("13800000003"));
        type(activity, R.id.et_newcode, captcha("13600000003"));
        click(activity, R.id.tv_sub);
        Harness.waitForToast("修改成功");
        Harness.waitFor(activity::isFinishing);
        assertEquals("3", server.user("13600000003").get("id").getAsString());
    }
}
