package com.branevex.branevex.ui.activity.business;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
    private final StubServer SERVER = Harness.SERVER;

    private JsonArray calls() {
        JsonArray mine = new JsonArray();
        for (com.google.gson.JsonElement e : SERVER.state().getAsJsonArray("call_records"))
            if (e.getAsJsonObject().get("driver_id").getAsString().equals("1")) mine.add(e);
        return mine;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_callnmae)).getText().toString();
    }

    @Test
    public void callHistoryPagesAndCallsBack() {
        Harness.loggedIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        JsonArray records = calls();
        CallActivity activity = Robolectric.setupActivity(CallActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Harness.waitFor(() -> list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(records.get(0).getAsJsonObject().get("call_name").getAsString(), name(list, 0));

        list.scrollToPosition(9);
        Harness.waitFor(() -> !list.canScrollVertically(1));
        Harness.pull(activity.findViewById(R.id.smartRefreshLayout), -300);
        String eleventh = records.get(10).getAsJsonObject().get("call_name").getAsString();
        Harness.waitFor(() -> list.getAdapter().getItemCount() == Math.min(10, records.size() - 10));
        list.scrollToPosition(0);
        Harness.waitFor(() -> eleventh.equals(name(list, 0)));

        JsonObject called = records.get(10).getAsJsonObject();
        list.getChildAt(0).findViewById(R.id.ll_call).performClick();
        Harness.confirm("呼叫");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:" + called.get("call_phone").getAsString(), dial.getDataString());
        Harness.waitFor(() -> calls().size() == records.size() + 1);
        JsonObject record = calls().get(0).getAsJsonObject();
        assertEquals(called.get("call_name").getAsString(), record.get("call_name").getAsString());
        assertEquals(called.get("call_user_id"), record.get("call_user_id"));
    }
}
