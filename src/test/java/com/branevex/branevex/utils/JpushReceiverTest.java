/*
 * Sends broadcasts shaped like the push SDK's and checks the app's reaction. A registration push
 * must store its id, and a line message must reload the subscribed lines. An opened notification
 * must go straight to its screen when a task with MainActivity is running, and through the splash
 * when none is. Each push() idles the main looper so the receiver has run before the test reads
 * preferences, requests or started activities.
 */
package com.branevex.branevex.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import com.branevex.branevex.Harness;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.MySubscribeActivity;
import com.branevex.branevex.ui.activity.business.SplashActivity;
import com.branevex.stubserver.StubServer;
import com.gudu.micoe.applibrary.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {
    private final StubServer server = Harness.SERVER;
    private final Context context = Harness.context();

    /**
     * Every push is categorised with the app's package name and carries the registration id extra,
     * which the registration test expects to find stored.
     */
    private void push(String action, String extra) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", "reg-from-push");
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a notification-opened push and returns the next activity started from the application,
     * or null if none was started.
     */
    private Intent opened(String extra) {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", extra);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fakes a task whose base activity is MainActivity. The not-running test leaves this out and
     * gets routed through the splash instead.
     */
    private void appRunning() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(context, MainActivity.class);
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    @Test
    public void registrationStoresTheId() {
        push("cn.jpush.android.intent.REGISTRATION", null);
        assertEquals("reg-from-push", SpUtil.getString("regid"));
    }

    /**
     * Counts GET requests for the line list in the server log; the trailing space excludes paths
     * that merely begin with /driver/v1/line.
     */
    private long lineLoads() {
        return server.log().stream().filter(line -> line.startsWith("GET /driver/v1/line ")).count();
    }

    @Test
    public void receivedLinePushReloadsTheLines() {
        Harness.loggedIn("13800000001");
        // Counts are compared with snapshots because the shared server log still holds requests
        // from earlier tests.
        long before = lineLoads();
        Robolectric.setupActivity(MainActivity.class);
        Harness.waitFor(() -> lineLoads() > before);
        long loaded = lineLoads();
        // A received line_list message must cause at least one more line request after the main
        // screen's own first load.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"jump_page\":\"line_list\",\"line_id\":\"1200\"}");
        Harness.waitFor(() -> lineLoads() > loaded);
    }

    @Test
    public void openedWhileRunningGoesToItsScreen() {
        appRunning();
        Intent details = opened("{\"jump_page\":\"freight_detail\",\"freight_id\":\"1001\"}");
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1001", details.getStringExtra("id"));
        Intent line = opened("{\"jump_page\":\"line_list\",\"line_id\":\"1200\",\"line_address\":{\"start\":\"上海\",\"end\":\"杭州\"}}");
        assertEquals(MySubscribeActivity.class.getName(), line.getComponent().getClassName());
        assertEquals("1200", line.getStringExtra("line_id"));
        assertEquals("杭州", line.getStringExtra("end"));
        // The message_list intent is handed to MainActivity, which must select the message tab.
        // Login is set after the push but before the screen is built.
        Intent messages = opened("{\"jump_page\":\"message_list\"}");
        Harness.loggedIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, messages).setup().get();
        RadioGroup bar = main.findViewById(R.id.rg_main);
        assertEquals(R.id.rb_message, bar.getCheckedRadioButtonId());
    }

    @Test
    public void openedWhileNotRunningGoesThroughTheSplash() {
        Intent splash = opened("{\"jump_page\":\"freight_detail\",\"freight_id\":\"1002\"}");
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Advances the looper by one second so that work the splash posts with a delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = shadowOf(activity).getNextStartedActivity();
        // The splash names itself in the data extra, and MainActivity built from that intent must
        // then open the details for freight 1002.
        assertEquals("SplashActivity", main.getStringExtra("data"));
        Harness.loggedIn("13800000001");
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent details = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", details.getStringExtra("id"));
    }
}
