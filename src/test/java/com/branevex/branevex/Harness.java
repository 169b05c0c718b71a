package com.branevex.branevex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.branevex.branevex.ui.activity.login.LoginActivity;
import com.branevex.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        long deadline = System.currentTimeMillis() + 30000;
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

    /** Waits for the toast with this text to be the latest one. */
    public static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + " instead of " + text);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Clicks the view and lets the main looper run, which also lets ButterKnife take the next click. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Drags a refresh layout by dy: down (dy > 0) refreshes at the top, up loads more at the end. */
    public static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        int from = dy > 0 ? 100 : 400;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, from + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, from + dy, 0));
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the login screen; the caller waits for the outcome. */
    public static LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_pwd, password);
        click(activity, R.id.tv_login);
        return activity;
    }

    /** Logs in and waits for the main screen, so the session cookie is stored. */
    public static void loggedIn(String phone) {
        Intent next = waitForNextActivity(login(phone, "secret1"));
        if (!next.getComponent().getClassName().equals(MainActivity.class.getName()))
            throw new AssertionError("not logged in: " + next);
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
}
