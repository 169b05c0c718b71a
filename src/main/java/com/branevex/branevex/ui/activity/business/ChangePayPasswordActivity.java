/*
 * Changes the payment password. onViewClicked validates the three fields and calls getPayEdit only
 * when both new entries match. getPayEdit encrypts the old and new values with RSAUtils and one
 * embedded public key, sends them through MainActivity.service.getPayEdit, and closes the screen
 * on status 1. The repeated entry is only compared and is never sent.
 */
package com.branevex.branevex.ui.activity.business;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultActivity;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.RSAUtils;
import com.branevex.branevex.library.utils.ToolUtil;

public class ChangePayPasswordActivity extends BaseDefaultActivity {



    /**
     * Set by ChangePayPasswordActivity_ViewBinding and nulled by its unbind.
     */
    @BindView(R.id.et_oldpaypwd)
    EditText etOldpaypwd;
    @BindView(R.id.et_newpaypwd)
    EditText etNewpaypwd;
    @BindView(R.id.et_aginenewpaypwd)
    EditText etAginenewpaypwd;
    @BindView(R.id.tv_sub)
    TextView tvSub;


    @Override
    public int getResLayoutId() {
        return R.layout.activity_changepaypassword;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }
    @Override
    public String initHeadTitle() {
        // Title meaning "Change password".
        return "修改密码";
    }

    @OnClick(R.id.tv_sub)
    public void onViewClicked() {
        // When EditTextUtil.getPassword returns true for the three texts, nothing further happens
        // here.
        if(!EditTextUtil.getPassword(EditTextUtil.getEditText(etOldpaypwd),
                EditTextUtil.getEditText(etNewpaypwd), EditTextUtil.getEditText(etAginenewpaypwd))){
            // This is an exact String.equals check. On a mismatch the toast says the new payment
            // passwords differ, and no request is sent.
            if (EditTextUtil.getEditText(etNewpaypwd).equals(EditTextUtil.getEditText(etAginenewpaypwd))){
                getPayEdit();
            }else {
                ToastUtil.showShort("您输入新支付密码不一致");
            }

        }
    }

    private void getPayEdit() {
        // The request below sits outside the try. If encryptByPublic throws, the stack trace is
        // printed and the still-null value is what gets sent.
        String oldpay=null,newpay=null;
        try {
            oldpay=RSAUtils.encryptByPublic(EditTextUtil.getEditText(etOldpaypwd),"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtheSNdQUkRLoU1IBX9IiJ9VP9Dy/ENeAJho9k26lfBfl94TN6vrQFqkqLS7ZplkpmZs1GCyvGW41HaU14vVmVknUNa8OByEsC+7nbZ8r1irXvgtqZ7qBr1/tqGkB3yvlngSq4VUpMcXax/DeJ2Eyv7R88kRBWrKviraXHplycCfiVbla6zcSmyElaAzzOjtSfzux6w1sf6EwVpYlb3mODfVQr8889cRx4Ws3OqQpAC3kSf11mfyLGb7XJCg2HiuNiJg9e0qrBsQg7N0ffWonv9lOxRVgVYSn3Yp/EBRAX+O0vHucWxFOSelnNK1QkZyszUKag4BAnIIAA9H6sU6oLwIDAQAB");
            newpay=RSAUtils.encryptByPublic(EditTextUtil.getEditText(etNewpaypwd),"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtheSNdQUkRLoU1IBX9IiJ9VP9Dy/ENeAJho9k26lfBfl94TN6vrQFqkqLS7ZplkpmZs1GCyvGW41HaU14vVmVknUNa8OByEsC+7nbZ8r1irXvgtqZ7qBr1/tqGkB3yvlngSq4VUpMcXax/DeJ2Eyv7R88kRBWrKviraXHplycCfiVbla6zcSmyElaAzzOjtSfzux6w1sf6EwVpYlb3mODfVQr8889cRx4Ws3OqQpAC3kSf11mfyLGb7XJCg2HiuNiJg9e0qrBsQg7N0ffWonv9lOxRVgVYSn3Yp/EBRAX+O0vHucWxFOSelnNK1QkZyszUKag4BAnIIAA9H6sU6oLwIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ObserverUtil.transform receives this activity. The observer's callbacks show toasts and
        // may finish it.
        ObserverUtil.transform(MainActivity.service.getPayEdit(oldpay,newpay),this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean value) {
                        // Any status other than 1 leaves the screen open with no message.
                        if (value.getStatus()== 1){
                            ToastUtil.showShort(value.getMsg());
                            finish();
                        }
                    }
                    @Override
                    protected void onError(ExceptionCause cause) {
                        // After the base handling, cause.showMsg() is toasted with this activity
                        // as context.
                        super.onError(cause);
                        ToolUtil.getToasts(ChangePayPasswordActivity.this, cause.showMsg());
                    }
                }));

    }
}
