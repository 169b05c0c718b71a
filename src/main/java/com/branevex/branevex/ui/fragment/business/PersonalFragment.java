/*
 * Shows a read-only profile for the user whose id arrives as the "userid" extra on the host
 * activity's intent. initView reads that id, makes the rating bar non-clickable and sends one
 * getUserOwner request. The response handler then fills the avatar, name, star rating,
 * registration time and two count fields. A failed request shows the cause's message as a toast.
 */
package com.branevex.branevex.ui.fragment.business;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.PersonaBean;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.utils.CircleImageView;
import com.branevex.branevex.utils.ratingbar.RatingBar;

public class PersonalFragment extends BaseDefaultFragment {

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.iv_circleImageView)
    CircleImageView ivCircleImageView;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    /**
     * Read once in initView. If the intent has no "userid" extra this is null, and null is what
     * gets sent to the server.
     */
    String userId;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        userId = getActivity().getIntent().getStringExtra("userid");
        // The bar only displays the fetched score on this screen, so clicks are turned off before
        // any data arrives.
        ratingBar.setClickable(false);
        getUserOwner(userId);

    }

    private void getUserOwner(String userId) {
        ObserverUtil.transform(MainActivity.service.getUserOwner(userId), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<PersonaBean>>() {
                    @Override
                    protected void a(BaseSingleBean<PersonaBean> personaBeanBaseSingleBean) {
                        // The views are filled only when status is 1 and data is present. Any
                        // other reply leaves the layout's initial values in place and shows no
                        // message.
                        if (personaBeanBaseSingleBean.getStatus() == 1&&personaBeanBaseSingleBean.getData()!=null) {

                            // An empty photo string loads the bundled icon_photo image instead, so
                            // the circle view never stays blank after a successful reply.
                            if (!personaBeanBaseSingleBean.getData().getPhoto().equals("")) {
                                Glide.with(PersonalFragment.this.getActivity()).load(personaBeanBaseSingleBean.getData().getPhoto()).into(ivCircleImageView);
                            }else {
                                Glide.with(PersonalFragment.this.getActivity()).load(R.mipmap.icon_photo).into(ivCircleImageView);
                            }
                            tvUsername.setText(personaBeanBaseSingleBean.getData().getName());
                            ratingBar.setStar(personaBeanBaseSingleBean.getData().getComplex_star());
                            tvDate.setText(personaBeanBaseSingleBean.getData().getRegister_time());
                            tvNumber.setText(personaBeanBaseSingleBean.getData().getFreight_num());
                            tvDeal.setText(personaBeanBaseSingleBean.getData().getClinch_order_num());
                        }
                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        super.a(cause);
                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                    }
                }));
    }

    @Override
    public String initHeadTitle() {
        return "个人信息";
    }
}
