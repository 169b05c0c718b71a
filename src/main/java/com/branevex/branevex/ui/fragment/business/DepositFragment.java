/*
 * Withdraws money in a chain of asynchronous steps. The withdraw tap checks that WeChat is
 * installed when that route is chosen, reads the amount and opens a six-box pay password dialog.
 * The finished password is RSA-encrypted. The chosen account is then authorised, either by
 * Alipay's auth task or by a WeChat sign-in whose response arrives as an EventBus event. The
 * resulting id goes with money and password to getWithdraw. The balance is loaded once in
 * initView.
 */
package com.branevex.branevex.ui.fragment.business;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.BalanceBean;
import com.branevex.branevex.bean.OpenIdBean;
import com.branevex.branevex.bean.YueBean;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.RSAUtils;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.utils.ClearEditText;
import com.branevex.branevex.utils.pay.PayPwdEditText;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Observable;

/**
 * Withdraw from the wallet: an amount and the pay password, paid out to the Alipay account the user
 * signs in with (user id) or to the WeChat account (openid from the sign-in code).
 */
public class DepositFragment extends BaseDefaultFragment {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.cet_ClearEditText)
    ClearEditText cetClearEditText;
    @BindView(R.id.rg_zhifu)
    RadioGroup rgZhifu;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    /**
     * Created and registered in initView; onViewClicked uses it for the install check and the
     * sign-in request.
     */
    IWXAPI api;
    /**
     * Written by onViewClicked and the password listener, and read later by the authorisation
     * callbacks when the withdrawal request is built. A new tap overwrites them.
     */
    private String money, password;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_deposit;
    }

    @Override
    public String initHeadTitle() {
        return "提现";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        getBalance();
        // Paired with the unregister in onDestroy, so onMessageEvent receives posted SendAuth.Resp
        // events only between these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_withdraw)
    public void onViewClicked() {
        // The WeChat route needs the installed app for its sign-in step, so the dialog never opens
        // without it.
        if (rgZhifu.getCheckedRadioButtonId() == R.id.rb_weiXin && !api.isWXAppInstalled()) {
            ToastUtil.showShort("请您先安装微信客户端！");
            return;
        }
        // The amount is taken at tap time, so edits made while the dialog is open do not change
        // this withdrawal.
        money = EditTextUtil.getEditText(cetClearEditText);
        AlertDialog mPay = new AlertDialog.Builder(activity(), R.style.Dialog).show();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the password field in this dialog bring up the soft
        // keyboard.
        mPay.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View view = LayoutInflater.from(activity()).inflate(R.layout.input_dialog_lyaout, null);
        mPay.getWindow().setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText("请输入支付密码");
        view.findViewById(R.id.iv_delete).setOnClickListener(v -> mPay.dismiss());
        PayPwdEditText ppet = view.findViewById(R.id.ppet);
        ppet.initStyle(R.drawable.edit_num_bg_red, 6, 0.33f, R.color.color_222, R.color.color_222, 20);
        // Runs when the sixth digit is entered. It closes the dialog, stores the encrypted digits
        // in password and starts the payout route selected in the radio group.
        ppet.setOnTextFinishListener(str -> {
            mPay.dismiss();
            // encryptByPublic throws rather than returning null, so a key problem stops the flow
            // before any authorisation starts.
            password = RSAUtils.encryptByPublic(str, "MIIBIjANBgkqhkiG9w0CVAVAIQVQZJ1HRKVOUqQUKQQOmieFZyDCyBBlM2VVO1KbW2ZX7Ep/VQzGNiw0q68ehQzq26KG9mlAJfcxMA2VlryrlSr7VEtdQR84VpT07tCeZnvZSh8BVyDnU+0icD8b1uaSldsbN0dSc9/mqHaF3zxrjuKl3BElMkIha/KfK0Jcz2Y44nBXNcOuslpEYljysIdyGtux0pgWdsPhrKfrTsfTmvjt7f2vs8QuHnInl4uELmDDh7930kLm2Eq1EpGrPH0mAh02tubXCp7XCTu7VyxBzGw9w7jdRfFl4L5lbKiae5uIhKPaWXVr0Fc/LKNVW+Q4zPwfQqWYZchiSX1ZcMfzrQYyh7SVgGDGL2Z5iP2pTlDPIATJ");
            if (rgZhifu.getCheckedRadioButtonId() == R.id.rb_weiXin) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "withdraw";
                // Only the request goes out here. The sign-in code comes back later as a
                // SendAuth.Resp handled by onMessageEvent.
                api.sendReq(req);
            } else {
                getAuth();
            }
        });
        // Focus is asked for a moment later, so the dialog window is showing before the keyboard
        // is requested.
        new Handler().postDelayed(ppet::setFocus, 100);
    }

    //支付宝授权：服务器给出授权串，授权后得到支付宝用户id
    private void getAuth() {
        ObserverUtil.transform(MainActivity.service.getAuth(), this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean>() {
            @Override
            protected void a(BaseSingleBean bean) {
                String authInfo = bean.getData().toString();
                // authV2 waits for the user to finish in Alipay, so it runs on a new thread and
                // its result is handled back on the UI thread.
                new Thread(() -> {
                    Map<String, String> result = new AuthTask(getActivity()).authV2(authInfo, true);
                    getActivity().runOnUiThread(() -> {
                        String userId = null;
                        // Only resultStatus "9000" counts. The result string is split on "&" and
                        // the text after "user_id=" is taken, e.g. "success=true&user_id=123"
                        // gives userId "123".
                        if ("9000".equals(result.get("resultStatus")))
                            for (String pair : result.get("result").split("&"))
                                if (pair.startsWith("user_id="))
                                    userId = pair.substring(8);
                        // Any other status, or a result without user_id, ends here with a toast
                        // and no withdrawal.
                        if (userId == null)
                            ToastUtil.showShort("支付宝授权失败");
                        else
                            getWithdraw(MainActivity.service.getWithdrawAlipay(userId, money, password));
                    });
                }).start();
            }

            @Override
            protected void a(ExceptionCause cause) {
                super.a(cause);
                ToolUtil.getToasts(getActivity(), cause.showMsg());
            }
        }));
    }

    //微信授权：用授权码换取openid
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendAuth.Resp resp) {
        // Any code other than ERR_OK, a cancel included, stops the flow.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtil.showShort("微信授权失败");
            return;
        }
        // Exchanges the one-time code for an openid. This call uses a Retrofit Callback, which
        // Retrofit on Android delivers on the main thread.
        MainActivity.service.getDataFromNet("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", resp.code, "authorization_code")
                .enqueue(new Callback<OpenIdBean>() {
                    @Override
                    public void onResponse(Call<OpenIdBean> call, Response<OpenIdBean> response) {
                        // The withdrawal goes ahead only when the body holds an openid; it carries
                        // the money and password kept from the dialog.
                        if (response.body() != null && response.body().getOpenid() != null)
                            getWithdraw(MainActivity.service.getWithdraw(response.body().getOpenid(), money, password));
                        else
                            ToastUtil.showShort("微信授权失败");
                    }

                    @Override
                    public void onFailure(Call<OpenIdBean> call, Throwable t) {
                        ToastUtil.showShort("微信授权失败");
                    }
                });
    }

    private void getWithdraw(Observable<BaseSingleBean> withdraw) {
        // Shared by both payout routes. The handler taking the bean toasts the server message,
        // posts YueBean(true) on EventBus and finishes the host activity. The handler taking
        // ExceptionCause calls super and toasts the cause, leaving the screen open.
        ObserverUtil.transform(withdraw, this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean>() {
            @Override
            protected void a(BaseSingleBean bean) {
                ToastUtil.showShort(bean.getMsg());
                EventBus.getDefault().post(new YueBean(true));
                // Finishing the activity also ends this fragment, whose onDestroy unregisters from
                // EventBus.
                getActivity().finish();
            }

            @Override
            protected void a(ExceptionCause cause) {
                super.a(cause);
                ToolUtil.getToasts(getActivity(), cause.showMsg());
            }
        }));
    }

    private void getBalance() {
        // Called once from initView. On failure the balance text keeps its layout value and a
        // toast shows the cause.
        ObserverUtil.transform(MainActivity.service.getBalance(), this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<BalanceBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void a(BaseSingleBean<BalanceBean> bean) {
                tvBalance.setText("可提现余额 ¥: " + bean.getData().getBalance());
            }

            @Override
            protected void a(ExceptionCause cause) {
                super.a(cause);
                ToolUtil.getToasts(getActivity(), cause.showMsg());
            }
        }));
    }
}
