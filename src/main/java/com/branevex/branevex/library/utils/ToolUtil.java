/*
 * Two static helpers that take a Context: exitApp sends a broadcast with the custom action
 * net.branevex.exitapp, and getToasts shows msg as a long toast.
 */
package com.branevex.branevex.library.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class ToolUtil {

    public static void exitApp(Context context) {
        Intent intent = new Intent();
        intent.setAction("net.branevex.exitapp");
        context.sendBroadcast(intent);
    }

    public static void getToasts(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

}
