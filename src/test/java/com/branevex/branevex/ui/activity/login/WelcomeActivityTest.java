/*
 * Checks WelcomeActivity's routing, which happens after one second. routeAfterOneSecond() shows
 * that nothing has started at 900 ms. At 1000 ms the welcome screen is finishing and has started
 * its next screen. Without a stored is_login flag, that next screen is LoginActivity. With the
 * flag set, it is MainActivity, and the intent carries "WelcomeActivity" as its "data" extra.
 */
package com.branevex.branevex.ui.activity.login;

import android.content.Intent;
import android.os.Looper;

import com.branevex.branevex.MainActivity;
import com.gudu.micoe.applibrary.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private Intent routeAfterOneSecond() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // Moving the clock in two steps, 900 ms then 100 ms more, pins the switch to the last
        // tenth of the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void withoutLoginOpensLogin() {
        assertEquals(LoginActivity.class.getName(), routeAfterOneSecond().getComponent().getClassName());
    }

    @Test
    public void afterLoginOpensMain() {
        // Set before the welcome screen is built, since the route is chosen from this flag.
        SpUtil.putBoolean("is_login", true);
        Intent next = routeAfterOneSecond();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("WelcomeActivity", next.getStringExtra("data"));
    }
}
