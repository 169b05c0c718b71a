/*
 * Handles broadcasts from the push SDK: it stores the registration id, turns a received push whose
 * jump_page is "line_list" into an EventBus event, and routes a tapped notification to a screen.
 * The push extras arrive as a JSON string, which Gson parses into a JpushBean, and its jump_page
 * value picks the target. When the app process is alive, the target activity opens directly.
 * Otherwise SplashActivity starts with the push fields packed into a nested bundle. Any exception
 * thrown inside onReceive is caught and printed, so a malformed push is dropped without
 * rethrowing.
 */
package com.branevex.branevex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gudu.micoe.applibrary.utils.LogUtil;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.bean.JpushBean;
import com.branevex.branevex.bean.LinesBean;
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.MySubscribeActivity;
import com.branevex.branevex.ui.activity.business.SplashActivity;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG";

    /**
     * Static, so it holds only the id seen in this process and stays null until a REGISTRATION
     * broadcast arrives; the same value is also written to SpUtil under "regid".
     */
    public static String regId;


    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = null;

        try {
            bundle = intent.getExtras();

            // Branches compare the intent action against each SDK action string in turn; an action
            // matching none of them does nothing.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                SpUtil.putString("regid", regId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction()) || "cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                int notiId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                String notificationExtras = bundle.getString("cn.jpush.android.EXTRA");
                if (!TextUtils.isEmpty(notificationExtras)) {
                    JpushBean jpushBean = new Gson().fromJson(notificationExtras, JpushBean.class);
                    // Both a displayed notification and a custom message reach here; only
                    // jump_page "line_list" posts LinesBean(true) to any EventBus subscriber of
                    // that type, and other pages are ignored until the user taps the notification.
                    if (jpushBean.getJump_page().equals("line_list")) {
                        EventBus.getDefault().post(new LinesBean(true));
                    }

                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String notificationExtras = bundle.getString("cn.jpush.android.EXTRA");
                if (!TextUtils.isEmpty(notificationExtras)) {
                    JpushBean jpushBean = new Gson().fromJson(notificationExtras, JpushBean.class);
                    //判断app进程是否存活
                    if (EditTextUtil.isAppAlive(context, context.getPackageName())) {

                        // Every branch sets NEW_TASK because a receiver's Context is not an
                        // Activity, and CLEAR_TOP so an existing instance of the target comes
                        // forward with the activities above it removed.
                        if (jpushBean.getJump_page().equals("freight_detail")) {
                            Intent intent_b = new Intent(context, DetailsActivity.class);
                            intent_b.putExtra("id", jpushBean.getFreight_id());
                            intent_b.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent_b);

                        } else if (jpushBean.getJump_page().equals("message_list")) {

                            // Message list has no activity of its own here, so MainActivity
                            // receives jump_page "message_list" and decides what to show.
                            Intent intent_b = new Intent(context, MainActivity.class);
                            intent_b.putExtra("jump_page", "message_list");
                            intent_b.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent_b);

                        } else if (jpushBean.getJump_page().equals("line_list")) {

                            Intent intent_b = new Intent(context, MySubscribeActivity.class);
                            intent_b.putExtra("line_id", jpushBean.getLine_id());
                            intent_b.putExtra("start", jpushBean.getLine_address().getStart());
                            intent_b.putExtra("end", jpushBean.getLine_address().getEnd());
                            intent_b.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent_b);
                    }
                    }else {

                        // start and end are read only when the push carries line_address; a
                        // freight_detail or message_list push has none.
                        Bundle extra_bundle = new Bundle();
                        // With no live process, SplashActivity receives every push field in one
                        // bundle under "extra_bundle" so it can route later; for example, a
                        // freight_detail push with freight_id "42" gives id "42" and jump_page
                        // "freight_detail", with no start or end keys.
                        Intent intent2 = new Intent(context, SplashActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        extra_bundle.putString("id",jpushBean.getFreight_id());
                        extra_bundle.putString("line_id",jpushBean.getLine_id());
                        if (jpushBean.getLine_address() != null) {
                            extra_bundle.putString("start",jpushBean.getLine_address().getStart());
                            extra_bundle.putString("end",jpushBean.getLine_address().getEnd());
                        }
                        extra_bundle.putString("jump_page",jpushBean.getJump_page());
                        intent2.putExtra("extra_bundle",extra_bundle);
                        context.startActivity(intent2);
                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {

            // Catches everything, including a null bundle, bad JSON or a missing jump_page, so the
            // broadcast finishes without rethrowing.
            e.printStackTrace();
        }
    }
        /**
         * Builds a debug string with one line per bundle entry, reading NOTIFICATION_ID as int,
         * CONNECTION_CHANGE as boolean and everything else as string; for example, EXTRA
         * {"jump_page":"line_list"} becomes "\nkey:cn.jpush.android.EXTRA, value: [jump_page -
         * line_list]".
         */
        private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and skipped, so it adds no line to the result.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    LogUtil.e(TAG + "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Each top-level JSON key gets its own line; optString turns nested values
                    // into their JSON text.
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (com.alibaba.fastjson.JSONException e) {
                    LogUtil.e(TAG + "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


}
