/*
 * Checks the name, id and phone texts through MainActivity.service.getCheckFind when tv_sub is
 * clicked. On status 1, the same three values are packed into an InformationBean and
 * VerifyPhoneActivity is started with it. This screen then finishes.
 */
package com.branevex.branevex.ui.activity.business;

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
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.InformationBean;
import com.branevex.branevex.library.base.BaseDefaultActivity;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;

public class ForgetPayPasswordActivity extends BaseDefaultActivity {


    /**
     * Set by ForgetPayPasswordActivity_ViewBinding. These fields are read at request time and read
     * again on success.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_forgetpaypassword;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public String initHeadTitle() {
        // Title meaning "Forgot password".
        return "忘记密码";
    }

    @OnClick(R.id.tv_sub)
    public void onViewClicked() {
        getCheckFind();
    }

    private void getCheckFind() {
       // No local check is made, so empty fields are sent as they are.
       ObserverUtil.transform(MainActivity.service.getCheckFind(EditTextUtil.getEditText(etName),
                EditTextUtil.getEditText(etId),
                EditTextUtil.getEditText(etPhone)), this).
               subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                   @Override
                   protected void onSuccess(BaseBean value) {
                       // The server message is toasted for every successful response, whatever the
                       // status.
                       ToastUtil.showShort(value.getMsg());
                       if (value.getStatus()== 1){
                           Intent intent=new Intent(ForgetPayPasswordActivity.this,VerifyPhoneActivity.class);
                           // The fields are read again here, so edits made while the request was
                           // running are what VerifyPhoneActivity receives.
                           intent.putExtra(VerifyPhoneActivity.INFORMATION_DATA,new InformationBean(EditTextUtil.getEditText(etName),
                                   EditTextUtil.getEditText(etId),EditTextUtil.getEditText(etPhone)));
                           startActivity(intent);
                           // Finishing removes this screen, so going back from VerifyPhoneActivity
                           // skips it.
                           finish();
                       }
                   }
                   @Override
                   protected void onError(ExceptionCause cause) {
                       // Errors keep the screen open and toast cause.showMsg().
                       super.onError(cause);
                       ToolUtil.getToasts(ForgetPayPasswordActivity.this, cause.showMsg());
                   }
               }));
    }
}
