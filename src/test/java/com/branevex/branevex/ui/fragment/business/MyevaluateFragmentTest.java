/*
 * Checks the screen that lists the ratings given to a driver. open logs a driver in and builds
 * MyevaluateActivity. One test waits for three rows and reads the middle row's name, star value,
 * time and text. The other test, for a driver without ratings, expects the ll_message empty view
 * and an adapter with no items.
 */
package com.branevex.branevex.ui.fragment.business;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branevex.branevex.Harness;
import com.branevex.branevex.R;
import com.branevex.branevex.ui.activity.business.MyevaluateActivity;
import com.branevex.branevex.utils.ratingbar.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.branevex.branevex.Harness.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyevaluateFragmentTest {

    private static MyevaluateActivity open(String phone) {
        Harness.loggedIn(phone);
        Intent intent = new Intent(Harness.context(), MyevaluateActivity.class);
        return Robolectric.buildActivity(MyevaluateActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheRatingsShippersGaveMe() {
        MyevaluateActivity activity = open("13821000021");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting for exactly 3 children fixes the row count. Row 1 below is the second rating,
        // and ll_message must stay gone while rows exist.
        Harness.waitFor(() -> list.getChildCount() == 3);
        assertEquals("我的评价", text(activity, R.id.head_title));
        View row = list.getChildAt(1);
        assertEquals("周经理", ((TextView) row.findViewById(R.id.tv_username)).getText().toString());
        // Star values can be fractional, and 3.5 is compared with zero tolerance.
        assertEquals(3.5f, ((RatingBar) row.findViewById(R.id.ratingBar)).getStar(), 0);
        assertEquals("2025-09-23 17:30", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("晚到半天", ((TextView) row.findViewById(R.id.tv_evaluate)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_message).getVisibility());
    }

    @Test
    public void noRatingsShowsTheEmptyView() {
        MyevaluateActivity activity = open("13821000022");
        // With no ratings the empty view becomes visible, which is the signal that loading
        // finished.
        Harness.waitFor(() -> activity.findViewById(R.id.ll_message).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
