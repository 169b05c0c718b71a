/*
 * Shows one freight order's details, loaded by the id in the host activity's intent, and offers
 * the actions that fit the order's state. initView starts a high-accuracy location client whose
 * listener fills latitude, longitude and cityName for later map navigation. It then builds the
 * header menu and the row adapter and requests the details. A response with status 1 stores
 * detailsBean, fills the text views and picks which action buttons to show from show_hidden_info,
 * status and the payment and assessment flags. The click handlers and the collect menu entry then
 * read detailsBean and orderId to call, chat, view the route, evaluate, pay, cancel or confirm
 * completion, and the last two make further service calls that adjust the views on success.
 */
package com.branevex.branevex.ui.fragment.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.Glide;
import com.gudu.micoe.applibrary.adapter.recycler.OnDefaultClickListener;
import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.DrawableUtil;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.luck.picture.lib.permissions.RxPermissions;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.DistrictBean;
import com.branevex.branevex.bean.StartBean;
import com.branevex.branevex.holder.DetailsHolder;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.base.BaseRecyclerAdapter;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.ui.activity.business.CallActivity;
import com.branevex.branevex.ui.activity.business.EvaluationActivity;
import com.branevex.branevex.ui.activity.business.PayActivity;
import com.branevex.branevex.ui.activity.business.PersonalActivity;
import com.branevex.branevex.ui.activity.business.RouteShowActivity;
import com.branevex.branevex.utils.CircleImageView;
import com.branevex.branevex.utils.DialogUtils;
import com.branevex.branevex.utils.pop.PopMenuMore;
import com.branevex.branevex.utils.pop.PopMenuMoreItem;
import com.netease.nim.uikit.nim.custom.CommodityActivity;
import com.netease.nim.uikit.nim.custom.DetailsBean;
import com.netease.nim.uikit.nim.session.SessionHelper;

import java.net.URISyntaxException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DetailsFragment extends BaseDefaultFragment {
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.tv_addressdepart)
    TextView tvAddressdepart;
    @BindView(R.id.tv_addressarrive)
    TextView tvAddressarrive;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.ll_alltransport)
    LinearLayout llAlltransport;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_accomplish)
    TextView tvAccomplish;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_transport)
    LinearLayout llTransport;
    @BindView(R.id.ll_explaintype)
    LinearLayout ll_explaintype;
    @BindView(R.id.tv_explaintype)
    TextView tvExplaintype;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    /**
     * Read from the host intent's "id" extra in initView. It is passed to the detail load, to
     * cancel and complete, and to the evaluation and pay screens.
     */
    String orderId;
    /**
     * Request code for the evaluation screen, matched again in onActivityResult.
     */
    private static final int USER_SEARCH0 = 0;
    private static final int USER_SEARCH1 = 1;
    /**
     * 辅助类
     */
    DialogUtils dialogUtils;
    /**
     * Rows come from the details list and are bound through DetailsHolder with the item_details
     * layout. Each successful load replaces its contents with clearAdd.
     */
    BaseRecyclerAdapter<DetailsBean.ListBean> mDetailsAdapter;
    /**
     * Stays null until a load returns non-null data with status 1. Every onViewClicked branch
     * except tv_accomplish reads it directly, so those taps rely on that load having succeeded.
     */
    DetailsBean detailsBean;
    /**
     * Built from the host activity in initView and used only to request CALL_PHONE just before
     * dialing.
     */
    RxPermissions mPermissions;
    /**
     * 弹出界面
     */
    private PopMenuMore mMenu;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_details;
    }

    @Override
    public String initHeadTitle() {
        return "详情";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getLocation();
        orderId = getActivity().getIntent().getStringExtra("id");
        mPermissions = new RxPermissions(getActivity());
        // The right header slot gets the "more" icon and the text "更多"; clickHeadView opens the
        // menu when it is tapped.
        setRightShow(DrawableUtil.getResId(R.mipmap.icon_more));
        ((TextView) view.findViewById(R.id.head_rig_word)).setText("更多");
        initMenu();
        mDetailsAdapter = new BaseRecyclerAdapter<>(R.layout.item_details, DetailsHolder.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mDetailsAdapter);
        // Only its getCallOwner and getCallInfo methods are used, both from the call dialogs'
        // confirm buttons.
        callActivity = new CallActivity();
        getOrderRead(orderId);
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Written by the location listener on a successful fix and read when the navigation route URI
     * is built.
     */
    double longitude;
    double latitude;
    String cityName;

    private void getLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // AMap takes the interval in milliseconds, so this asks for a fresh fix about every 100
        // seconds while the fragment lives.
        mLocationOption.setInterval(100000);
        //设置定位回调监听
        mlocationClient.setLocationListener(aMapLocation -> {
            // A null location shows the GPS toast. A non-null one with a non-zero error code is
            // ignored, so the last good coordinates stay in place.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    // Province and city are joined with no separator and later sent as the route's
                    // start name.
                    cityName = aMapLocation.getProvince() + aMapLocation.getCity();
                }
            } else {
                ToastUtil.showShort("获取当前位置失败,请检查是否打开GPS");
            }
        });
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Only head_rig is handled: the one-item menu drops down under the tapped header view. Other
     * header ids get just the base handling.
     */
    @Override
    public void clickHeadView(View view) {
        super.clickHeadView(view);
        switch (view.getId()) {
            case R.id.head_rig:
                mMenu.showAsDropDown(view);
                break;
        }
    }

    CallActivity callActivity;

    /**
     * USER_SEARCH0 is the request code used to launch the evaluation screen. When that screen
     * returns a "data" extra equal to "success", the whole action area is hidden so the evaluate
     * button cannot be pressed again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == USER_SEARCH0 && data != null) {
            if (data.getStringExtra("data").equals("success")) {
                llAlltransport.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the periodic updates started in initView once the fragment is destroyed, and
        // releases the client and its listener (onDestroy stops it first); a fragment destroyed
        // before its view was made has none.
        if (mlocationClient != null)
            mlocationClient.onDestroy();
    }

    /**
     * 顶部菜单
     */
    private void initMenu() {
        // The menu holds a single item with id 1, "收藏货源". The selection switch routes that id to
        // getFreightCollect, and any other id does nothing.
        mMenu = new PopMenuMore(getActivity());
        mMenu.setBackground();
        ArrayList<PopMenuMoreItem> items = new ArrayList<>();
        items.add(new PopMenuMoreItem(1, R.mipmap.icon_collect, "收藏货源"));
        mMenu.addItems(items);
        mMenu.setOnItemSelectedListener((view, item, position) -> {
            switch (item.id) {
                case 1: {
                    getFreightCollect();
                    break;
                }
            }
        });
    }

    /**
     * 收藏货源
     */
    private void getFreightCollect() {
        // Uses detailsBean's id, so it depends on the detail load having succeeded first; until
        // then the menu entry does nothing.
        if (detailsBean == null)
            return;
        // The override taking BaseBean shows the server's message whatever its status. The
        // override taking ExceptionCause runs the base handling first and then toasts the cause's
        // message.
        ObserverUtil.transform(MainActivity.service.getFreightCollect(detailsBean.getId()), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void a(BaseBean baseBean) {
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
     * 查看货源详情
     */
    private void getOrderRead(String id) {
        // The handler stops at once when the data is null, and it only touches the views when the
        // status is 1. Any other status leaves the screen as laid out. When show_hidden_info is
        // neither 0 nor 1, the action area keeps its layout visibility.
        ObserverUtil.transform(MainActivity.service.getFreightRead(id), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<DetailsBean>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void a(BaseSingleBean<DetailsBean> detailsBeanBaseSingleBean) {
                        if (detailsBeanBaseSingleBean.getData() == null)
                            return;
                        if (detailsBeanBaseSingleBean.getStatus() == 1) {
                            // The list rows are replaced before detailsBean is set, so the adapter
                            // and the stored bean come from the same response.
                            mDetailsAdapter.clearAdd(detailsBeanBaseSingleBean.getData().getList());
                            detailsBean = detailsBeanBaseSingleBean.getData();
                            // A non-empty photo URL is loaded into the round image. An empty one
                            // shows the bundled icon_photo instead.
                            if (!detailsBeanBaseSingleBean.getData().getUser().getPhoto().equals(""))
                                Glide.with(DetailsFragment.this.getActivity()).load(detailsBeanBaseSingleBean.getData().getUser().getPhoto()).into(ivPhoto);
                            else
                                Glide.with(context()).load(R.mipmap.icon_photo).into(ivPhoto);
                            tvUsername.setText(detailsBeanBaseSingleBean.getData().getUser().getName());
                            tvType.setText(detailsBeanBaseSingleBean.getData().getUse_type_text());
                            tvDepart.setText(detailsBeanBaseSingleBean.getData().getStart_city_name());
                            tvArrive.setText(detailsBeanBaseSingleBean.getData().getEnd_city_name());
                            tvAddressdepart.setText(detailsBeanBaseSingleBean.getData().getStart_district().getName());
                            tvAddressarrive.setText(detailsBeanBaseSingleBean.getData().getEnd_district().getName());
                            // A mileage of 12, for example, gives "里程12KM".
                            tvDistance.setText("里程" + detailsBeanBaseSingleBean.getData().getMileage() + "KM");
                            // A null order number hides the row entirely rather than showing an
                            // empty label.
                            if (detailsBeanBaseSingleBean.getData().getOrder_number() != null)
                                tvOrder.setText("运单编号:" + detailsBeanBaseSingleBean.getData().getOrder_number());
                            else
                                tvOrder.setVisibility(View.GONE);

                            tvPaymoney.setText(detailsBeanBaseSingleBean.getData().getMoney_status());
                            tvPaytime.setText(detailsBeanBaseSingleBean.getData().getInfo_cost_pay_time());

                            // With show_hidden_info 1 the status picks the buttons. Status 0 (in
                            // progress) and 6 (rejected) show cancel and accomplish. Status 1
                            // shows only the evaluate button, and only while the driver is not yet
                            // assessed. Statuses 2, 3 and 5 hide the action area. Any other status
                            // leaves the views unchanged.
                            if (detailsBeanBaseSingleBean.getData().getShow_hidden_info() == 1) {
                                switch (detailsBeanBaseSingleBean.getData().getStatus()) {
                                    case 0://进行中
                                        llAlltransport.setVisibility(View.VISIBLE);
                                        llTransport.setVisibility(View.VISIBLE);
                                        tvCancel.setVisibility(View.VISIBLE);
                                        tvAccomplish.setVisibility(View.VISIBLE);
                                        tvExplaintype.setText("您的运单正在运输中");
                                        break;
                                    case 1://已完成
                                        // tvEvaluate serves as both the evaluate and the pay
                                        // button. onViewClicked tells them apart by
                                        // show_hidden_info, not by the label set here.
                                        if (detailsBeanBaseSingleBean.getData().getIs_assess_driver() == 0) {
                                            llAlltransport.setVisibility(View.VISIBLE);
                                            tvEvaluate.setVisibility(View.VISIBLE);
                                            tvEvaluate.setText("去评价");
                                        } else {
                                            llAlltransport.setVisibility(View.GONE);
                                        }
                                        tvExplaintype.setText("您的运单已运输完成");
                                        break;
                                    case 2://已取消
                                        llAlltransport.setVisibility(View.GONE);
                                        tvExplaintype.setText("您的运单已取消");
                                        break;
                                    case 5://待取消
                                        llAlltransport.setVisibility(View.GONE);
                                        tvExplaintype.setText("等待对方同意取消");
                                        break;
                                    // Status 3 shows the same completed text as status 1 but hides
                                    // all actions, with no evaluate branch.
                                    case 3:
                                        llAlltransport.setVisibility(View.GONE);
                                        tvExplaintype.setText("您的运单已运输完成");
                                        break;
                                    case 6://已拒绝
                                        llAlltransport.setVisibility(View.VISIBLE);
                                        llTransport.setVisibility(View.VISIBLE);
                                        tvCancel.setVisibility(View.VISIBLE);
                                        tvAccomplish.setVisibility(View.VISIBLE);
                                        tvExplaintype.setText("运单已被拒绝");
                                        break;
                                }
                            } else if (detailsBeanBaseSingleBean.getData().getShow_hidden_info() == 0) {
                                //0无需支付 1需要支付
                                if (detailsBeanBaseSingleBean.getData().getInfo_cost_type() == 0) {
                                    llAlltransport.setVisibility(View.GONE);
                                    ll_explaintype.setVisibility(View.GONE);
                                } else {
                                    // A non-zero info_cost_type turns tvEvaluate into "支付信息费".
                                    // Because show_hidden_info is 0 here, its tap opens
                                    // PayActivity.
                                    llAlltransport.setVisibility(View.VISIBLE);
                                    ll_explaintype.setVisibility(View.GONE);
                                    tvEvaluate.setVisibility(View.VISIBLE);
                                    tvEvaluate.setText("支付信息费");
                                }
                            }
                            // The listener is set again on every successful load and only reacts
                            // to taps on a row's ll_content. Row type "phone" opens a call dialog,
                            // "map" opens AMap navigation, and any other type is ignored.
                            mDetailsAdapter.setClickListener(new OnDefaultClickListener<DetailsBean.ListBean>() {
                                @Override
                                public void onClick(View v, View view, DetailsBean.ListBean bean, int position) {
                                    if (view.getId() == R.id.ll_content) {
                                        if (bean.getType().equals("phone")) {
                                            // The dialog goes into the shared dialogUtils field so
                                            // its own button lambdas can dismiss it. Building
                                            // another dialog later overwrites the field.
                                            dialogUtils = new DialogUtils(getActivity()).builder()
                                                    .setSubTitle(bean.getPhone(), getResources().getColor(R.color.sd_color_black))
                                                    .setCancelable(false)
                                                    .setNegativeButton("取消", view1 -> dialogUtils.dismiss())
                                                    .setPositiveButton("呼叫", getResources().getColor(R.color.color_0D4FC7),
                                                            view1 -> {
                                                                // The call is recorded with the row's phone and
                                                                // value before the permission prompt. Dialing only
                                                                // happens if CALL_PHONE is granted, and the dialog
                                                                // closes right away without waiting for that answer.
                                                                callActivity.getCallOwner(bean.getPhone(), bean.getValue());
                                                                mPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                                                    if (granted) {
                                                                        EditTextUtil.getCallPhone(getActivity(), bean.getPhone());
                                                                    }
                                                                });
                                                                dialogUtils.dismiss();
                                                            });
                                            dialogUtils.show();
                                        } else if (bean.getType().equals("map")) {
                                            // Intent.getIntent parses the URI string. A
                                            // URISyntaxException is caught and printed, and then
                                            // nothing is launched.
                                            Intent intent = null;
                                            try {
                                                // Start coordinates and name come from the last
                                                // location fix. Before any fix they are 0.0, 0.0 and
                                                // null. The destination is the row's coordinate and
                                                // value. Both names are encoded for the query.
                                                intent = Intent.getIntent("androidamap://route?sourceApplication=softname&" +
                                                        "slat=" + latitude + "&slon=" + longitude + "&sname=" + Uri.encode(cityName) + "&" +
                                                        "dlat=" + bean.getCoord().getLat() + "&dlon=" + bean.getCoord().getLng() + "&dname=" + Uri.encode(bean.getValue()) + "&dev=0&m=0&t=0");
                                                // The route intent is only started when the AMap app
                                                // package is present; otherwise a toast asks the
                                                // user to install it.
                                                if (isInstallByread("com.autonavi.minimap")) {
                                                    startActivity(intent);
                                                } else {
                                                    ToastUtil.showShort("请您先安装高德地图客户端");
                                                }
                                            } catch (URISyntaxException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        super.a(cause);
                        // Only the server message "不存在的记录" is treated as a deleted source: it
                        // shows "货源已删除" and closes the host activity. Other errors get the base
                        // handling only.
                        if ("不存在的记录".equals(cause.showMsg())) {
                            ToastUtil.showShort("货源已删除");
                            getActivity().finish();
                        }
                    }
                }));
    }

    /**
     * 判断 用户是否安装高德地图
     */
    final boolean isInstallByread(String packageName) {
        // Asks the package manager, which knows the package whether or not its data directory can
        // be seen.
        try {
            // Flags 0 asks for no extra details. Only whether the lookup throws matters.
            getActivity().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 取消订单
     */
    private void getOrderClose(String id) {
        // On status 1 the action area stays visible with text saying the other side must agree to
        // cancel. The server message is toasted whatever the status, and errors toast the cause's
        // message after the base handling.
        ObserverUtil.transform(MainActivity.service.getOrderClose(id), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void a(BaseBean baseBean) {
                        if (baseBean.getStatus() == 1) {
                            llAlltransport.setVisibility(View.VISIBLE);
                            tvExplaintype.setText("等待对方取消运单");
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
     * Confirms the order has arrived. On status 1 it posts StartBean(false) on the default
     * EventBus for other subscribers, shows the waiting text and hides the actions so the order is
     * not submitted twice. The message is toasted whatever the status.
     */
    private void getOrderComplete(String id) {
        ObserverUtil.transform(MainActivity.service.getOrderComplete(id), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void a(BaseBean baseBean) {
                        if (baseBean.getStatus() == 1) {
                            EventBus.getDefault().post(new StartBean(false));
                            tvExplaintype.setText("您的运单已提交,等待对方确认");
                            llAlltransport.setVisibility(View.GONE);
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
     * ButterKnife binds these seven views to this handler.
     */
    @OnClick({R.id.tv_accomplish, R.id.tv_cancel, R.id.tv_evaluate, R.id.tv_chat,
            R.id.tv_phone, R.id.tv_line, R.id.ll_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_photo:
                // Opens the owner's profile, passing the user id under "userid".
                Intent intent = new Intent(getActivity(), PersonalActivity.class);
                intent.putExtra("userid", detailsBean.getUser().getId());
                startActivity(intent);
                break;
            case R.id.tv_line:
                Intent intent1 = new Intent(getActivity(), RouteShowActivity.class);
                // DistrictBean takes start lat, start lng, end lat and end lng in that order, and
                // is passed to the route screen as "district_data".
                intent1.putExtra("district_data", new DistrictBean(detailsBean.getStart_district().getLat(),
                        detailsBean.getStart_district().getLng(), detailsBean.getEnd_district().getLat(), detailsBean.getEnd_district().getLng()));
                startActivity(intent1);
                break;
            case R.id.tv_phone:
                dialogUtils = new DialogUtils(getActivity()).builder()
                        .setSubTitle(detailsBean.getUser().getPhone(), getResources().getColor(R.color.sd_color_black))
                        .setCancelable(false)
                        .setNegativeButton("取消", view1 -> dialogUtils.dismiss())
                        .setPositiveButton("呼叫", getResources().getColor(R.color.color_0D4FC7),
                                view1 -> {
                                    // The same pattern as the row call: record the call with the
                                    // owner's user id, ask for CALL_PHONE, dial the owner's phone
                                    // only if granted, and close the dialog immediately.
                                    callActivity.getCallInfo(detailsBean.getUser().getId());
                                    mPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                        if (granted) {
                                            EditTextUtil.getCallPhone(getActivity(), detailsBean.getUser().getPhone());
                                        }
                                    });
                                    dialogUtils.dismiss();
                                });
                dialogUtils.show();
                break;
            case R.id.tv_evaluate:
                // With show_hidden_info 1, the evaluation screen opens for a result under
                // USER_SEARCH0, so onActivityResult can hide the actions. Otherwise the pay screen
                // gets the order id, the info cost and "name" = "Details", and the host activity
                // finishes, so the user does not come back to this screen after paying.
                if (detailsBean.getShow_hidden_info() == 1) {
                    Intent intent11 = new Intent(getActivity(), EvaluationActivity.class);
                    intent11.putExtra("id", orderId);
                    intent11.putExtra("order_number", detailsBean.getOrder_number());
                    startActivityForResult(intent11, USER_SEARCH0);
                } else {
                    Intent intent2 = new Intent(getActivity(), PayActivity.class);
                    intent2.putExtra("id", orderId);
                    intent2.putExtra("money", detailsBean.getInfo_cost());
                    intent2.putExtra("name", "Details");
                    startActivity(intent2);
                    getActivity().finish();
                }
                break;
            case R.id.tv_chat:
                Bundle extras = new Bundle();
                // putSerializable needs DetailsBean to be Serializable. The chat screen gets the
                // whole bean under "data" and opens a P2P session with the owner's accid.
                extras.putSerializable("data", detailsBean);
                CommodityActivity.start(getActivity(), detailsBean.getUser().getAccid(),
                        SessionHelper.getMyP2pCustomization(), extras);
                break;
            case R.id.tv_cancel:
                // is_close_time_exceed picks the warning text: 0 warns that a 10% fee applies
                // within 3 hours, and any other value warns that there is no refund. Both confirm
                // buttons call getOrderClose with orderId in the same way.
                if (detailsBean.getIs_close_time_exceed() == 0) {
                    dialogUtils = new DialogUtils(getActivity()).builder()
                            .setTitle("温馨提示", getResources().getColor(R.color.sd_color_black))
                            .setSubTitle(" 此运单未超过3小时,如果取消运单,将收取10%的费用,是否确认取消运单？")
                            .setCancelable(false)
                            .setNegativeButton("取消", view1 -> dialogUtils.dismiss())
                            .setPositiveButton("确定", getResources().getColor(R.color.color_0D4FC7),
                                    view1 -> {
                                        getOrderClose(orderId);
                                        dialogUtils.dismiss();
                                    });
                    dialogUtils.show();
                } else {
                    dialogUtils = new DialogUtils(getActivity()).builder()
                            .setTitle("温馨提示", getResources().getColor(R.color.sd_color_black))
                            .setSubTitle("此运单已超过3小时,如果取消运单,将无法退款,是否确认取消运单？")
                            .setCancelable(false)
                            .setNegativeButton("取消", view1 -> dialogUtils.dismiss())
                            .setPositiveButton("确定", getResources().getColor(R.color.color_0D4FC7),
                                    view1 -> {
                                        getOrderClose(orderId);
                                        dialogUtils.dismiss();
                                    });
                    dialogUtils.show();
                }

                break;
            case R.id.tv_accomplish:
                // Confirming arrival calls getOrderComplete with orderId. This branch does not
                // read detailsBean, so it works even before the details have loaded.
                dialogUtils = new DialogUtils(getActivity()).builder()
                        .setGravity(Gravity.CENTER).setSubTitle("是否确认此运输已到达目的地?")
                        .setCancelable(false)
                        .setNegativeButton("取消", view1 -> dialogUtils.dismiss())
                        .setPositiveButton("确定", getResources().getColor(R.color.color_0D4FC7),
                                view1 -> {
                                    getOrderComplete(orderId);
                                    dialogUtils.dismiss();
                                });
                dialogUtils.show();
                break;

        }
    }

}
