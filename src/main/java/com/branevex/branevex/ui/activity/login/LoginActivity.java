/*
 * Runs the login screen. It checks the phone and password, RSA-encrypts the password and calls the
 * login endpoint. When the response has status 1 and carries data, it saves the session values
 * with SpUtil, starts a NetEase NIM login with the returned account and IM token, and opens
 * MainActivity. Once the IM login succeeds, it posts the stored "regid" value through
 * BusinessService. The screen also links to password reset, registration and an agreement web
 * page. Typing in the phone field clears the password, and two back presses within two seconds
 * exit the app.
 */
package com.branevex.branevex.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.LogUtil;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.LoginBean;
import com.branevex.branevex.bean.WebViewBean;
import com.branevex.branevex.library.base.BaseDefaultActivity;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.RetrofitFactory;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.library.utils.MyEdittext;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.RSAUtils;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.service.BusinessService;
import com.branevex.branevex.service.LoginService;
import com.branevex.branevex.webview.WebView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class LoginActivity extends BaseDefaultActivity {
    @BindView(R.id.et_phone)
    MyEdittext etPhone;
    @BindView(R.id.et_pwd)
    MyEdittext etPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Being a field, it keeps the value from the previous attempt when encryption throws before
     * the assignment in getLogin.
     */
    String encryptedPassword = null;
    @BindView(R.id.tv_policy)
    TextView tv_policy;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The textWatcher field is declared below but already set when the activity is
        // constructed, before initView runs, so it is never null here.
        etPhone.addTextChangedListener(textWatcher);
    }
    /**
     * Any edit to the phone field, including programmatic setText, clears the password first. A
     * stale password is therefore never sent with a new number. Clearing etPwd does not re-enter
     * this watcher because the watcher is attached only to etPhone.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            etPwd.setText("");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Creates a new LoginService on each call rather than keeping one in a field.
     */
    private void getLogin() {
        LoginService loginService = RetrofitFactory.newRetrofitInstance("https://api.carrier.example/driver/").create(LoginService.class);
        try {
            // Encrypts with the same embedded public key as the reset screen.
            encryptedPassword = RSAUtils.encryptByPublic(EditTextUtil.getEditText(etPwd),
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtheSNdQUkRLoU1IBX9IiJ9VP9Dy/ENeAJho9k26lfBfl94TN6vrQFqkqLS7ZplkpmZs1GCyvGW41HaU14vVmVknUNa8OByEsC+7nbZ8r1irXvgtqZ7qBr1/tqGkB3yvlngSq4VUpMcXax/DeJ2Eyv7R88kRBWrKviraXHplycCfiVbla6zcSmyElaAzzOjtSfzux6w1sf6EwVpYlb3mODfVQr8889cRx4Ws3OqQpAC3kSf11mfyLGb7XJCg2HiuNiJg9e0qrBsQg7N0ffWonv9lOxRVgVYSn3Yp/EBRAX+O0vHucWxFOSelnNK1QkZyszUKag4BAnIIAA9H6sU6oLwIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the other observers in these screens, this one is built with the activity passed
        // to SimpleObserver.
        ObserverUtil.transform(loginService.getLogin(EditTextUtil.getEditText(etPhone), encryptedPassword), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<LoginBean>>(this) {
                    @Override
                    protected void onResult(BaseSingleBean<LoginBean> results) {
                        // Session values are written only when the status is 1 and data is
                        // non-null. With status 1 and null data, nothing is stored, the screen
                        // stays open and only the toast appears.
                        if (results.getStatus() == 1) {
                            if (results.getData() != null) {
                                // These keys are written here and read through SpUtil elsewhere.
                                // Note that "regid", read after the IM login, is not among them.
                                SpUtil.putString("phone", results.getData().getPhone());
                                SpUtil.putString("login_token", results.getData().getToken());
                                SpUtil.putString("login_name", results.getData().getName());
                                SpUtil.putString("login_photo", results.getData().getPhoto());
                                SpUtil.putString("login_complex_star", results.getData().getLocation_switch());
                                SpUtil.putString("im_token", results.getData().getIm_token());
                                SpUtil.putString("im_accid", results.getData().getAccid());
                                SpUtil.putString("has_pay_password", results.getData().getHas_pay_password());
                                SpUtil.putString("authentication", results.getData().getCertification_status());
                                // Set after all other session values have been stored.
                                SpUtil.putBoolean("is_login", true);
                                //登录IM
                                doLogin(results.getData().getAccid(), results.getData().getIm_token());
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.putExtra("data", "LoginActivity");
                                startActivity(intent);
                                finish();
                            }
                        }
                        // Runs for every response, including the success path after finish has
                        // been called.
                        ToastUtil.showShort(results.getMsg());
                    }

                    @Override
                    protected void onFailure(ExceptionCause value) {
                        super.onFailure(value);
                        ToolUtil.getToasts(LoginActivity.this, value.showMsg());
                    }
                }));
    }

    /**
     * Sends the given client id to the business endpoint and only logs the server message.
     * Failures show a toast through the activity.
     */
    private void getClientId(String clientId) {
        BusinessService businessService = RetrofitFactory.newRetrofitInstance("https://api.carrier.example/driver/").create(BusinessService.class);
        ObserverUtil.transform(businessService.getClientId(clientId), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onResult(BaseBean results) {
                        LogUtil.e(results.getMsg());
                    }

                    @Override
                    protected void onFailure(ExceptionCause value) {
                        super.onFailure(value);
                        ToolUtil.getToasts(LoginActivity.this, value.showMsg());
                    }
                }));
    }

    /**
     * Starts a NIM login with the given account and token. Only onSuccess does anything; failure
     * codes and exceptions are dropped without any message.
     */
    public void doLogin(String account, String token) {
        final LoginInfo info = new LoginInfo(account,token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        // Reads "regid" at callback time, so it sends whatever SpUtil holds then,
                        // which is written outside this class.
                        getClientId(SpUtil.getString("regid"));
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }

                };

        // The callback is attached to the pending login request and fires later, possibly after
        // this activity has finished.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }


    /**
     * One handler for all four bound buttons; it picks the action by the clicked view's id.
     */
    @OnClick({R.id.tv_login, R.id.tv_forgetpwd, R.id.tv_register,R.id.tv_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // When the check returns true, the click is ignored and no request is made.
                if (EditTextUtil.getPassword(EditTextUtil.getEditText(etPhone), EditTextUtil.getEditText(etPwd))) {
                    return;
                }
                getLogin();
                break;
            case R.id.tv_forgetpwd:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_policy:
                Intent  intent = new Intent(this, WebView.class);
                // The "agreement" value in WebViewBean selects the page that the WebView activity
                // loads.
                intent.putExtra(WebView.WEB_VIEW,new WebViewBean("agreement"));
                startActivity(intent);
                break;
        }
    }
    /**
     * Starts at 0, so the first back press always finds a gap of more than 2000 ms and only shows
     * the toast.
     */
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((KeyEvent.KEYCODE_BACK == keyCode)) {
            // Example: a press at 10,000 ms stores 10,000. A press at 11,500 ms finds a gap of
            // 1,500 ms, which is at most 2000, and exits. A press at 12,500 ms instead finds 2,500
            // ms, shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShort("再按一次退出快运司机");
                exitTime = System.currentTimeMillis();
            } else {
                ToolUtil.exitApp(this);
            }
            // Consuming the back key here stops the default handling from ever finishing the
            // activity on back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getStatusBarColor() {
        // ARGB value: ff is full alpha, followed by the RGB part.
        return 0xff49a5ff;
    }
}
