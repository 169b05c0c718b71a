/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; billing: the WeChat app is not here).
 * WeChat is not installed, so nothing can be sent to it. Only a test may set INSTALLED (and PAID):
 * then a PayReq is answered the way WeChat answers, by starting the app's
 * <package>.wxapi.WXPayEntryActivity with the result (paid, or cancelled when PAID is false), which
 * handleIntent hands to the handler as a PayResp; a SendAuth.Req (sign-in) is answered through
 * <package>.wxapi.WXEntryActivity with a SendAuth.Resp carrying a code of the stand-in's making.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    /** Set by tests only: WeChat is installed. */
    public static boolean INSTALLED;
    /** Set by tests only: the payer pays in WeChat. */
    public static boolean PAID;
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String PREPAY_ID = "_wxapi_payresp_prepayid";
    private static final String AUTH_CODE = "_wxapi_sendauth_resp_token";
    private static final String AUTH_STATE = "_wxapi_sendauth_resp_state";
    private static final SecureRandom RANDOM = new SecureRandom();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        Context app = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return INSTALLED;
            }

            @Override
            public boolean isWXAppInstalled() {
                return INSTALLED;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return INSTALLED;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!INSTALLED || !(req instanceof PayReq || req instanceof SendAuth.Req))
                    return false;
                Intent answer = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (req instanceof SendAuth.Req)
                    answer.setComponent(new ComponentName(app, app.getPackageName() + ".wxapi.WXEntryActivity"))
                            .putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK)
                            .putExtra(AUTH_CODE, Long.toHexString(RANDOM.nextLong()))
                            .putExtra(AUTH_STATE, ((SendAuth.Req) req).state);
                else
                    answer.setComponent(new ComponentName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity"))
                            .putExtra(ERR_CODE, PAID ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
                            .putExtra(PREPAY_ID, ((PayReq) req).prepayId);
                new Handler(Looper.getMainLooper()).post(() -> app.startActivity(answer));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE))
                    return false;
                if (intent.hasExtra(AUTH_CODE)) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                    auth.code = intent.getStringExtra(AUTH_CODE);
                    auth.state = intent.getStringExtra(AUTH_STATE);
                    handler.onResp(auth);
                    return true;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.prepayId = intent.getStringExtra(PREPAY_ID);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
