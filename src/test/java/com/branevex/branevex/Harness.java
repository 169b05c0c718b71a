package com.branevex.branevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.branevex.branevex.library.engine.RetrofitFactory;
import com.branevex.branevex.service.LoginService;
import com.branevex.branevex.service.URLService;
import com.branevex.stubserver.StubServer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * One server stand-in for the whole test run (the app's shared service is static), and the waits
 * that let the IO threads and the main looper deliver a reply.
 */
public final class Harness {
    public static final StubServer SERVER = start();

    private static StubServer start() {
        StubServer server = StubServer.start(0);
        System.setProperty("branevex.server", server.url());
        return server;
    }

    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent waitForNextActivity(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    public static String waitForToast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The captcha the SMS gateway's stand-in logged last for the phone. */
    public static String captcha(String phone) {
        String code = null;
        for (String line : SERVER.log())
            if (line.startsWith("SMS to " + phone + ": "))
                code = line.replaceAll(".*验证码 (\\d+).*", "$1");
        return code;
    }

    /** Taps the positive button (its text given) of the confirm dialog shown last. */
    public static void confirm(String button) {
        TextView positive = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive);
        if (!button.equals(positive.getText().toString()))
            throw new AssertionError("dialog button " + positive.getText());
        positive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as the driver with this phone through the app's login request (the cookie lands in SpUtil). */
    public static void signIn(String phone) {
        RetrofitFactory.newRetrofitInstance(URLService.URL).create(LoginService.class).getLogin(phone, "secret1").toBlocking().first();
    }
}
