/*
 * Tops up the user's wallet through Alipay or WeChat Pay and shows the current balance. initView
 * creates the WeChat API once, installs the payment-method listener, loads the balance and
 * registers with EventBus, which onDestroy undoes. A tap on tv_pay sends the entered amount to the
 * server to get an order for the selected method, then hands that order to the matching SDK. The
 * Alipay result returns through mHandler and the WeChat result through a WxPayEventBean event. On
 * success, both paths pass the trade number to getNotify, which closes the activity and posts
 * YueBean(true) when the server answers status 1.
 */
package com.branevex.branevex.ui.fragment.business;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.BalanceBean;
import com.branevex.branevex.bean.PaynotifyBean;
import com.branevex.branevex.bean.WxBean;
import com.branevex.branevex.bean.WxPayEventBean;
import com.branevex.branevex.bean.YueBean;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.utils.ClearEditText;
import com.branevex.branevex.utils.pay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeFragment extends BaseDefaultFragment {
    @BindView(R.id.cet_ClearEditText)
    ClearEditText cetClearEditText;
    @BindView(R.id.rb_aliPay)
    RadioButton rbAliPay;
    @BindView(R.id.rb_weiXin)
    RadioButton rbWeiXin;
    @BindView(R.id.rg_zhifu)
    RadioGroup rgZhifu;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    /**
     * Stays ALI_PAY until the radio group reports a change, so a tap before any selection pays
     * through Alipay.
     */
    private PAY_TYPE pay_type = PAY_TYPE.ALI_PAY;
    /**
     * The what value that marks Alipay result messages; handleMessage ignores every other value.
     */
    private final int SDK_ALI_PAY_FLAG = 0;
    /**
     * Created in initView, and getWechatPay calls into it, so initView must run before any WeChat
     * payment.
     */
    IWXAPI api;
    /**
     * Holds the last successful WeChat order; onMessageEvent reads its out_trade_no, so it must be
     * set before a success event arrives.
     */
    WxBean wxBean;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The null check lets a rebuilt view reuse the API object while this fragment instance
        // lives.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        getPay();
        getBalance();
        // Paired with the unregister in onDestroy. Until then this fragment receives
        // WxPayEventBean posts on the main thread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayEventBean wxPayEventBean) {
        // Only a successful event starts the server confirmation; a null or failed event is
        // dropped without a message.
        if (wxPayEventBean != null) {
            if (wxPayEventBean.isSuccess()) {
                getNotify(wxBean.getOut_trade_no());
            }
        }
    }

    @Override
    public String initHeadTitle() {
        return "充值";
    }

    private void getPay() {
        // Any checked id other than rb_aliPay selects WeChat. For example, -1 from a cleared group
        // gives WECHAT_PAY.
        rgZhifu.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_aliPay) {
                pay_type = PAY_TYPE.ALI_PAY;
            } else {
                pay_type = PAY_TYPE.WECHAT_PAY;
            }
        });
    }

    enum PAY_TYPE {
        ALI_PAY, WECHAT_PAY
    }

    private void getRechargeAlipay(String amt) {
        ObserverUtil.transform(MainActivity.service.getRechargeAlipay(amt), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean>() {
                    @Override
                    protected void a(BaseSingleBean baseSingleBean) {
                        // Both non-null data and status 1 are needed; otherwise nothing happens
                        // and no toast is shown.
                        if (baseSingleBean.getData() != null) {
                            if (baseSingleBean.getStatus() == 1) {
                                // The order string given to payV2 is the data's toString with its
                                // first six characters removed. payV2 waits for the user in the
                                // Alipay flow, so it runs on a new thread, and its result map is
                                // posted back to mHandler to be handled on the handler's thread.
                                Runnable payRunnable = () -> {
                                    PayTask alipay = new PayTask(getActivity());
                                    //调用支付接口，获取支付结果
                                    Map<String, String> result = alipay.payV2(baseSingleBean.getData().toString().substring(6), true);
                                    // Tags the SDK result map with SDK_ALI_PAY_FLAG so
                                    // handleMessage recognises it.
                                    Message msg = new Message();
                                    msg.what = SDK_ALI_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                };
                                // 必须异步调用
                                new Thread(payRunnable).start();
                            }
                        }

                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        super.a(cause);
                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                    }
                }));

    }

    private void getNotify(String out_trade_no) {
        ObserverUtil.transform(MainActivity.service.getRechargeNotify(out_trade_no), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void a(BaseBean baseBean) {
                        // Only status 1 closes the host activity and posts YueBean(true) for other
                        // subscribers; the server's message is toasted in every case.
                        if (baseBean.getStatus() == 1) {
                            getActivity().finish();
                            EventBus.getDefault().post(new YueBean(true));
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

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_ALI_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // The result JSON is parsed before the status is checked. On success, the trade
                // number for getNotify comes from its alipay_trade_app_pay_response.
                PaynotifyBean paynotifyBean = new Gson().fromJson(resultInfo, PaynotifyBean.class);
                // 判断resultStatus 为9000则代表支付成功
                String tips = "";
                // "9000" shows 支付成功 and starts getNotify, "6001" shows the cancel text, and any
                // other value, including null, shows 支付失败.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    tips = "支付成功";
                    getNotify(paynotifyBean.getAlipay_trade_app_pay_response().getOut_trade_no());
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    if ("6001".equals(resultStatus)) {
                        tips = "您取消了支付";
                    } else {
                        tips = "支付失败";
                    }
                }
                // Exactly one toast per handled result, whichever branch ran.
                ToastUtil.showShort(tips);
            }
        }
    };

    private void getWechatPay(String amt) {
        // Returns with the install prompt only when both checks report false; if either is true
        // the order request goes ahead.
        if (!(api.isWXAppInstalled() || api.isWXAppSupportAPI())) {
            ToastUtil.showShort("请您先安装微信客户端！");
            return;
        }
        ObserverUtil.transform(MainActivity.service.getWechatPay(amt), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<WxBean>>() {
                    @Override
                    protected void a(BaseSingleBean<WxBean> wxBeanBaseSingleBean) {
                        if (wxBeanBaseSingleBean.getData() != null) {
                            if (wxBeanBaseSingleBean.getStatus() == 1) {
                                // Saved before the SDK call so the later success event can find
                                // this order's out_trade_no.
                                wxBean = wxBeanBaseSingleBean.getData();
                                // Builds the request from the server-signed fields, with
                                // packageValue fixed to "Sign=WXPay" and the same app id that
                                // initView registered.
                                Runnable payRunnable = () -> {
                                    PayReq request = new PayReq();
                                    request.appId = "YOUR_WECHAT_APP_ID";
                                    request.nonceStr = wxBeanBaseSingleBean.getData().getNoncestr();
                                    request.packageValue = "Sign=WXPay";
                                    request.partnerId = wxBeanBaseSingleBean.getData().getPartnerid();
                                    request.sign = wxBeanBaseSingleBean.getData().getSign();
                                    request.prepayId = wxBeanBaseSingleBean.getData().getPrepayid();
                                    request.timeStamp = wxBeanBaseSingleBean.getData().getTimestamp();
                                    // sendReq only hands the request to WeChat; the outcome
                                    // arrives later as a WxPayEventBean, not here.
                                    api.sendReq(request);
                                };
                                // 必须异步调用
                                new Thread(payRunnable).start();
                            }
                        }
                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        super.a(cause);
                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                    }
                }));

    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_pay) {
            if (pay_type == PAY_TYPE.ALI_PAY) {
                // The entered text is sent to the server unchanged, with the same value used for
                // either method.
                getRechargeAlipay(EditTextUtil.getEditText(cetClearEditText));
            } else if (pay_type == PAY_TYPE.WECHAT_PAY) {
                getWechatPay(EditTextUtil.getEditText(cetClearEditText));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed fragment and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }


    private void getBalance() {
        ObserverUtil.transform(MainActivity.service.getBalance(), this)
                .subscribe(new SimpleObserver<BaseSingleBean<BalanceBean>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void a(BaseSingleBean<BalanceBean> balanceBeanBaseSingleBean) {
                        // The label changes only on status 1 with data. For example, a balance of
                        // 12.5 displays "钱包余额 ¥: 12.5".
                        if (balanceBeanBaseSingleBean.getStatus() == 1) {
                            if (balanceBeanBaseSingleBean.getData() != null) {
                                tv_recharge.setText("钱包余额 ¥: " + balanceBeanBaseSingleBean.getData().getBalance());
                            }
                        }
                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        super.a(cause);
                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                    }
                });


    }
}
