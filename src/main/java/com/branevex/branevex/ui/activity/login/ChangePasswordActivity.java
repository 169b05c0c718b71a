/*
 * Changes the login password. onViewClicked checks the three inputs with EditTextUtil.getPassword
 * and checks that the new password equals its confirmation. getChangePassword then RSA-encrypts
 * the old and new passwords and posts them through LoginService. A status of 1 shows the server
 * message and closes the screen, and request failures are toasted.
 */
package com.branevex.branevex.ui.activity.login;

import android.view.View;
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
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.library.utils.MyEdittext;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.RSAUtils;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.service.LoginService;
import com.branevex.branevex.service.URLService;

public class ChangePasswordActivity extends BaseDefaultActivity {
    @BindView(R.id.et_oldpwd)
    MyEdittext etOldpwd;
    @BindView(R.id.et_newpwd)
    MyEdittext etNewpwd;
    @BindView(R.id.et_aginenewpwd)
    MyEdittext etAginenewpwd;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    @Override
    public void initView(View container) {
        super.initView(container);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_changepassword;
    }

    @Override
    public String initHeadTitle() {
        return "修改密码";
    }

    /**
     * Builds a fresh Retrofit LoginService on each call rather than keeping one, unlike
     * ChangePhoneActivity.
     */
    private void getChangePassword() {
        // Both start as null so they are assigned before the try; if encryption throws, the
        // exception is only printed.
        String oldPassword = null, newPassword = null;
        try {
            oldPassword = RSAUtils.encryptByPublic(EditTextUtil.getEditText(etOldpwd), "MIIBIjANBgkqhkiG9w0CVAVAIQVQZJ1HRKVOUqQUKQQOmieFZyDCyBBlM2VVO1KbW2ZX7Ep/VQzGNiw0q68ehQzq26KG9mlAJfcxMA2VlryrlSr7VEtdQR84VpT07tCeZnvZSh8BVyDnU+0icD8b1uaSldsbN0dSc9/mqHaF3zxrjuKl3BElMkIha/KfK0Jcz2Y44nBXNcOuslpEYljysIdyGtux0pgWdsPhrKfrTsfTmvjt7f2vs8QuHnInl4uELmDDh7930kLm2Eq1EpGrPH0mAh02tubXCp7XCTu7VyxBzGw9w7jdRfFl4L5lbKiae5uIhKPaWXVr0Fc/LKNVW+Q4zPwfQqWYZchiSX1ZcMfzrQYyh7SVgGDGL2Z5iP2pTlDPIATJ");
            // Each field is encrypted separately with the same public-key literal, so a key change
            // has to update both calls.
            newPassword = RSAUtils.encryptByPublic(EditTextUtil.getEditText(etNewpwd), "MIIBIjANBgkqhkiG9w0CVAVAIQVQZJ1HRKVOUqQUKQQOmieFZyDCyBBlM2VVO1KbW2ZX7Ep/VQzGNiw0q68ehQzq26KG9mlAJfcxMA2VlryrlSr7VEtdQR84VpT07tCeZnvZSh8BVyDnU+0icD8b1uaSldsbN0dSc9/mqHaF3zxrjuKl3BElMkIha/KfK0Jcz2Y44nBXNcOuslpEYljysIdyGtux0pgWdsPhrKfrTsfTmvjt7f2vs8QuHnInl4uELmDDh7930kLm2Eq1EpGrPH0mAh02tubXCp7XCTu7VyxBzGw9w7jdRfFl4L5lbKiae5uIhKPaWXVr0Fc/LKNVW+Q4zPwfQqWYZchiSX1ZcMfzrQYyh7SVgGDGL2Z5iP2pTlDPIATJ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The service is created from URLService.URL for this one request; the old password goes
        // first, the new one second.
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance(URLService.URL).create(LoginService.class).getChangePassword(oldPassword, newPassword), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>(this) {

                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        // Any status other than 1 ends silently: no toast is shown and the screen
                        // stays open.
                        if (baseBean.getStatus() == 1) {
                            ToastUtil.showShort(baseBean.getMsg());
                            ChangePasswordActivity.this.finish();
                        }
                    }

                    @Override
                    protected void onFailure(ExceptionCause cause) {
                        super.onFailure(cause);
                        ToolUtil.getToasts(ChangePasswordActivity.this, cause.showMsg());
                    }
                }));
    }

    /**
     * The request is sent only when EditTextUtil.getPassword returns false and the two
     * new-password fields match exactly by String.equals. For example, "abc123" and "Abc123"
     * differ, so the mismatch toast is shown and nothing is sent. The confirmation field itself is
     * never sent.
     */
    @OnClick(R.id.tv_sub)
    public void onViewClicked() {
        //验证密码输入是否为空
        if (!EditTextUtil.getPassword(EditTextUtil.getEditText(etOldpwd), EditTextUtil.getEditText(etNewpwd), EditTextUtil.getEditText(etAginenewpwd))) {
            //验证
            if (EditTextUtil.getEditText(etNewpwd).equals(EditTextUtil.getEditText(etAginenewpwd)))
                getChangePassword();
            else ToastUtil.showShort("您输入新密码不一致");
        }
    }
}
