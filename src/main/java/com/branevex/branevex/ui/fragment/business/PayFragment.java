/*
 * Runs the payment confirmation screen for one order, whose id and ModelBean arrive as extras on
 * the host activity's intent. initView sets up the WeChat API, wires the payment-method radio
 * group, checks the stored authentication status, and registers with EventBus. Order details load
 * only when that status is "2". Tapping pay sends the order id to Alipay, to WeChat, or to the
 * in-app wallet behind an RSA-encrypted six-digit-style password dialog. Each successful route
 * ends in getSuccess; the Alipay and WeChat routes first confirm the trade through getNotify.
 */
package com.branevex.branevex.ui.fragment.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.DistrictBean;
import com.branevex.branevex.bean.PaynotifyBean;
import com.branevex.branevex.bean.StartBean;
import com.branevex.branevex.bean.WxBean;
import com.branevex.branevex.bean.WxPayEventBean;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.RSAUtils;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.ui.activity.business.AuditActivity;
import com.branevex.branevex.ui.activity.business.AuthenticationfailureActivity;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.PapersActivity;
import com.branevex.branevex.ui.activity.business.RouteShowActivity;
import com.branevex.branevex.utils.DialogUtils;
import com.branevex.branevex.utils.pay.PayPwdEditText;
import com.branevex.branevex.utils.pay.PayResult;
import com.netease.nim.uikit.nim.custom.ModelBean;
import com.netease.nim.uikit.nim.custom.PayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayFragment extends BaseDefaultFragment {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_addressdepart)
    TextView tvAddressdepart;
    @BindView(R.id.tv_addressarrive)
    TextView tvAddressarrive;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_kg)
    TextView tvKg;
    @BindView(R.id.tv_carType)
    TextView tvCarType;
    @BindView(R.id.tv_allmoney)
    TextView tvAllmoney;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_payname)
    TextView tvPayname;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.rb_aliPay)
    RadioButton rbAliPay;
    @BindView(R.id.rb_weiXin)
    RadioButton rbWeiXin;
    @BindView(R.id.rb_myPay)
    RadioButton rbMyPay;
    @BindView(R.id.rg_zhifu)
    RadioGroup rgZhifu;
    @BindView(R.id.tv_Pay)
    TextView tvPay;
    private DialogUtils dialogUtils;
    /**
     * Order id taken from the intent extra "id"; every backend call made by the pay button and by
     * getSuccess reuses it.
     */
    private String id;
    /**
     * Order details from getPay_data; stays null until that request succeeds, and the route button
     * checks for that.
     */
    private PayBean payBean;
    /**
     * Latest RSA-encrypted password. Written by both password dialogs just before it is sent.
     */
    private String afterencrypt;
    /**
     * Passed back unchanged to the caller as the "data" result when the screen was opened from
     * "Commodity".
     */
    private ModelBean modelBean;
    /**
     * Starts as the wallet option, so tapping pay before touching the radio group goes down the
     * wallet branch.
     */
    private PAY_TYPE pay_type = PAY_TYPE.MYRBMY_PAY;
    enum PAY_TYPE{
        ALI_PAY,WECHAT_PAY,MYRBMY_PAY
    }
    @Override
    public int getResLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    public String initHeadTitle() {
        return "确认支付";
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        id = getActivity().getIntent().getStringExtra("id");
        modelBean= (ModelBean) getActivity().getIntent().getSerializableExtra("bean");
        // The API object is created and registered only once per fragment instance; later initView
        // calls reuse it.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        getPay();
        getAuthentication();
        // Registration here is matched by the unregister in onDestroy, so WeChat results are
        // delivered only while the fragment exists.
        EventBus.getDefault().register(this);
    }
/**
 * WeChat client used both for the install check and for sending PayReq in getPayWechatPay.
 */
IWXAPI api;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayEventBean obj) {
        if (obj!=null&&obj.isSuccess()){
            getNotify(wxBean.getOut_trade_no());
        }
    }


    private void getPay_data(String id) {
        // Fetches the order and fills the summary views. A status other than 1, or empty data,
        // leaves the views as inflated and payBean null.
        ObserverUtil.transform(MainActivity.service.getPay_data(id),this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<PayBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void a(BaseSingleBean<PayBean> bean) {
                if (bean.getStatus()==1&&bean.getData()!=null){
                    // Stored before any view is filled, so the route button works even if a later
                    // setText line throws.
                    payBean=bean.getData();
                    tvType.setText(bean.getData().getUse_type_text());
                    tvDepart.setText(bean.getData().getStart_city_name());
                    tvArrive.setText(bean.getData().getEnd_city_name());
                    tvAddressdepart.setText(bean.getData().getStart_district().getName());
                    tvAddressarrive.setText(bean.getData().getEnd_district().getName());
                    // The mileage is framed with a prefix and unit, so a mileage of "12.5" shows
                    // as 里程12.5KM.
                    tvDistance.setText("里程"+bean.getData().getMileage()+"KM");
                    tvTime.setText(bean.getData().getShipping_time_friend());
                    tvKg.setText(bean.getData().getFreight_detail());
                    tvCarType.setText(bean.getData().getCar_type_and_length());
                    tvAllmoney.setText(bean.getData().getMoney());
                    tvExplain.setText(bean.getData().getFreight_remark());
                    tvPayname.setText("向("+bean.getData().getUser().getName()+")付款");
                    // The shown payable amount comes from the intent extra "money", not from the
                    // order data. For example, "200" becomes ¥200, while tvAllmoney shows the
                    // order's own money field.
                    tvPaymoney.setText("¥"+getActivity().getIntent().getStringExtra("money"));

                }
            }
            @Override
            protected void a(ExceptionCause cause) {
                super.a(cause);
                // Only this exact already-paid message closes the screen after a toast. Other
                // errors keep the screen open and get just the base handling.
                if ("该货源已支付信息费".equals(cause.showMsg())){
                    ToolUtil.getToasts(getActivity(),cause.showMsg());
                    getActivity().finish();
                }

            }
        }));
    }
    private void getAuthentication() {
        // Branches on the stored status string. Only "2" loads the order. "0", "1" and "3" each
        // show a non-cancelable dialog whose buttons close this activity, and "查看" first opens
        // PapersActivity, AuditActivity or AuthenticationfailureActivity respectively. Any other
        // value, including an empty string, does neither.
        switch (SpUtil.getString("authentication")) {
            case "0":
                dialogUtils = new DialogUtils(getActivity()).builder()
                        .setTitle("温馨提示", getResources().getColor(R.color.sd_color_black))
                        .setSubTitle("抱歉,您的账户还未通过认证,暂时无法使用此功能。")
                        .setCancelable(false)
                        .setNegativeButton("取消", v -> {
                            getActivity().finish();
                            dialogUtils.dismiss();
                        })
                        .setPositiveButton("查看", getResources().getColor(R.color.color_0D4FC7), v -> {
                            getActivity().startActivity(new Intent(getActivity(), PapersActivity.class));
                            getActivity().finish();
                            dialogUtils.dismiss();
                        });
                dialogUtils.show();
                break;
            case "1":
                dialogUtils = new DialogUtils(getActivity()).builder()
                        .setTitle("温馨提示", getResources().getColor(R.color.sd_color_black))
                        .setSubTitle("抱歉,您的账户还未通过认证,暂时无法使用此功能。")
                        .setCancelable(false)
                        .setNegativeButton("取消", v -> {
                            getActivity().finish();
                            dialogUtils.dismiss();
                        })
                        .setPositiveButton("查看", getResources().getColor(R.color.color_0D4FC7), v -> {
                            getActivity().startActivity(new Intent(getActivity(), AuditActivity.class));
                            getActivity().finish();
                            dialogUtils.dismiss();
                        });
                dialogUtils.show();
                break;
            case "2":
                getPay_data(id);
                break;
            case "3":
                dialogUtils = new DialogUtils(getActivity()).builder()
                        .setTitle("温馨提示", getResources().getColor(R.color.sd_color_black))
                        .setSubTitle("抱歉,您的账户还未通过认证,暂时无法使用此功能。")
                        .setCancelable(false)
                        .setNegativeButton("取消", v -> {
                            getActivity().finish();
                            dialogUtils.dismiss();
                        })
                        .setPositiveButton("查看", getResources().getColor(R.color.color_0D4FC7), v -> {
                            getActivity().startActivity(new Intent(getActivity(), AuthenticationfailureActivity.class));
                            getActivity().finish();
                            dialogUtils.dismiss();
                        });
                dialogUtils.show();
                break;
        }
    }
       private void getPay() {
           // Keeps pay_type in step with the checked radio button. An id not matched here leaves
           // the previous choice in place.
           rgZhifu.setOnCheckedChangeListener((group, checkedId) -> {
               if (checkedId==R.id.rb_aliPay){
                   pay_type=PAY_TYPE.ALI_PAY;
               }else if (checkedId==R.id.rb_weiXin){
                   pay_type=PAY_TYPE.WECHAT_PAY;
               }else if (checkedId==R.id.rb_myPay){
                   pay_type=PAY_TYPE.MYRBMY_PAY;
               }
           });
       }
    private void getSuccess() {
        // The StartBean event is posted before the caller-specific branch, so subscribers hear
        // about every successful payment whatever "name" holds.
        EventBus.getDefault().post(new StartBean(true));
        String name = getActivity().getIntent().getStringExtra("name");
        // The "name" extra picks the exit path. "Details" opens DetailsActivity for the same order
        // id. "Commodity" returns RESULT_OK with modelBean. Any other value finishes nothing and
        // leaves this screen open.
        if (name.equals("Details")){
            Intent intent=new Intent(getActivity(), DetailsActivity.class);
            intent.putExtra("id",id);
            getActivity().startActivity(intent);
            getActivity().finish();
        }else if (name.equals("Commodity")){
            // Reuses the incoming intent as the result intent, so the caller gets back its
            // original extras plus "data".
            Intent intent=getActivity().getIntent();
            intent.putExtra("data",modelBean);
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }
    }

    private void getAlipay(String id) {
        // Asks the backend for the Alipay order string for this id. Nothing happens on a non-1
        // status or empty data; errors are toasted.
        ObserverUtil.transform(MainActivity.service.getAlipay(id),this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean>() {
            @Override
            protected void a(BaseSingleBean bean) {
                if (bean.getStatus()==1&&bean.getData()!=null){
                    // payV2 blocks until the user leaves the Alipay flow, so it runs on a new
                    // thread. Its result map is handed to mHandler rather than touching views from
                    // the worker thread.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(getActivity());
                        // The order string is the data's toString with its first six characters
                        // dropped. The second argument asks the SDK to show its loading UI.
                        Map<String, String> result = alipay.payV2(bean.getData().toString().substring(6), true);
                        Message msg = new Message();
                        msg.what = SDK_ALI_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    new Thread(payRunnable).start();
                }

            }
            @Override
            protected void a(ExceptionCause cause) {
                super.a(cause);
                ToolUtil.getToasts(getActivity(),cause.showMsg());
            }
        }));

    }

    // 支付宝标识
    private static final int SDK_ALI_PAY_FLAG = 0;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_ALI_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                 // Parsed before the status check, but only the success branch reads it, to get
                 // out_trade_no.
                 pay = new Gson().fromJson(resultInfo, PaynotifyBean.class);


                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    resultInfo = "支付成功";
                    getNotify(pay.getAlipay_trade_app_pay_response().getOut_trade_no());
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    if (TextUtils.equals(resultStatus, "6001")) {
                        resultInfo = "您取消了支付";
                    } else {
                        resultInfo = "支付失败";
                    }
                }
                ToastUtil.showShort(resultInfo);
            }
        }
    };
    @OnClick({R.id.tv_Pay, R.id.tv_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Pay:
                if (pay_type == PAY_TYPE.ALI_PAY) {
                    getAlipay(id);
                } else if (pay_type == PAY_TYPE.WECHAT_PAY){
                    getPayWechatPay(id);
                }else if (pay_type == PAY_TYPE.MYRBMY_PAY){
                    // A missing flag or any value other than "1" leads to the set-password dialog,
                    // which only saves a password and does not pay.
                    if (SpUtil.getString("has_pay_password").equals("1")) {
                        getPayMoney();
                    }else {
                        getChange();
                    }
                }


                break;
            case R.id.tv_line:
                // Needs payBean, which is set only after getPay_data succeeds; until then the tap
                // does nothing.
                if (payBean == null)
                    break;
                Intent intent = new Intent(getActivity(), RouteShowActivity.class);
                // Only the coordinates of the start and end districts are sent to the route
                // screen, packed in a DistrictBean.
                intent.putExtra("district_data", new DistrictBean(payBean.getStart_district().getLat(), payBean.getStart_district().getLng(),
                        payBean.getEnd_district().getLat(), payBean.getEnd_district().getLng()));
                startActivity(intent);
                break;
        }
    }
    private void getPayMoney() {
        // The password dialog is shown before its content view is set. The window is then replaced
        // with the custom layout. mPay is shared with getChange, so it always refers to the most
        // recently opened dialog.
        mPay = new AlertDialog.Builder(activity(), R.style.Dialog).show();
        // Clearing this flag lets the soft keyboard appear for the password field inside the
        // dialog window. It is cleared again after setContentView.
        mPay.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View view = LayoutInflater.from(activity()).inflate(
                R.layout.input_dialog_lyaout, null);
        mPay.getWindow().setContentView(view);
        mPay.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Not cancelable by back or outside taps; only the delete icon or a finished entry closes
        // it.
        mPay.setCancelable(false);
        PayPwdEditText payPwdEditText = view
                .findViewById(R.id.ppet);
        ImageView mImageView = view
                .findViewById(R.id.iv_delete);
        TextView mTextView = view.findViewById(R.id.tv_title);
        mTextView.setText("请输入支付密码");
        mImageView.setOnClickListener(v -> {
            mPay.dismiss();
        });
        payPwdEditText.initStyle(R.drawable.edit_num_bg_red, 6, 0.33f,
                R.color.color_222, R.color.color_222, 20);

        // Fires once the password field reports completion. The entered text is RSA-encrypted with
        // the embedded public key, sent with the order id to getWallet, and the dialog is closed
        // without waiting for the reply.
        payPwdEditText.setOnTextFinishListener(str -> {
            afterencrypt = RSAUtils.encryptByPublic(str, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtheSNdQUkRLoU1IBX9IiJ9VP9Dy/ENeAJho9k26lfBfl94TN6vrQFqkqLS7ZplkpmZs1GCyvGW41HaU14vVmVknUNa8OByEsC+7nbZ8r1irXvgtqZ7qBr1/tqGkB3yvlngSq4VUpMcXax/DeJ2Eyv7R88kRBWrKviraXHplycCfiVbla6zcSmyElaAzzOjtSfzux6w1sf6EwVpYlb3mODfVQr8889cRx4Ws3OqQpAC3kSf11mfyLGb7XJCg2HiuNiJg9e0qrBsQg7N0ffWonv9lOxRVgVYSn3Yp/EBRAX+O0vHucWxFOSelnNK1QkZyszUKag4BAnIIAA9H6sU6oLwIDAQAB");
            getWallet(id, afterencrypt);
            mPay.dismiss();
        });
        // Focus is requested 100 ms after setup instead of immediately.
        new Handler().postDelayed(() -> payPwdEditText.setFocus(), 100);


    }

    /**
     * Currently open password dialog, reassigned by getPayMoney and getChange and dismissed from
     * their listeners and callbacks.
     */
    AlertDialog mPay;

    private void getWallet(String id,String pay_password){
        // Pays from the wallet with the encrypted password. The server message is always toasted,
        // and only status 1 continues to getSuccess. No trade confirmation is needed on this
        // route.
        ObserverUtil.transform(MainActivity.service.getWallet(id,pay_password),this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
            @Override
            protected void a(BaseBean baseBean) {
                ToastUtil.showShort(baseBean.getMsg());
                if (baseBean.getStatus()==1){
                    getSuccess();
                }
            }
            @Override
            protected void a(ExceptionCause cause) {
                super.a(cause);
                ToolUtil.getToasts(getActivity(),cause.showMsg());
            }
        }));
    }
/**
 * Last WeChat prepay order. onMessageEvent reads its out_trade_no when the payment result arrives.
 */
WxBean wxBean;
    private void getPayWechatPay(String id) {
        // The request is skipped, with a toast, only when the client reports it is neither
        // installed nor supporting the API. If either check passes, the order is requested.
        if (!(api.isWXAppInstalled()||api.isWXAppSupportAPI())){
            ToastUtil.showShort("请您先安装微信客户端！");
            return;
        }
        ObserverUtil.transform(MainActivity.service.getPayWechatPay(id), this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<WxBean>>() {
            @Override
            protected void a(BaseSingleBean<WxBean> bean) {
                if (bean.getData() != null&&bean.getStatus()==1){
                    // Saved before the request is sent, so the out_trade_no is in place when the
                    // result event comes back.
                    wxBean=bean.getData();
                    Runnable payRunnable = () -> {
                            // Builds the payment request from the server's prepay data. The
                            // package value is fixed, and the other fields are copied one by one.
                            // sendReq then hands it to the WeChat app.
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            req.nonceStr = bean.getData().getNoncestr();
                            req.packageValue = "Sign=WXPay";
                            req.partnerId=bean.getData().getPartnerid();
                            req.sign=bean.getData().getSign();
                            req.prepayId=bean.getData().getPrepayid();
                            req.timeStamp=bean.getData().getTimestamp();
                            api.sendReq(req);
                    };
                    new Thread(payRunnable).start();
                }
            }

            @Override
            protected void a(ExceptionCause cause) {
                super.a(cause);
                ToolUtil.getToasts(getActivity(), cause.showMsg());
            }
        }));
    }
    private void getNotify(String id) {
        // Asks the backend to confirm a trade by its out trade number, shared by the Alipay and
        // WeChat routes. Status 1 leads to getSuccess, and the server message is toasted in every
        // reply.
        ObserverUtil.transform(MainActivity.service.getNotify(id),this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
            @Override
            protected void a(BaseBean baseBean) {
                if (baseBean.getStatus()==1){
                    getSuccess();
                }
                ToastUtil.showShort(baseBean.getMsg());
            }

            @Override
            protected void a(ExceptionCause cause) {
                super.a(cause);
                ToolUtil.getToasts(getActivity(), cause.showMsg());
            }
        }));
    }
    /**
     * Alipay result parsed in mHandler, kept so the success branch can read its trade number.
     */
    private PaynotifyBean pay;
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void getChange() {
        // Builds the same dialog as getPayMoney, but here the entered password becomes the new
        // wallet password rather than paying.
        mPay = new AlertDialog.Builder(activity(), R.style.Dialog).show();
        mPay.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View view = LayoutInflater.from(activity()).inflate(
                R.layout.input_dialog_lyaout, null);
        mPay.getWindow().setContentView(view);
        mPay.setCancelable(false);
        PayPwdEditText payPwdEditText = view
                .findViewById(R.id.ppet);
        ImageView mImageView = view
                .findViewById(R.id.iv_delete);
        TextView mTextView = view.findViewById(R.id.tv_title);
        mTextView.setText("请设置支付密码");
        // Closing this dialog also finishes the activity, unlike the password-entry dialog, which
        // only dismisses.
        mImageView.setOnClickListener(v -> {
            mPay.dismiss();
            getActivity().finish();
        });
        payPwdEditText.initStyle(R.drawable.edit_num_bg_red, 6, 0.33f,
                R.color.color_222, R.color.color_222, 20);
        payPwdEditText.setOnTextFinishListener(str -> {
            afterencrypt = RSAUtils.encryptByPublic(str, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtheSNdQUkRLoU1IBX9IiJ9VP9Dy/ENeAJho9k26lfBfl94TN6vrQFqkqLS7ZplkpmZs1GCyvGW41HaU14vVmVknUNa8OByEsC+7nbZ8r1irXvgtqZ7qBr1/tqGkB3yvlngSq4VUpMcXax/DeJ2Eyv7R88kRBWrKviraXHplycCfiVbla6zcSmyElaAzzOjtSfzux6w1sf6EwVpYlb3mODfVQr8889cRx4Ws3OqQpAC3kSf11mfyLGb7XJCg2HiuNiJg9e0qrBsQg7N0ffWonv9lOxRVgVYSn3Yp/EBRAX+O0vHucWxFOSelnNK1QkZyszUKag4BAnIIAA9H6sU6oLwIDAQAB");
            // Saves the encrypted password on the server. On status 1 the local flag is set to "1"
            // so the next pay tap goes to getPayMoney, and the dialog closes. On failure it stays
            // open for another try.
            ObserverUtil.transform(MainActivity.service.getPaypassword(afterencrypt),this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                @Override
                protected void a(BaseBean baseBean) {
                    if (baseBean.getStatus()==1){
                        SpUtil.putString("has_pay_password","1");
                        mPay.dismiss();
                    }
                    ToastUtil.showShort(baseBean.getMsg());
                }
                @Override
                protected void a(ExceptionCause cause) {
                    super.a(cause);
                    ToolUtil.getToasts(getActivity(), cause.showMsg());
                }
            }));
        });

        // As in getPayMoney, the password field gets focus 100 ms after the dialog is set up.
        new Handler().postDelayed(() -> payPwdEditText.setFocus(), 100);
    }
}
