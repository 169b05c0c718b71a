/*
 * Robolectric tests of the certification screens, run against the shared stub server: photo
 * upload, the pending-review screen, the failure screen and the verified-details screen. Each test
 * sets up login or preferences through Harness, builds the activity, taps views and then checks
 * started intents, toasts and the state the server recorded. The pick helper fakes the whole
 * gallery round trip, so each upload carries real PNG bytes whose stored size can be compared
 * afterwards.
 */
package com.branevex.branevex.ui.fragment.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.branevex.branevex.Harness;
import com.branevex.branevex.R;
import com.branevex.branevex.ui.activity.business.AttestationActivity;
import com.branevex.branevex.ui.activity.business.AuditActivity;
import com.branevex.branevex.ui.activity.business.AuthenticationfailureActivity;
import com.branevex.branevex.ui.activity.business.PapersActivity;
import com.branevex.branevex.ui.activity.business.ServiceActivity;
import com.branevex.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.gudu.micoe.applibrary.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.branevex.branevex.Harness.text;
import static com.branevex.branevex.Harness.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * Shared through Harness, so anything a screen sends here can be read back with server.user
     * and server.state in the same test.
     */
    private final StubServer server = Harness.SERVER;

    /** Taps the slot and picks a photo in the gallery that opens. */
    private static void pick(Activity activity, int slot, byte[] photo) {
        click(activity, slot);
        // The slot click must start a gallery intent; getNextStartedActivity pops it, so each pick
        // consumes only the intent its own click started.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Ending the URI with the slot's view id gives every slot its own content URI and its own
        // registered stream.
        Uri uri = Uri.parse("content://media/external/images/media/" + slot);
        // Registered before receiveResult, because the screen opens this URI through the content
        // resolver while it handles the result.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(photo));
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void uploadsTheFourDocumentsAndOpensTheReviewScreen() throws Exception {
        // Real image bytes from the app's resources, read with a path relative to the module
        // directory; their length is checked against the size the server stores.
        byte[] photo = Files.readAllBytes(Paths.get("src/main/res/mipmap/icon_myphoto.png"));
        Harness.loggedIn("13800000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PapersActivity activity = Robolectric.setupActivity(PapersActivity.class);
        pick(activity, R.id.iv_shengfengzheng, photo);
        pick(activity, R.id.iv_unshengfengzheng, photo);
        pick(activity, R.id.iv_jiashizheng, photo);
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_jiashizheng)).getDrawable());
        // Only three of the four slots are filled at this point, so the submit is refused with a
        // toast and nothing is sent.
        click(activity, R.id.tv_sub);
        Harness.waitForToast("请上传全部证件再提交");
        pick(activity, R.id.iv_xingshizheng, photo);
        click(activity, R.id.tv_sub);
        // Waits rather than reading the next intent at once, since the audit screen opens only
        // after the asynchronous upload answers.
        Intent next = Harness.waitForNextActivity(activity);
        assertEquals(AuditActivity.class.getName(), next.getComponent().getClassName());
        Harness.waitForToast("提交成功,请等待审核");
        assertTrue(activity.isFinishing());
        // A finished submission sets certification_status to "1" for this user on the server.
        assertEquals("1", server.user("13800000004").get("certification_status").getAsString());
        // The stub keeps the certification under the key "4"; its documents object must hold all
        // four uploads, and one upload's size must equal the PNG's byte count.
        JsonObject documents = server.state().getAsJsonObject("certifications").getAsJsonObject("4").getAsJsonObject("documents");
        assertEquals(photo.length, documents.getAsJsonObject("travel_license_img").get("size").getAsInt());
        assertEquals(4, documents.size());
    }

    @Test
    public void reviewScreenLinksToCustomerService() {
        AuditActivity activity = Robolectric.setupActivity(AuditActivity.class);
        click(activity, R.id.tv_service);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), next.getComponent().getClassName());
        ServiceActivity page = Robolectric.buildActivity(ServiceActivity.class, next).setup().get();
        android.webkit.WebView view = page.findViewById(R.id.webView);
        // The service page's URL is the stub server's base URL plus the service path, so the page
        // follows the configured server address.
        assertEquals(server.url() + "/driver/page/service", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void failureScreenShowsTheReasonAndLeadsBackToUpload() {
        // Stored before setup because the failure screen reads the reason while it is being
        // created.
        SpUtil.putString("fail_reason", "驾驶证照片不清晰");
        AuthenticationfailureActivity activity = Robolectric.setupActivity(AuthenticationfailureActivity.class);
        assertEquals("驾驶证照片不清晰", text(activity, R.id.tv_fail_reason));
        click(activity, R.id.tv_sub);
        assertEquals(PapersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void verifiedScreenShowsTheMaskedDetails() {
        Harness.loggedIn("13800000001");
        AttestationActivity activity = Robolectric.setupActivity(AttestationActivity.class);
        // The verified screen loads its details from the server; the success toast marks the
        // moment the fields are filled.
        Harness.waitForToast("获取成功");
        // All four asserted values arrive masked, with asterisks standing in for the middle
        // characters.
        assertEquals("您的姓名:张**", text(activity, R.id.tv_name));
        assertEquals("身份证号:1101**********1234", text(activity, R.id.tv_shengfen));
        assertEquals("驾驶证号:1101**********1234", text(activity, R.id.tv_jiashi));
        assertEquals("行驶证号:京A***37", text(activity, R.id.tv_xingshi));
    }
}
