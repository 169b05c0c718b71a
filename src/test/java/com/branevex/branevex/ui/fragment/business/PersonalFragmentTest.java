/*
 * Checks that the profile screen, opened with a user id extra while logged in, shows the owner's
 * name, a date, two counts and a star rating that come from the stub server. The rating bar must
 * only display the score, so the test also asserts that it cannot be clicked.
 */
package com.branevex.branevex.ui.fragment.business;

import android.content.Intent;

import com.branevex.branevex.Harness;
import com.branevex.branevex.R;
import com.branevex.branevex.ui.activity.business.PersonalActivity;
import com.branevex.branevex.utils.ratingbar.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.branevex.branevex.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    @Test
    public void showsTheOwnersProfile() {
        Harness.loggedIn("13800000001");
        Intent intent = new Intent(Harness.context(), PersonalActivity.class).putExtra("userid", "12");
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        // The profile loads asynchronously, so the assertions wait until the name field has text;
        // checking earlier would read empty strings.
        Harness.waitFor(() -> !text(activity, R.id.tv_username).isEmpty());
        assertEquals("陈经理", text(activity, R.id.tv_username));
        assertEquals("2024-11-20", text(activity, R.id.tv_date));
        assertEquals("2", text(activity, R.id.tv_number));
        assertEquals("1", text(activity, R.id.tv_deal));
        RatingBar stars = activity.findViewById(R.id.ratingBar);
        // Half stars must survive: 3.5 is compared with zero tolerance, so a rating rounded to 3
        // or 4 fails.
        assertEquals(3.5f, stars.getStar(), 0);
        assertFalse(stars.isClickable());
    }
}
