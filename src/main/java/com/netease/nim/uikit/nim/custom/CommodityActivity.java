package com.netease.nim.uikit.nim.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nim.uikit.api.model.session.SessionCustomization;

/**
 * The chat with a shipper (P2P with the NIM account contactId); the extras (a DetailsBean under
 * "data") go with it. The chat screen itself comes with the IM stand-in.
 */
public class CommodityActivity extends Activity {

    public static void start(Context context, String contactId, SessionCustomization customization, Bundle extras) {
        Intent intent = new Intent(context, CommodityActivity.class).putExtra("account", contactId).putExtra("customization", customization);
        if (extras != null)
            intent.putExtras(extras);
        context.startActivity(intent);
    }
}
