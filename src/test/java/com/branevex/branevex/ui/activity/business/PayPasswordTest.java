/*
 * Tests the two pay-password screens. Both tests compare the account's pay_password_set counter on
 * the server before and after. The change test first submits a repeat that does not match and
 * expects a toast at once. It then corrects the repeat, submits again, and waits for the success
 * toast and for the screen to close. The forgot test enters name, ID number and phone. It follows
 * the intent to VerifyPhoneActivity and checks the InformationBean extra. It then enters the
 * server's SMS code and a new password. Each test uses its own phone, so the two counters never
 * affect each other.
 */
package com.branevex.branevex.ui.activity.business;

import android.content.Intent;

import com.branevex.branevex.Harness;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.InformationBean;
import com.branevex.stubserver.StubServer;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.branevex.branevex.Harness.click;
import static com.branevex.branevex.Harness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    private final StubServer server = Harness.SERVER;

    /**
     * An account that has never set a pay password has no such field, so the count reads as 0 and
     * a first change gives 1.
     */
    private int changes(String phone) {
        JsonElement n = server.user(phone).get("pay_password_set");
        return n == null ? 0 : n.getAsInt();
    }

    @Test
    public void changeCatchesADifferingRepeatThenChanges() {
        Harness.loggedIn("13841000046");
        int before = changes("13841000046");
        ChangePayPasswordActivity activity = Robolectric.setupActivity(ChangePayPasswordActivity.class);
        type(activity, R.id.et_oldpaypwd, "135790");
        type(activity, R.id.et_newpaypwd, "246801");
        type(activity, R.id.et_aginenewpaypwd, "246810");
        click(activity, R.id.tv_sub);
        // The toast is read right after the click, without waiting. The mismatch is found on the
        // screen, before any request is made.
        assertEquals("您输入新支付密码不一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_aginenewpaypwd, "246801");
        click(activity, R.id.tv_sub);
        // Waits for the success toast because the server's reply arrives asynchronously, unlike
        // the local mismatch check above.
        Harness.waitForToast("修改成功");
        assertTrue(activity.isFinishing());
        assertEquals(before + 1, changes("13841000046"));
    }

    @Test
    public void forgottenPasswordIsSetAgainWithTheSmsCode() {
        Harness.loggedIn("13841000047");
        int before = changes("13841000047");
        ForgetPayPasswordActivity activity = Robolectric.setupActivity(ForgetPayPasswordActivity.class);
        type(activity, R.id.et_name, "陈志远");
        type(activity, R.id.et_id, "32010219880516271X");
        type(activity, R.id.et_phone, "13841000047");
        click(activity, R.id.tv_sub);
        // Waits for the intent, which starts only after the details have been sent and accepted.
        Intent next = Harness.waitForNextActivity(activity);
        assertEquals(VerifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13841000047", ((InformationBean) next.getSerializableExtra("information_data")).getPhone());
        assertTrue(activity.isFinishing());

        // The verify screen is built from the forget screen's intent, so it receives the same
        // InformationBean extra.
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, next).setup().get();
        assertEquals("接收短信验证码:13841000047", ((android.widget.TextView) verify.findViewById(R.id.tv_codePhone)).getText().toString());
        // The code is read from the server's record for this phone, so the test never needs a
        // fixed code.
        type(verify, R.id.et_paycode, Harness.captcha("13841000047"));
        type(verify, R.id.et_newpaypws, "864209");
        click(verify, R.id.tv_goPaypwd);
        Harness.waitForToast("支付密码设置成功");
        assertTrue(verify.isFinishing());
        assertEquals(before + 1, changes("13841000047"));
    }
}
