/*
 * Checks that pressing submit on the evaluation screen before any star is chosen keeps the screen
 * open: a logged-in driver opens EvaluationActivity for order 1005, taps tv_sub without touching
 * the rating, and the test expects the prompt asking for a rating while the activity is not
 * finishing.
 */
package com.branevex.branevex.ui.fragment.business;

import android.content.Intent;

import com.branevex.branevex.Harness;
import com.branevex.branevex.R;
import com.branevex.branevex.ui.activity.business.EvaluationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class EvaluationFragmentTest {

    @Test
    public void withoutStarsTheServerRefusesAndTheFormStays() {
        Harness.loggedIn("13800000001");
        Intent intent = new Intent(Harness.context(), EvaluationActivity.class)
                .putExtra("id", "1005").putExtra("order_number", "YD20251210001");
        EvaluationActivity activity = Robolectric.buildActivity(EvaluationActivity.class, intent).setup().get();
        // No touch on the rating bar comes before this click, so the star value is still at its
        // starting state when the form is sent.
        Harness.click(activity, R.id.tv_sub);
        Harness.waitForToast("请选择评分");
        assertFalse(activity.isFinishing());
    }
}
