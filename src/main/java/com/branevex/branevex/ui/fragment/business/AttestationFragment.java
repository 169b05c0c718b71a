/*
 * Shows the user's real-name verification details: the avatar saved under "login_photo" or a
 * default icon, plus masked name, ID card, driver licence and vehicle licence numbers fetched by
 * getCertification. initView starts the request before loading the avatar. The four text fields
 * are filled only when the answer has status 1 and data, and the server's message is toasted in
 * every case.
 */
package com.branevex.branevex.ui.fragment.business;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.AttestationBean;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.utils.CircleImageView;

public class AttestationFragment extends BaseDefaultFragment {
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_attest)
    TextView tvAttest;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shengfen)
    TextView tvShengfen;
    @BindView(R.id.tv_jiashi)
    TextView tvJiashi;
    @BindView(R.id.tv_xingshi)
    TextView tvXingshi;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_attestation;
    }

    @Override
    public String initHeadTitle() {
        return "实名认证";
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        getCertification();
        //判断头像是否存在
        if (!SpUtil.getString("login_photo").equals("")) {
            Glide.with(this).load(SpUtil.getString("login_photo")).into(ivPhoto);
        } else {
            Glide.with(this).load(R.mipmap.icon_myphoto).into(ivPhoto);
        }

    }


    private void getCertification() {
        ObserverUtil.transform(MainActivity.service.getCertification(), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<AttestationBean>>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    protected void a(BaseSingleBean<AttestationBean> attestationBean) {
                      // Both checks must hold before data is read; with status 1 but null data the
                      // text views keep their layout text.
                      if(attestationBean.getStatus() == 1 && attestationBean.getData() != null){
                          tvName.setText("您的姓名:" + attestationBean.getData().getName_hidden());
                          tvShengfen.setText("身份证号:" + attestationBean.getData().getId_card_hidden());
                          // The two licence numbers come from the nested driver object under data
                          // rather than from data itself.
                          tvJiashi.setText("驾驶证号:" + attestationBean.getData().getDriver().getDriver_license_hidden());
                          tvXingshi.setText("行驶证号:"+ attestationBean.getData().getDriver().getTravel_license_hidden());
                      }
                        // Placed outside the check, so a message appears both when the fields are
                        // filled and when they are not.
                        ToastUtil.showShort(attestationBean.getMsg());
                    }
                    @Override
                    protected void a(ExceptionCause exceptionCause) {
                        super.a(exceptionCause);
                        // Calls super first, then toasts showMsg using the host activity as the
                        // context.
                        ToolUtil.getToasts(getActivity(), exceptionCause.showMsg());
                    }
                }));
    }
}
