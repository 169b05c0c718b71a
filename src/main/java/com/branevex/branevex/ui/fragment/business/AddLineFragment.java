/*
 * Lets the user pick a departure and an arrival through StartActivity, swap them, and submit the
 * pair as a new line. Picks come back in onActivityResult under request codes 0 and 1 and are kept
 * as an address and a city code for each end. toggleCount tracks whether the shown order is
 * swapped, and both the add request and the result handler read it so the sent codes match what is
 * on screen. A status 1 answer posts LinesBean(true) on the default EventBus.
 */
package com.branevex.branevex.ui.fragment.business;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.LinesBean;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.ui.activity.business.StartActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加线路
 */


public class AddLineFragment extends BaseDefaultFragment {


    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.iv_toggle)
    ImageView ivToggle;

    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Odd means the stored start and end are shown in place, even means they are shown swapped; it
     * starts at 1.
     */
    private int toggleCount = 1;
    private String startAddress;
    private String endAddress;
    private String startcityCode;
    private String endcityCode;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_addline;
    }

    @Override
    public String initHeadTitle() {
        return "添加线路";
    }

    @OnClick({R.id.tv_depart, R.id.tv_arrive, R.id.iv_toggle, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_depart:
                //出发点
                startActivityForResult(new Intent(getActivity(), StartActivity.class), 0);
                break;
            case R.id.tv_arrive:
                //到达点
                startActivityForResult(new Intent(getActivity(), StartActivity.class), 1);
                break;
            case R.id.iv_toggle:
                //切换起点终点位置
                if (startAddress != null && endAddress != null) {
                    toggleCount++;
                    // Example: start A and end B with toggleCount 1; one tap makes it 2, so
                    // departure shows B and arrival shows A; a second tap makes it 3 and restores
                    // A to B.
                    if (toggleCount % 2 == 0) {
                        tvDepart.setText(endAddress);
                        tvArrive.setText(startAddress);
                    } else if (toggleCount % 2 == 1) {
                        tvDepart.setText(startAddress);
                        tvArrive.setText(endAddress);
                    }
                } else {
                    ToastUtil.showShort("请您先选择地址");
                }
                break;
            case R.id.tv_add:
                //确定添加
                if (toggleCount % 2 == 0) {
                    getLine(endcityCode, startcityCode);
                } else {
                    getLine(startcityCode, endcityCode);
                }
                break;
        }
    }

    private void getLine(String from_code, String to_code) {
        ObserverUtil.transform(MainActivity.service.getLine(from_code, to_code), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void a(BaseBean baseBean) {
                        if (baseBean.getStatus() == 1) {
                            EventBus.getDefault().post(new LinesBean(true));
                        }
                        // The host activity closes whatever the status, so a refused add also
                        // leaves this screen; only status 1 posts the LinesBean.
                        getActivity().finish();

                    }

                    @Override
                    protected void a(ExceptionCause exceptionCause) {
                        super.a(exceptionCause);
                        ToolUtil.getToasts(getActivity(), exceptionCause.showMsg());
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 fills the departure and 1 fills the arrival. StartActivity must return
        // "address" and "cityCode" extras. A null data leaves both unchanged. After a swap the
        // stored pair is swapped first, so it matches the fields shown before the pick lands.
        if (toggleCount % 2 == 0 && data != null) {
            // Example: A to B shown swapped as B to A with toggleCount 2, then a departure pick of
            // C. The stored pair becomes start B and end A with count 1, and the pick then sets
            // start C, so the screen shows C to A.
            String address = startAddress, cityCode = startcityCode;
            startAddress = endAddress;
            startcityCode = endcityCode;
            endAddress = address;
            endcityCode = cityCode;
            toggleCount = 1;
        }
        if (requestCode == 0 && data != null) {
            startAddress = data.getStringExtra("address");
            startcityCode = data.getStringExtra("cityCode");
            tvDepart.setText(startAddress);
        } else if (requestCode == 1 && data != null) {
            endAddress = data.getStringExtra("address");
            endcityCode = data.getStringExtra("cityCode");
            tvArrive.setText(endAddress);
        }
    }
}
