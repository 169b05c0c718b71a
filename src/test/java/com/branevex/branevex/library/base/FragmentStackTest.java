/*
 * Tests how SettingActivity's fragment stack handles back. Before each test, a phone number is
 * stored and a SettingActivity is set up. The setup also checks that a SettingFragment is on top
 * of the stack and that the host is still open. The first two tests press back once, either by the
 * key or by the head bar's back view. The third pushes a second fragment and shows that back
 * removes only that fragment. The last test builds three host types and destroys them without ever
 * resuming them.
 */
package com.branevex.branevex.library.base;

import android.view.KeyEvent;

import com.branevex.branevex.R;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.SettingActivity;
import com.branevex.branevex.ui.activity.business.StartActivity;
import com.branevex.branevex.ui.fragment.business.SettingFragment;
import com.gudu.micoe.applibrary.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A host screen keeps its one fragment on the stack; back, by key or by the fragment's head bar,
 * finds nothing to pop and closes the host.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentStackTest {
    /**
     * A fresh host is created by open() before every test, so no test sees another test's back
     * presses.
     */
    private SettingActivity host;

    @Before
    public void open() {
        // The phone is stored before setupActivity, so it is already in shared preferences when
        // the host and its fragment are created.
        SpUtil.putString("phone", "13800000001");
        host = Robolectric.setupActivity(SettingActivity.class);
        assertTrue(host.getFragmentStack().peek() instanceof SettingFragment);
        assertFalse(host.isFinishing());
    }

    @Test
    public void backKeyOnTheLastFragmentClosesTheHost() {
        // onKeyDown must return true to report that the back key was consumed.
        assertTrue(host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(host.isFinishing());
    }

    @Test
    public void headBackOfTheFragmentClosesTheHost() {
        // The click goes to the fragment's own head_back view, yet the check is made on the host.
        host.findViewById(R.id.head_back).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void backOverASecondFragmentRemovesIt() {
        SettingFragment second = new SettingFragment();
        host.addFragment(second, true);
        // Runs the add at once, so the back press below sees two fragments on the stack instead of
        // one.
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The pop is flushed before the fragment list is read. Otherwise the removal might still
        // be pending when it is checked.
        host.getSupportFragmentManager().executePendingTransactions();
        assertFalse(host.getSupportFragmentManager().getFragments().contains(second));
        assertFalse(host.isFinishing());
    }

    @Test
    public void aHostFinishedBeforeItResumesIsDestroyed() {
        // The test has no assertions. It passes as long as create followed directly by destroy
        // throws nothing, for each of the three hosts.
        Robolectric.buildActivity(SettingActivity.class).create().destroy();
        Robolectric.buildActivity(StartActivity.class).create().destroy();
        Robolectric.buildActivity(DetailsActivity.class).create().destroy();
    }
}
