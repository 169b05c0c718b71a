/*
 * Receives WeChat's callback. onCreate and onNewIntent hand the intent to the SDK, which calls
 * onResp with the result. onResp posts a WxPayEventBean on the EventBus and closes the screen.
 * WXEntryActivity reuses all of this and replaces only onResp.
 */
package com.branevex.branevex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.branevex.branevex.bean.WxPayEventBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the pay result; it is posted as a WxPayEventBean for the screen
 * that started the payment, and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // An intent the SDK cannot handle closes the screen at once.
        if (!api.handleIntent(getIntent(), this))
            finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept so that later getIntent calls see the latest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Posts true only for ERR_OK; a cancel or any error posts false.
        EventBus.getDefault().post(new WxPayEventBean(resp.errCode == BaseResp.ErrCode.ERR_OK));
        finish();
    }
}
