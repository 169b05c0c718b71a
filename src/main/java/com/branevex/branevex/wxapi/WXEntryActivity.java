package com.branevex.branevex.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the sign-in result; the SendAuth.Resp (with its code) is posted for
 * the screen that asked, and the screen closes.
 */
public class WXEntryActivity extends WXPayEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp)
            EventBus.getDefault().post(resp);
        finish();
    }
}
