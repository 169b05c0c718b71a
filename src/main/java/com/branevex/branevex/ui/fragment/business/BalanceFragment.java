/*
 * Shows the wallet balance screen, but only after the locally stored authentication state allows
 * it. When the view is set up, getAuthentication reads that state: states "0", "1" and "3" show a
 * blocking dialog that either closes the activity or moves to a matching authentication screen,
 * and state "2" either asks for a new six-digit pay password or loads the balance. The balance
 * comes from MainActivity.service, and it is loaded again whenever a successful YueBean event
 * arrives over EventBus. The fragment is registered with EventBus while the view is set up and
 * unregistered in onDestroy. A drop-down menu in the header leads to the account details screen
 * and to the pay password screens.
 */
package com.branevex.branevex.ui.fragment.business;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.DrawableUtil;
import com.gudu.micoe.applibrary.utils.NumAnim;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.BalanceBean;
import com.branevex.branevex.bean.YueBean;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.RSAUtils;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.ui.activity.business.AuditActivity;
import com.branevex.branevex.ui.activity.business.AuthenticationfailureActivity;
import com.branevex.branevex.ui.activity.business.ChangePayPasswordActivity;
import com.branevex.branevex.ui.activity.business.DepositActivity;
import com.branevex.branevex.ui.activity.business.DetailActivity;
import com.branevex.branevex.ui.activity.business.ForgetPayPasswordActivity;
import com.branevex.branevex.ui.activity.business.PapersActivity;
import com.branevex.branevex.ui.activity.business.RechargeActivity;
import com.branevex.branevex.utils.DialogUtils;
import com.branevex.branevex.utils.pay.PayPwdEditText;
import com.branevex.branevex.utils.pop.PopMenuMore;
import com.branevex.branevex.utils.pop.PopMenuMoreItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceFragment extends BaseDefaultFragment {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    /**
     * Built once in initMenu and shown under the header's right button in clickHeadView.
     */
    private PopMenuMore mMenu;
    /**
     * Used as the ids of the menu items, and the selection listener switches on these ids rather
     * than on the list position.
     */
    private static final int ACCOUNT_DETAILS = 0;
    private static final int CHANGE_PASSWORD = 1;
    private static final int FORGET_PASSWORD = 2;
    /**
     * Kept as a field because the dialog's button lambdas read it to dismiss the dialog, and they
     * only run after the assignment has finished.
     */
    private DialogUtils dialogUtils;
    /**
     * The pay-password dialog from getChange; the close button and a successful submit both
     * dismiss it.
     */
    AlertDialog mPay;
    /**
     * Holds the ciphertext of the last completed password entry, and it is set just before that
     * ciphertext is sent to the server.
     */
    String encryptedPayPassword=null;
    @Override
    public void initView(View view) {
        super.initView(view);
        // Shows the "more" icon and label on the right of the header; clickHeadView opens the menu
        // from that button.
        setRightShow(DrawableUtil.getResId(R.mipmap.icon_more));
        ((TextView) view.findViewById(R.id.head_rig_word)).setText("更多");
        initMenu();
        getAuthentication();
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }
    //查看身份认证
    private void getAuthentication() {
        // Any state other than "0" to "3" falls through every case, so the screen stays empty: no
        // dialog is shown and no balance is loaded.
        switch (SpUtil.getString("authentication")){
            case "0":
                dialogUtils=new DialogUtils(getActivity()).builder().
                        setTitle("温馨提示", getResources().getColor(R.color.sd_color_black))
                        .setSubTitle("抱歉,您的账户还未通过认证,暂时无法使用此功能。")
                        .setCancelable(false)
                        .setNegativeButton("取消", view -> {
                            getActivity().finish();
                            dialogUtils.dismiss();
                        }).setPositiveButton("查看", getResources().getColor(R.color.color_0D4FC7), view -> {
                            getActivity().startActivity(new Intent(getActivity(), PapersActivity.class));
                            getActivity().finish();
                            dialogUtils.dismiss();
                        });
                dialogUtils.show();
                break;
            case "1":
                // Same dialog as for state "0", but "查看" opens AuditActivity instead of
                // PapersActivity.
                dialogUtils=new DialogUtils(getActivity()).builder().
                        setTitle("温馨提示", getResources().getColor(R.color.sd_color_black))
                        .setSubTitle("抱歉,您的账户还未通过认证,暂时无法使用此功能。")
                        .setCancelable(false)
                        .setNegativeButton("取消", view -> {
                            getActivity().finish();
                            dialogUtils.dismiss();
                        }).setPositiveButton("查看", getResources().getColor(R.color.color_0D4FC7), view -> {
                            getActivity().startActivity(new Intent(getActivity(), AuditActivity.class));
                            getActivity().finish();
                            dialogUtils.dismiss();
                        });
                dialogUtils.show();
                break;
            case "2":
                //通过认证判断是否设置支付密码
                if(SpUtil.getString("has_pay_password").equals("0")){
                    getChange();
                }else{
                    getBalance();
                }
                break;
            case "3":
                // Same dialog again, this time leading to AuthenticationfailureActivity, where the
                // stored failure reason is shown.
                dialogUtils=new DialogUtils(getActivity()).builder().
                        setTitle("温馨提示", getResources().getColor(R.color.sd_color_black))
                        .setSubTitle("抱歉,您的账户还未通过认证,暂时无法使用此功能。")
                        .setCancelable(false)
                        .setNegativeButton("取消", view -> {
                            getActivity().finish();
                            dialogUtils.dismiss();
                        }).setPositiveButton("查看", getResources().getColor(R.color.color_0D4FC7), view -> {
                            getActivity().startActivity(new Intent(getActivity(), AuthenticationfailureActivity.class));
                            getActivity().finish();
                            dialogUtils.dismiss();
                        });
                dialogUtils.show();
                break;
        }
    }
    @Override
    public void clickHeadView(View view) {
        super.clickHeadView(view);
        // Other header views are handled only by the base class call above.
        if (view.getId() == R.id.head_rig) {
            mMenu.showAsDropDown(view);
        }
    }

    private void initMenu() {
        mMenu = new PopMenuMore(getActivity());
        mMenu.setBackground();
        ArrayList<PopMenuMoreItem> list = new ArrayList<>();
        list.add(new PopMenuMoreItem(ACCOUNT_DETAILS, R.mipmap.icon_account_details, "帐户明细"));
        list.add(new PopMenuMoreItem(CHANGE_PASSWORD, R.mipmap.icon_change_password, "修改密码"));
        list.add(new PopMenuMoreItem(FORGET_PASSWORD, R.mipmap.icon_forget_password, "忘记密码"));
        mMenu.addItems(list);
        mMenu.setOnItemSelectedListener((view, item, position) -> {
            switch (item.id) {
                case ACCOUNT_DETAILS:
                    startActivity(new Intent(getActivity(), DetailActivity.class));
                    break;
                case CHANGE_PASSWORD:
                    startActivity(new Intent(getActivity(), ChangePayPasswordActivity.class));
                    break;
                case FORGET_PASSWORD:
                    startActivity(new Intent(getActivity(), ForgetPayPasswordActivity.class));
                    break;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops YueBean events from reaching this fragment after it has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageLocation(YueBean yueBean) {
        // Failed or null events are ignored; only a successful one reloads the balance.
        if (yueBean != null && yueBean.isSuccess()) {
            getBalance();

        }
    }

    /**
     * 获取钱包余额
     */
    private void getBalance() {
        // Results from the transformed call arrive through the a(...) callbacks: one with the
        // response body, the other with the failure cause.
        ObserverUtil.transform(MainActivity.service.getBalance(), this).subscribe(new SimpleObserver<BaseSingleBean<BalanceBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void a(BaseSingleBean<BalanceBean> bean) {
                // A response with a status other than 1, or with no data, leaves the displayed
                // amount unchanged.
                if (bean.getStatus() == 1&&bean.getData()!=null) {
                  Float num=  Float.parseFloat(bean.getData().getBalance());
                    // The value is compared as a float, but only values of 1 or more are animated:
                    // "12.50" gives 12.5 and is passed to NumAnim, while "0.80" gives 0.8 and the
                    // server string "0.80" is shown as it is.
                    if(num>=1){
                        NumAnim.startAnim(tvMoney, num, 500);
                    }else{
                        tvMoney.setText(bean.getData().getBalance());
                    }

                }
            }

            @Override
            protected void a(ExceptionCause exceptionCause) {
                super.a(exceptionCause);
                // The error message is shown as a toast, and the displayed amount stays as it was.
                ToolUtil.getToasts(getActivity(), exceptionCause.showMsg());
            }
        });
    }
    //生成6位密码弹出框
    private void getChange() {
        mPay = new AlertDialog.Builder(activity(), R.style.Dialog).show();
        // Clearing this flag lets the keyboard open for the input inside the dialog's custom
        // layout.
        mPay.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View viewinput = LayoutInflater.from(activity()).inflate(R.layout.input_dialog_lyaout, null);
        mPay.getWindow().setContentView(viewinput);
        // Back presses cannot close it, so leaving the dialog means using the close icon, which
        // also finishes the activity.
        mPay.setCancelable(false);
        PayPwdEditText ppet = viewinput.findViewById(R.id.ppet);
        ImageView mClose = viewinput.findViewById(R.id.iv_delete);
        TextView mTitle = viewinput.findViewById(R.id.tv_title);
        mTitle.setText("请设置支付密码");

        mClose.setOnClickListener(view -> {
            mPay.dismiss();
            getActivity().finish();
        });

        //初始化支付密码控件
        ppet.initStyle(R.drawable.edit_num_bg_red,6,0.33f,R.color.color_222,R.color.color_222,20);


        // Runs once all six places are filled, and the string that was entered is passed in as
        // str.
        ppet.setOnTextFinishListener(str->{
            // The password is encrypted with the RSA public key written here before it is sent, so
            // the service call below receives only the ciphertext.
            this.encryptedPayPassword= RSAUtils.encryptByPublic(str,
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtheSNdQUkRLoU1IBX9IiJ9VP9Dy/ENeAJho9k26lfBfl94TN6vrQFqkqLS7ZplkpmZs1GCyvGW41HaU14vVmVknUNa8OByEsC+7nbZ8r1irXvgtqZ7qBr1/tqGkB3yvlngSq4VUpMcXax/DeJ2Eyv7R88kRBWrKviraXHplycCfiVbla6zcSmyElaAzzOjtSfzux6w1sf6EwVpYlb3mODfVQr8889cRx4Ws3OqQpAC3kSf11mfyLGb7XJCg2HiuNiJg9e0qrBsQg7N0ffWonv9lOxRVgVYSn3Yp/EBRAX+O0vHucWxFOSelnNK1QkZyszUKag4BAnIIAA9H6sU6oLwIDAQAB");
            // SubscriberFactory wraps the observer before it subscribes; the responses are handled
            // in the two a(...) callbacks below.
            ObserverUtil.transform(MainActivity.service.getPaypassword(this.encryptedPayPassword),  this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {

                @Override
                protected void a(BaseBean baseBean) {
                    // On status 1 the flag is stored locally, so the next visit goes straight to
                    // the balance, and the balance loads now. Otherwise the dialog stays open for
                    // another try. The server message is toasted in both cases.
                    if(baseBean.getStatus()==1){
                        SpUtil.putString("has_pay_password","1");
                        mPay.dismiss();
                        getBalance();
                    }
                    ToastUtil.showShort(baseBean.getMsg());
                }

                @Override
                protected void a(ExceptionCause exceptionCause) {
                    super.a(exceptionCause);
                    // A failed request leaves the dialog open, so another password can be entered.
                    ToolUtil.getToasts(getActivity(), exceptionCause.showMsg());
                }
            }));
        });
        // Focus is requested 100 ms later, after the dialog above has been shown and given its
        // content view.
        new Handler().postDelayed(() -> ppet.setFocus(), 100);
    }
    @Override
    public int getResLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    public String initHeadTitle() {
        return "钱包余额";
    }

    @OnClick({R.id.tv_recharge, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the clicked view's id picks the screen: tv_recharge
        // opens RechargeActivity and tv_withdraw opens DepositActivity.
        switch (view.getId()) {
            case R.id.tv_recharge:
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.tv_withdraw:
                startActivity(new Intent(getActivity(), DepositActivity.class));
                break;
        }
    }
}
