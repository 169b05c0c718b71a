/*
 * Moves the account to a new phone number using three requests through one LoginService built in
 * initView. One code button sends an SMS code to the old number, the other sends one to the new
 * number, and submit posts both numbers with both codes. A code request runs only when
 * EditTextUtil.getPhone returns false for the typed number, and then the tapped button is handed
 * to CodeUtil.getCode. Submit closes the screen only on status 1, and every failure is toasted.
 */
package com.branevex.branevex.ui.activity.login;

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
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.service.LoginService;
import com.branevex.branevex.service.URLService;

public class ChangePhoneActivity extends BaseDefaultActivity {


    @BindView(R.id.tv_oldcode)
    TextView tvOldcode;
    @BindView(R.id.tv_newcode)
    TextView tvNewcode;
    @BindView(R.id.et_oldphone)
    MyEdittext etOldphone;
    @BindView(R.id.et_oldcode)
    EditText etOldcode;
    @BindView(R.id.et_newcode)
    EditText etNewcode;
    @BindView(R.id.et_newphone)
    MyEdittext etNewphone;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    /**
     * Created in initView and reused by all three requests, so none of them may run before
     * initView.
     */
    private LoginService loginService;

    @Override
    public void initView(View container) {
        super.initView(container);
        // One Retrofit instance against URLService.URL serves the whole screen.
        loginService = RetrofitFactory.newRetrofitInstance(URLService.URL).create(LoginService.class);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_changephone;
    }

    @Override
    public String initHeadTitle() {
        return "修改手机号";
    }

    /**
     * 获取原手机号验证码
     */
    private void getSend_old_phone_sms_captcha() {
        // Sends the number in etOldphone; a successful reply is not shown, and only failures reach
        // the user.
        ObserverUtil.transform(loginService.getSend_old_phone_sms_captcha(EditTextUtil.getEditText(etOldphone)), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {

                    @Override
                    protected void onFailure(ExceptionCause cause) {
                        super.onFailure(cause);
                        ToolUtil.getToasts(ChangePhoneActivity.this, cause.showMsg());
                    }

                    @Override
                    protected void onSuccess(BaseBean baseBean) {

                    }
                }));
    }

    /**
     * 获取新手机号验证码
     */
    private void getSend_new_phone_sms_captcha() {
        // Same as the old-number request, but for etNewphone and with its own endpoint.
        ObserverUtil.transform(loginService.getSend_new_phone_sms_captcha(EditTextUtil.getEditText(etNewphone)), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {

                    @Override
                    protected void onFailure(ExceptionCause cause) {
                        super.onFailure(cause);
                        ToolUtil.getToasts(ChangePhoneActivity.this, cause.showMsg());
                    }

                    @Override
                    protected void onSuccess(BaseBean baseBean) {

                    }
                }));
    }

    /**
     * 修改手机号
     */
    private void getPhoneedit() {
        // The argument order is old phone, old code, new phone, new code; swapping pairs would
        // send a code against the wrong number.
        ObserverUtil.transform(loginService.getPhoneedit(
                EditTextUtil.getEditText(etOldphone),
                EditTextUtil.getEditText(etOldcode),
                EditTextUtil.getEditText(etNewphone),
                EditTextUtil.getEditText(etNewcode)),this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>(this) {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // The server message is toasted for every reply: after finish when the
                        // status is 1, and without closing otherwise.
                        if (baseBean.getStatus()==1)
                            ChangePhoneActivity.this.finish();
                        ToastUtil.showShort(baseBean.getMsg());
                    }

                    @Override
                    protected void onFailure(ExceptionCause cause) {
                        super.onFailure(cause);
                        ToolUtil.getToasts(ChangePhoneActivity.this,cause.showMsg());
                    }
                }));
    }

    /**
     * tv_oldcode and tv_newcode are handled alike, each checking only its own phone field; tv_sub
     * goes straight to the edit request.
     */
    @OnClick({R.id.tv_oldcode, R.id.tv_newcode, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_oldcode:
                // The code request and CodeUtil.getCode run only when getPhone returns false;
                // otherwise neither the request nor the button call happens.
                if (!EditTextUtil.getPhone(EditTextUtil.getEditText(etOldphone))) {
                    getSend_old_phone_sms_captcha();
                    CodeUtil.getCode(tvOldcode);
                }

                break;
            case R.id.tv_newcode:
                // Checks etNewphone rather than the old number, so the new-number code can be
                // requested independently of the old one.
                if (!EditTextUtil.getPhone(EditTextUtil.getEditText(etNewphone))) {
                    getSend_new_phone_sms_captcha();
                    CodeUtil.getCode(tvNewcode);
                }
                break;
            case R.id.tv_sub:
                getPhoneedit();
                break;
        }
    }


}
