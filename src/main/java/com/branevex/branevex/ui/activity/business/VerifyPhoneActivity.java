/*
 * Lets the user set a payment password after SMS verification. initView reads an InformationBean
 * from the intent and shows its phone. Tapping the code button sends the bean's name, ID card and
 * phone to getCheckFind, and tapping submit sends the entered code and the RSA-encrypted new
 * password to getPayFind. Both requests run through ObserverUtil.transform and SubscriberFactory
 * and report failures with a toast. Only a status of 1 from getPayFind closes the screen.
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
import com.branevex.branevex.bean.InformationBean;
import com.branevex.branevex.library.base.BaseDefaultActivity;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.CodeUtil;
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.RSAUtils;
import com.branevex.branevex.library.utils.ToolUtil;

public class VerifyPhoneActivity extends BaseDefaultActivity {
    @BindView(R.id.tv_codePhone)
    TextView tvCodePhone;
    @BindView(R.id.et_paycode)
    EditText etPaycode;
    @BindView(R.id.tv_paycode)
    TextView tvPaycode;
    @BindView(R.id.et_newpaypws)
    EditText etNewpaypws;
    @BindView(R.id.tv_goPaypwd)
    TextView tvGoPaypwd;
    /**
     * Set once in initView from the launching intent; getCheckFind reads name, ID card and phone
     * from it.
     */
    private InformationBean informationBean;
    /**
     * Intent key under which the launcher must put a Serializable InformationBean; initView casts
     * and dereferences it without a null check, so opening the screen without this extra throws a
     * NullPointerException.
     */
    public static final String INFORMATION_DATA = "information_data";

    @Override
    public void initView(View container) {
        super.initView(container);
        informationBean = (InformationBean) getIntent().getSerializableExtra(INFORMATION_DATA);
        tvCodePhone.setText("接收短信验证码:" + informationBean.getPhone());
        // CodeUtil.getCode receives the code button here when the screen opens, and again on every
        // tap in onViewClicked.
        CodeUtil.getCode(tvPaycode);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_verifyphone;
    }

    @Override
    public String initHeadTitle() {
        return "设置密码";
    }

    /**
     * 验证实名制
     */
    private void getCheckFind(){
        // Sends name, ID card and phone in that order; on success only the server's message is
        // toasted.
        ObserverUtil.transform(MainActivity.service.getCheckFind(informationBean.getName(),informationBean.getId_card(),informationBean.getPhone()),this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        ToastUtil.showShort(baseBean.getMsg());
                    }

                    @Override
                    protected void onFailure(ExceptionCause cause) {
                        super.onFailure(cause);
                        ToolUtil.getToasts(VerifyPhoneActivity.this,cause.showMsg());
                    }
                }));
    }

    /**
     * 设置支付密码
     */
    private void getPayFind(){
        // Starts as null so the variable is definitely assigned before the try; if encryption
        // throws, the exception is only printed.
        String key=null;
        try {
            // The new password is encrypted with the public key that login and the other pay
            // password screens use, since the server decrypts them all with one key. The SMS code
            // goes as entered.
            key = RSAUtils.encryptByPublic(EditTextUtil.getEditText(etNewpaypws),"MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtheSNdQUkRLoU1IBX9IiJ9VP9Dy/ENeAJho9k26lfBfl94TN6vrQFqkqLS7ZplkpmZs1GCyvGW41HaU14vVmVknUNa8OByEsC+7nbZ8r1irXvgtqZ7qBr1/tqGkB3yvlngSq4VUpMcXax/DeJ2Eyv7R88kRBWrKviraXHplycCfiVbla6zcSmyElaAzzOjtSfzux6w1sf6EwVpYlb3mODfVQr8889cRx4Ws3OqQpAC3kSf11mfyLGb7XJCg2HiuNiJg9e0qrBsQg7N0ffWonv9lOxRVgVYSn3Yp/EBRAX+O0vHucWxFOSelnNK1QkZyszUKag4BAnIIAA9H6sU6oLwIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObserverUtil.transform(MainActivity.service.getPayFind(EditTextUtil.getEditText(etPaycode),key),this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean baseBean) {
                        ToastUtil.showShort(baseBean.getMsg());
                        // A status of 1 marks success and closes the screen; any other status
                        // leaves the user here with the server's message shown.
                        if (baseBean.getStatus()==1)
                            VerifyPhoneActivity.this.finish();
                    }

                    @Override
                    protected void onFailure(ExceptionCause cause) {
                        super.onFailure(cause);
                        ToolUtil.getToasts(VerifyPhoneActivity.this,cause.showMsg());
                    }
                }));
    }

    @OnClick({R.id.tv_paycode, R.id.tv_goPaypwd})
    public void onViewClicked(View view) {
        // Both bound views route here; the view id decides which request runs.
        switch (view.getId()) {
            case R.id.tv_paycode:
                // The real-name check runs on each tap of the code button, before CodeUtil.getCode
                // is given the button.
                getCheckFind();
                CodeUtil.getCode(tvPaycode);
                break;
            case R.id.tv_goPaypwd://上传服务器验证
                getPayFind();
                break;
        }
    }
}
