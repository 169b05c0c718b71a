/*
 * Runs the password-reset screen: the user enters a phone number, requests an SMS code, types the
 * code and a new password, then submits. initView creates the LoginService client that both
 * request methods use, so no click can be handled safely before it runs. onViewClicked checks the
 * input through EditTextUtil and then calls one of the two request methods. The captcha request
 * only shows the server's message. The reset request RSA-encrypts the new password, sends it with
 * the phone and code, and on status 1 opens LoginActivity and closes this screen.
 */
package com.branevex.branevex.ui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultActivity;
import com.branevex.branevex.library.engine.RetrofitFactory;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.CodeUtil;
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.library.utils.MyEdittext;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.RSAUtils;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.service.LoginService;

/**
 * Its view fields are filled by ForgetPasswordActivity_ViewBinding, and their names must match the
 * ones that binding assigns.
 */
public class ForgetPasswordActivity extends BaseDefaultActivity {
    @BindView(R.id.et_phone)
    MyEdittext etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_newpwd)
    MyEdittext etNewpwd;
    @BindView(R.id.tv_goregister)
    TextView tvGoregister;
    /**
     * Null until initView runs; both request methods dereference it.
     */
    private LoginService loginService;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    public String initHeadTitle() {
        return "找回密码";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Builds a Retrofit client for the fixed base URL once per activity instance and reuses it
        // for every request on this screen.
        loginService = RetrofitFactory.newRetrofitInstance("https://api.carrier.example/driver/").create(LoginService.class);

    }

    /**
     * Sends the phone field's text and shows the server message on any response, whatever its
     * status. Transport or parse failures run the base onFailure first, then show a toast with the
     * cause's message.
     */
    private void getSend_sms_captcha() {
        ObserverUtil.transform(loginService.getSend_sms_captcha(EditTextUtil.getEditText(etPhone)), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onResult(BaseBean results) {
                          ToastUtil.showShort(results.getMsg());
                    }

                    @Override
                    protected void onFailure(ExceptionCause value) {
                        super.onFailure(value);
                        ToolUtil.getToasts(ForgetPasswordActivity.this, value.showMsg());
                    }
                }));
    }

    private void getReset_password() {
        // Starts as null. If encryptByPublic throws, the exception is only printed and the request
        // below still goes out with this null value.
        String encrypt = null;
        try {
            // Encrypts the new password with the embedded public key string, so the server
            // receives ciphertext rather than the typed password.
            encrypt = RSAUtils.encryptByPublic(EditTextUtil.getEditText(etNewpwd),
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtheSNdQUkRLoU1IBX9IiJ9VP9Dy/ENeAJho9k26lfBfl94TN6vrQFqkqLS7ZplkpmZs1GCyvGW41HaU14vVmVknUNa8OByEsC+7nbZ8r1irXvgtqZ7qBr1/tqGkB3yvlngSq4VUpMcXax/DeJ2Eyv7R88kRBWrKviraXHplycCfiVbla6zcSmyElaAzzOjtSfzux6w1sf6EwVpYlb3mODfVQr8889cRx4Ws3OqQpAC3kSf11mfyLGb7XJCg2HiuNiJg9e0qrBsQg7N0ffWonv9lOxRVgVYSn3Yp/EBRAX+O0vHucWxFOSelnNK1QkZyszUKag4BAnIIAA9H6sU6oLwIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The phone number and the SMS code are sent as typed; only the password is encrypted.
        ObserverUtil.transform(loginService.getReset_password(EditTextUtil.getEditText(etPhone),
                EditTextUtil.getEditText(etCode), encrypt), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onResult(BaseBean results) {
                        // Status 1 is the only value treated as success. The screen switches to
                        // login and finishes, and the message toast below still runs.
                        if (results.getStatus() == 1) {
                            startActivity(new Intent(ForgetPasswordActivity.this, LoginActivity.class));
                            finish();
                        }
                         // Shown for every response, success or not, so the user also sees why a
                         // reset was refused.
                         ToastUtil.showShort(results.getMsg());
                    }

                    @Override
                    protected void onFailure(ExceptionCause value) {
                        super.onFailure(value);
                        ToolUtil.getToasts(ForgetPasswordActivity.this, value.showMsg());
                    }
                }));
    }

    @OnClick({R.id.tv_code, R.id.tv_goregister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // When getPhone returns true, the click is ignored and no request or countdown
                // starts.
                if (EditTextUtil.getPhone(EditTextUtil.getEditText(etPhone))) {
                    return;
                }
                getSend_sms_captcha();
                // The countdown on tvCode starts as soon as the request is sent, without waiting
                // for the server's reply.
                CodeUtil.getCode(tvCode);
                break;
            case R.id.tv_goregister:
                // This button submits the reset. The same phone-and-password check as on the login
                // screen blocks it when it returns true.
                if (EditTextUtil.getPassword(EditTextUtil.getEditText(etPhone), EditTextUtil.getEditText(etNewpwd))) {
                    return;
                }
                getReset_password();
                break;
        }
    }

}
