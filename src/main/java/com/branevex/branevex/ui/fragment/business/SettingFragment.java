/*
 * Builds the system settings screen. It shows a masked phone number and the local cache size,
 * mirrors the stored "login_complex_star" flag in a switch, and opens the phone and password
 * change screens. Toggling the switch sends "1" or "0" to the server, and the stored flag changes
 * only when the reply confirms it. Clearing the cache and logging out each go through a
 * confirmation dialog held in dialogUtils. Cache clearing runs on a worker thread that signals
 * handler to refresh the size label. Logout calls the logout endpoint, then posts the stored regid
 * and returns to the login screen.
 */
package com.branevex.branevex.ui.fragment.business;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.gudu.micoe.applibrary.utils.SwitchButton;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.engine.RetrofitFactory;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.service.BusinessService;
import com.branevex.branevex.service.LoginService;
import com.branevex.branevex.ui.activity.login.ChangePasswordActivity;
import com.branevex.branevex.ui.activity.login.ChangePhoneActivity;
import com.branevex.branevex.ui.activity.login.LoginActivity;
import com.branevex.branevex.utils.CacheDataManager;
import com.branevex.branevex.utils.DialogUtils;

public class SettingFragment extends BaseDefaultFragment {

    @BindView(R.id.s_switch)
    SwitchButton sSwitch;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_loca)
    TextView tvLoca;
    @BindView(R.id.ll_loca)
    LinearLayout llLoca;
    /**
     * Shared by both dialogs. The button lambdas read this field when clicked, so dismiss acts on
     * the dialog built most recently.
     */
    private DialogUtils dialogUtils;
    @Override
    public int getResLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public String initHeadTitle() {
        return "系统设置";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Keeps characters 0–2 and 7–10 with four asterisks between them, e.g. "13812345678"
        // becomes "138****5678". The stored phone must be at least 11 characters long, or
        // substring throws StringIndexOutOfBoundsException.
        tvPhone.setText(SpUtil.getString("phone").substring(0, 3) + "****" + SpUtil.getString("phone").substring(7, 11));
        // If the cache size cannot be measured, the exception is only logged and the label keeps
        // its layout text.
        try {
            tvLoca.setText(CacheDataManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only "1" or "0" set the switch; any other stored value leaves it in its default state.
        // This runs before the listener is attached, so setting the initial state sends no
        // request.
        if (SpUtil.getString("login_complex_star").equals("1")) {
            sSwitch.setChecked(true);
        }else if (SpUtil.getString("login_complex_star").equals("0")) {
            sSwitch.setChecked(false);
        }
        // Each user toggle sends a request. The switch is not moved back here; only the stored
        // flag depends on the reply.
        sSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                getLocation("1");
            } else {
                getLocation("0");
            }
        });
    }

    /**
     * Stores "1" or "0" only when status is 1 and the message equals one of the two exact texts. A
     * successful reply with any other message leaves the flag unchanged. Every reply's message is
     * shown as a toast.
     */
    private void getLocation(String value) {
        ObserverUtil.transform(MainActivity.service.getLocation(value), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void a(BaseBean bean) {
                        if (bean.getStatus() == 1) {
                            if (bean.getMsg().equals("开启定位成功")) {
                                SpUtil.putString("login_complex_star", "1");
                            }else if (bean.getMsg().equals("关闭定位成功")){
                                SpUtil.putString("login_complex_star", "0");
                            }
                        }
                        ToastUtil.showShort(bean.getMsg());
                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        super.a(cause);
                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                    }
                }));
    }

    /**
     * Receives clicks from the four views that the generated binding wires to this method,
     * switching on the clicked view's id.
     */
    @OnClick({R.id.ll_phone, R.id.ll_password, R.id.tv_logout,R.id.ll_loca})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_loca:
                // Confirming starts the clear on a worker thread and closes the dialog at once.
                // The label is updated later by handler, not here.
                dialogUtils = new DialogUtils(getActivity()).builder().setTitle("温馨提示", getResources().getColor(
                        R.color.sd_color_black)).setSubTitle("是否确认清除本地缓存？").setCancelable(false)
                        .setNegativeButton("取消", view1 -> dialogUtils.dismiss())
                        .setPositiveButton("确认", getResources().getColor(R.color.color_0D4FC7), v -> {
                    // Keeps clearAllCache and the 2-second sleep in clearCache off the UI thread.
                    new Thread(new clearCache()).start();
                            dialogUtils.dismiss();
                        });
                dialogUtils.show();
                break;
            case R.id.ll_phone:
                startActivity(new Intent(getActivity(), ChangePhoneActivity.class));
                break;
            case R.id.ll_password:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case R.id.tv_logout:
                // Same dialog pattern as the cache prompt; confirming calls getLogout and closes
                // the dialog without waiting for the reply.
                dialogUtils = new DialogUtils(getActivity()).builder().setTitle("温馨提示", getResources().getColor(
                        R.color.sd_color_black)).setSubTitle("是否退出当前账号?").setCancelable(false)
                        .setNegativeButton("取消", view1 -> dialogUtils.dismiss())
                        .setPositiveButton("确认", getResources().getColor(R.color.color_0D4FC7), v -> {
                    getLogout();
                            dialogUtils.dismiss();
                        });
                dialogUtils.show();
                break;
        }
    }

    /**
     * 退出
     */
    private void getLogout() {
        // Only on status 1 does it clear is_login, post the regid, open the login screen and
        // finish the host activity. The regid request is not awaited before finishing.
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance("https://app.driverhub.example/driver/")
                .create(LoginService.class).getLogout(), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void a(BaseBean bean) {
                        if (bean.getStatus() == 1) {
                            SpUtil.putBoolean("is_login", false);
                            getClientId();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                        // The server message is shown whatever the status.
                        ToastUtil.showShort(bean.getMsg());
                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        super.a(cause);
                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                    }
                }));
    }

    /**
     * 提交本机regid
     */
    private void getClientId() {
        // Sends the regid stored in SpUtil. A successful reply is ignored; only a failure shows a
        // toast.
        ObserverUtil.transform(RetrofitFactory.newRetrofitInstance("https://app.driverhub.example/driver/")
                .create(BusinessService.class).getClientId(SpUtil.getString("regid")), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void a(BaseBean bean) {

                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        super.a(cause);
                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                    }
                }));
    }

    /**
     * Clears the cache, waits 2000 ms, then measures again. It signals handler only when the new
     * size text starts with "0", so any other leftover size produces no toast and no label update.
     * Exceptions are caught and dropped without any message.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(getActivity());
                Thread.sleep(2000);
                String cacheSize = CacheDataManager.getTotalCacheSize(getActivity());
                if (cacheSize.startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * Created with the no-argument Handler, so it is bound to the Looper of the thread that builds
     * the fragment. handleMessage therefore runs there and can update tvLoca, which the worker
     * thread in clearCache does not touch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what 0, sent by clearCache, is handled; it shows the done toast and
                // re-reads the cache size into the label.
                case 0:
                    ToastUtil.showShort("清理完成");
                    try {
                        tvLoca.setText(CacheDataManager.getTotalCacheSize(getActivity()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
