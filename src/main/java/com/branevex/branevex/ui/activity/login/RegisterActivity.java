/*
 * Runs the registration screen: the user enters a phone number, a verification code and a
 * password, asks the server for a code, and submits all three through LoginService. initView must
 * run before any click, since it builds loginService, which both request methods read. Each click
 * is routed by view id in onViewClicked, which checks the fields through EditTextUtil before
 * starting a request. A result with status 1 moves to LoginActivity and closes this screen, and
 * the server's message is toasted either way.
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
import com.branevex.branevex.bean.WebViewBean;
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
import com.branevex.branevex.service.URLService;
import com.branevex.branevex.webview.WebView;

public class RegisterActivity extends BaseDefaultActivity {
    @BindView(R.id.et_phone)
    MyEdittext etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_policy)
    TextView tv_policy;
    @BindView(R.id.et_password)
    MyEdittext etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Built once in initView from a Retrofit instance on URLService.URL and null until then, so
     * any request needs initView to have run first.
     */
    private LoginService loginService;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    public String initHeadTitle() {
        return "用户注册";
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        loginService = RetrofitFactory.newRetrofitInstance(URLService.URL).create(LoginService.class);

    }
    /**
     * Reads the phone and code as typed and the password through RSAUtils.encryptByPublic, then
     * sends all three in one register call.
     */
    private void getRegister() {
        String psd = null;
        try {
            // The password is encrypted with the public key that login and reset use, since the
            // server decrypts them all with one key; the other two fields are sent as typed.
            psd= RSAUtils.encryptByPublic(EditTextUtil.getEditText(etPassword), "MIIBIjANBgkqhkiG9w0CVAVAIQVQZJ1HRKVOUqQUKQQOmieFZyDCyBBlM2VVO1KbW2ZX7Ep/VQzGNiw0q68ehQzq26KG9mlAJfcxMA2VlryrlSr7VEtdQR84VpT07tCeZnvZSh8BVyDnU+0icD8b1uaSldsbN0dSc9/mqHaF3zxrjuKl3BElMkIha/KfK0Jcz2Y44nBXNcOuslpEYljysIdyGtux0pgWdsPhrKfrTsfTmvjt7f2vs8QuHnInl4uELmDDh7930kLm2Eq1EpGrPH0mAh02tubXCp7XCTu7VyxBzGw9w7jdRfFl4L5lbKiae5uIhKPaWXVr0Fc/LKNVW+Q4zPwfQqWYZchiSX1ZcMfzrQYyh7SVgGDGL2Z5iP2pTlDPIATJ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ObserverUtil.transform(loginService.getRegister(EditTextUtil.getEditText(etPhone), EditTextUtil.getEditText(etCode),psd), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void a(BaseBean regisrerBean) {
                        // Only status 1 navigates; any other status keeps the user on this form
                        // with the fields as entered, so they can correct them and submit again.
                        if(regisrerBean.getStatus() == 1){
                            // Finishing after starting LoginActivity drops the registration screen
                            // from the back stack, so Back from login does not return here.
                            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                            RegisterActivity.this.finish();
                        }
                        // Runs for every status, so the server's message shows both when
                        // registration goes through and when it is refused.
                        ToastUtil.showShort(regisrerBean.getMsg());
                    }
                    @Override
                    protected void a(ExceptionCause exceptionCause) {
                        super.a(exceptionCause);
                        // Calls super first, then toasts the cause's showMsg text with this
                        // activity as the context.
                        ToolUtil.getToasts(RegisterActivity.this,exceptionCause.showMsg());
                    }
                }));
    }

    /**
     * Sends only the phone text; the overload receiving a BaseBean just toasts the server message
     * and never changes the form.
     */
    private void getRegisterCode() {
        ObserverUtil.transform(loginService.getRegisterCode(EditTextUtil.getEditText(etPhone)), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void a(BaseBean codeBean) {
                        ToastUtil.showShort(codeBean.getMsg());
                    }
                    @Override
                    protected void a(ExceptionCause exceptionCause) {
                        super.a(exceptionCause);
                        ToolUtil.getToasts(RegisterActivity.this,exceptionCause.showMsg());
                    }
                }));
    }

    @OnClick({R.id.tv_code, R.id.tv_register, R.id.tv_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The request and the CodeUtil.getCode call on tvCode both run only when
                // EditTextUtil.getPhone returns false for the phone text.
                if (!EditTextUtil.getPhone(EditTextUtil.getEditText(etPhone))) {
                    //获取验证码
                    getRegisterCode();
                    CodeUtil.getCode(tvCode);
                }
                break;
            case R.id.tv_register:
                // Registration is sent only when EditTextUtil.getPassword returns false for the
                // phone and password pair; the code field is not checked here.
                if (!EditTextUtil.getPassword(EditTextUtil.getEditText(etPhone), EditTextUtil.getEditText(etPassword))) {
                    //用户注册
                    getRegister();

                }
                break;
            case R.id.tv_policy:
                Intent intent = new Intent(this,WebView.class);
                // The WebViewBean built from "agreement" travels under the WebView.WEB_VIEW key to
                // the WebView screen.
                intent.putExtra(WebView.WEB_VIEW,new WebViewBean("agreement"));
                startActivity(intent);
                break;
        }
    }
}
