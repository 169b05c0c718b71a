/*
 * Shows a paged list of freight offers from the server, sorted either by newest or by distance
 * from the device, and optionally narrowed by a vehicle type picked in CarTypeActivity. initView
 * starts a one-shot location fix, wires pull-to-refresh and load-more to getFreight, and builds
 * the two-item sort popup. Three fields drive every request: clickposition holds the sort choice,
 * carTypeBean the vehicle filter, and lat and lng the coordinates. Each reply fills the adapter,
 * and its onEnd moves loadpage, the page that the next load-more sends. A refresh, a new sort
 * choice, a returned vehicle type and the tab becoming visible all restart from page 1.
 */
package com.branevex.branevex.ui.fragment.business.tab;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gudu.micoe.applibrary.adapter.recycler.OnDefaultClickListener;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.CarTypeBean;
import com.branevex.branevex.bean.CargoBean;
import com.branevex.branevex.bean.CommodityBean;
import com.branevex.branevex.holder.CommodityHolder;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.base.BaseRecyclerAdapter;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.ui.activity.business.CarTypeActivity;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.PersonalActivity;
import com.branevex.branevex.ui.fragment.business.CarTypeFragment;
import com.branevex.branevex.utils.PopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives location fixes itself, as the AMapLocationListener that location() registers on the
 * client.
 */
public class CommodityTabFragment extends BaseDefaultFragment implements AMapLocationListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.cb_comm)
    CheckBox cbComm;
    @BindView(R.id.ll_comm)
    LinearLayout llComm;

    @BindView(R.id.cb_merchant)
    CheckBox cbMerchant;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    //供应没有
    @BindView(R.id.ll_supply)
    LinearLayout ll_supply;

    @BindView(R.id.ll_stay_visit_selsect)
    LinearLayout llStayVisitSelsect;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Owns the sort popup; initView creates it before the checkbox listener that uses it is set.
     */
    private PopUtils mPopUtils;
    /**
     * The two sort options; the index of the selected one equals clickposition, and the picker
     * keeps exactly one of them selected.
     */
    List<CargoBean> filterItems = new ArrayList<>();
    private BaseRecyclerAdapter<CommodityBean.ListBean> mActivityAdapter;
    /**
     * Index of the chosen sort option: 0 sends sort_type "new" with empty coordinates, and 1 sends
     * "distance" with lat and lng.
     */
    private int clickposition = 0;
    /**
     * Both stay 0.0 until a successful location callback; until then a refresh in distance sort
     * asks for GPS instead of sending a request.
     */
    private double lat, lng;//纬度 经度
    /**
     * Page number for the next load-more; refresh and a vehicle-type result reset it to 1, and
     * otherwise only onEnd changes it, to current_page + 1.
     */
    private int loadpage = 1;
    /**
     * Created in location() on each initView and released in onDestroyView.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Vehicle filter returned by CarTypeActivity; while it is null, use type, car type id and car
     * length go out as empty strings.
     */
    private CarTypeBean carTypeBean;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_commoditytab;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        location();
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // Load-more closes its footer at once and requests loadpage with the current sort and
        // filter; in distance sort it sends lat and lng as they stand, which is "0.0" before any
        // fix.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            smartRefreshLayout.finishLoadMore();
            if (carTypeBean != null) {
                if (clickposition == 1) {
                    getFreight(String.valueOf(loadpage), "distance", String.valueOf(lat), String.valueOf(lng), carTypeBean.getUse_type(), carTypeBean.getCar_type_id(), carTypeBean.getCar_length());
                } else {
                    getFreight(String.valueOf(loadpage), "new", "", "", carTypeBean.getUse_type(), carTypeBean.getCar_type_id(), carTypeBean.getCar_length());
                }
            } else {
                if (clickposition == 1) {
                    getFreight(String.valueOf(loadpage), "distance", String.valueOf(lat), String.valueOf(lng), "", "", "");
                } else {
                    getFreight(String.valueOf(loadpage), "new", "", "", "", "", "");
                }
            }
        });
        // Refresh always starts over at page 1, with the same four sort and filter branches as
        // load-more.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            smartRefreshLayout.finishRefresh();
            loadpage = 1;
            if (carTypeBean != null) {
                if (clickposition == 1) {
                    // Both zero means no fix has arrived yet, so a toast asks for GPS, no request
                    // is sent and the list keeps its rows.
                    if (lat == 0 && lng == 0) {
                        ToastUtil.showShort("请打开GPS获取当前位置");
                    } else {
                        getFreight(String.valueOf(loadpage), "distance", String.valueOf(lat), String.valueOf(lng), carTypeBean.getUse_type(), carTypeBean.getCar_type_id(), carTypeBean.getCar_length());
                    }
                } else {
                    getFreight(String.valueOf(loadpage), "new", "", "", carTypeBean.getUse_type(), carTypeBean.getCar_type_id(), carTypeBean.getCar_length());
                }
            } else {
                if (clickposition == 1) {
                    if (lat == 0 && lng == 0) {
                        ToastUtil.showShort("请打开GPS获取当前位置");
                    } else {
                        getFreight(String.valueOf(loadpage), "distance", String.valueOf(lat), String.valueOf(lng), "", "", "");
                    }
                } else {
                    getFreight(String.valueOf(loadpage), "new", "", "", "", "", "");
                }
            }
        });
        mPopUtils = new PopUtils(getActivity());
        // Order matters: index 0 is newest and index 1 is nearest, matching the clickposition
        // branches in the listeners.
        filterItems.add(new CargoBean("最新发布", true));
        filterItems.add(new CargoBean("离我最近", false));
        // Passes each checked state to PopUtils with llComm, the options and a pick callback;
        // picking a row stores its index, renames the box, moves the selected flag and refreshes.
        cbComm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPopUtils.filterTabToggleT(isChecked, llComm, filterItems, (itemView, anchorView, position, id) -> {
                clickposition = position;
                cbComm.setText(filterItems.get(position).getFilterStr().getName());
                for (int i = 0; i < filterItems.size(); i++) {
                    filterItems.get(i).setSelected(i == position);
                }
                mPopUtils.notifyDataSetChanged();
                new Handler().postDelayed(() -> mPopUtils.hidePopListView(), 50);
                // autoRefresh runs the refresh listener, which resets loadpage to 1 and requests
                // the list with the new sort.
                smartRefreshLayout.autoRefresh();
            }, cbComm);
        });
        // Any change of the merchant box, checking or unchecking, opens CarTypeActivity with
        // request code 0; the chosen type comes back in onActivityResult.
        cbMerchant.setOnCheckedChangeListener((buttonView, isChecked) -> {
            startActivityForResult(new Intent(getActivity(), CarTypeActivity.class), 0);
        });
        mActivityAdapter = new BaseRecyclerAdapter<>(R.layout.item_commodity, CommodityHolder.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mActivityAdapter);
        // First load; clickposition starts at 0, so this requests the newest list and never waits
        // for a location fix.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && smartRefreshLayout != null) {
            // Each time the tab becomes visible, the list reloads from page 1. Before the view is
            // made there is nothing to refresh; initView loads it.
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the vehicle-type picker, is handled; a picker that returns no
        // Intent leaves the current filter in place.
        if (requestCode == 0 && data != null) {
            carTypeBean = (CarTypeBean) data.getSerializableExtra(CarTypeFragment.CARTYPE_DATA);
            loadpage = 1;
            //使用类型，车辆类型id,车长
            if (clickposition == 1) {
                getFreight(String.valueOf(loadpage), "distance", String.valueOf(lat), String.valueOf(lng), carTypeBean.getUse_type(), carTypeBean.getCar_type_id(), carTypeBean.getCar_length());
                // autoRefresh then runs the refresh listener as well, which requests page 1 again
                // with the same filter.
                smartRefreshLayout.autoRefresh();
            } else if (clickposition == 0) {
                getFreight(String.valueOf(loadpage), "new", "", "", carTypeBean.getUse_type(), carTypeBean.getCar_type_id(), carTypeBean.getCar_length());
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 货源列表
     */
    private void getFreight(String page, String sort_type, String latitude, String longitude, String use_type, String car_type_id, String car_length) {
        // Sends all seven values as strings, where empty strings mean no coordinates or no vehicle
        // filter; the reply goes to the three callbacks below.
        ObserverUtil.transform(MainActivity.service.getFreight(page, sort_type, latitude, longitude, use_type, car_type_id, car_length), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<CommodityBean>>() {

                    @Override
                    protected void onSuccess(BaseSingleBean<CommodityBean> bean) {
                        // A status other than 1 or an empty list only shows the empty view. The
                        // adapter keeps its previous rows. Page 1 replaces them, a later page is
                        // appended.
                        if (bean.getStatus() == 1 && bean.getData().getList().size() != 0) {
                            mActivityAdapter.addPage(page, bean.getData().getList());
                            ll_supply.setVisibility(View.GONE);
                            // Set on each non-empty reply: a tap on ll_details opens the offer's
                            // details, and a tap on ll_photo opens the poster's profile.
                            mActivityAdapter.setClickListener(new OnDefaultClickListener<CommodityBean.ListBean>() {
                                @Override
                                public void onClick(View parent, View v, CommodityBean.ListBean data, int index) {
                                    switch (v.getId()) {
                                        case R.id.ll_details:
                                            Intent intent = new Intent(getActivity(), DetailsActivity.class);
                                            intent.putExtra("id", data.getId());
                                            intent.putExtra("name", "CommodityTabFragment");
                                            startActivity(intent);
                                            break;
                                        case R.id.ll_photo: /*查看用户资料*/
                                            Intent intent2 = new Intent(getActivity(), PersonalActivity.class);
                                            // The row's user must be non-null for the profile tap
                                            // to build its Intent.
                                            intent2.putExtra("userid", data.getUser().getId());
                                            startActivity(intent2);
                                            break;
                                    }
                                }
                            });
                        } else {
                            ll_supply.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onEnd(BaseSingleBean<CommodityBean> bean) {
                        super.onEnd(bean);
                        if (bean != null) {
                            // Example: current_page 1 with last_page 3 moves loadpage to 2 and
                            // keeps load-more enabled. At 3 of 3 the footer shows no more data.
                            // Two replies for the same page move it only once.
                            if (bean.getData().getCurrent_page() < bean.getData().getLast_page()) {
                                loadpage = bean.getData().getCurrent_page() + 1;
                                smartRefreshLayout.setNoMoreData(false);
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(ExceptionCause cause) {
                        super.onFailure(cause);
                        // A failed request only shows the cause message in a toast.
                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                    }
                }));
    }

    /**
     * 开始定位
     */
    private void location() {
        // Each call makes a new client that reports back to this fragment.
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next initView starts a new client.
        mLocationClient.onDestroy();
    }

    /**
     * Tapping a row layout flips its checkbox, which fires that box's change listener: the sort
     * popup for ll_comm and CarTypeActivity for ll_merchant. Taps on the boxes themselves toggle
     * them directly, so those ids need no case.
     */
    @OnClick({R.id.ll_comm, R.id.ll_merchant, R.id.cb_comm, R.id.cb_merchant, R.id.ll_stay_visit_selsect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comm:
                if (cbComm.isChecked()) {
                    cbComm.setChecked(false);
                } else {
                    cbComm.setChecked(true);
                }
                break;
            case R.id.ll_merchant:
                if (cbMerchant.isChecked()) {
                    cbMerchant.setChecked(false);
                } else {
                    cbMerchant.setChecked(true);
                }
                break;
        }
    }

    /**
     * 实现AMapLocationListener 接口，AMapLocationClient类对象的定位回调监听方法
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result shows a failure toast, while a non-null result with a nonzero error code
        // is dropped silently and lat and lng keep their earlier values.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                lat = aMapLocation.getLatitude();//获取纬度
                lng = aMapLocation.getLongitude();//获取经度
            }
        } else {
            ToastUtil.showShort("获取当前位置失败,请检查是否打开GPS");
        }
    }
}
