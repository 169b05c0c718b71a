/*
 * Checks the call-history screen against the server's call_records for driver id 1. The first page
 * must show ten rows in the server's order. Pulling up at the bottom loads the next page. Tapping
 * the call button on row 10 and confirming must dial that row's phone and also add a new record on
 * the server. row() scrolls a position into view and waits for its view holder, and name() reads
 * that row's name text through row().
 */
package com.branevex.branevex.ui.activity.business;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branevex.branevex.Harness;
import com.branevex.branevex.R;
import com.branevex.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    private final StubServer server = Harness.SERVER;

    /**
     * Builds the list again on every call, reading the server's current state. Comparing two calls
     * shows whether a record was added.
     */
    private JsonArray calls() {
        JsonArray mine = new JsonArray();
        for (com.google.gson.JsonElement e : server.state().getAsJsonArray("call_records"))
            if (e.getAsJsonObject().get("driver_id").getAsString().equals("1")) mine.add(e);
        return mine;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_callnmae)).getText().toString();
    }

    /** The row of the adapter position, once scrolled to and laid out. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out. The scroll
        // comes first, and the wait covers the layout pass that follows it.
        list.scrollToPosition(position);
        Harness.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void callHistoryPagesAndCallsBack() {
        Harness.loggedIn("13800000001");
        // With CALL_PHONE granted up front, the call button goes on to the dial step and does not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The records are read before the screen opens, so they are the baseline for the final
        // count.
        JsonArray records = calls();
        CallActivity activity = Robolectric.setupActivity(CallActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Harness.waitFor(() -> list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        // The first row matches the first record, so the list keeps the server's order and does
        // not sort it.
        assertEquals(records.get(0).getAsJsonObject().get("call_name").getAsString(), name(list, 0));

        list.scrollToPosition(9);
        // Waits until the list is at its bottom edge; only then does the pull below count as
        // loading more.
        Harness.waitFor(() -> !list.canScrollVertically(1));
        Harness.pull(activity.findViewById(R.id.smartRefreshLayout), -300);
        // Expects the second page to end at 20 rows, or sooner if there are fewer records: 25
        // records give 20 rows, 14 give 14. The test needs at least 11 records, because it reads
        // records.get(10).
        Harness.waitFor(() -> list.getAdapter().getItemCount() == Math.min(20, records.size()));
        // Row 0 is unchanged after the load, so the new page was appended rather than replacing
        // the old one.
        assertEquals(records.get(0).getAsJsonObject().get("call_name").getAsString(), name(list, 0));
        JsonObject called = records.get(10).getAsJsonObject();
        assertEquals(called.get("call_name").getAsString(), name(list, 10));
        row(list, 10).findViewById(R.id.ll_call).performClick();
        // Presses the dialog button with this text; the dial intent is only started after that.
        Harness.confirm("呼叫");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:" + called.get("call_phone").getAsString(), dial.getDataString());
        // Waits for exactly one new record. The newest record is then expected at index 0 and must
        // name the called person.
        Harness.waitFor(() -> calls().size() == records.size() + 1);
        JsonObject record = calls().get(0).getAsJsonObject();
        assertEquals(called.get("call_name").getAsString(), record.get("call_name").getAsString());
        assertEquals(called.get("call_user_id"), record.get("call_user_id"));
    }
}
