/*
 * Lists the user's collected commodities page by page from MainActivity.service.getCollect, with
 * pull-to-refresh and pull-up paging on a SmartRefreshLayout. initView creates the adapter and
 * both gesture handlers and loads page 1, and getCollect is the single entry point for every page.
 * Response rows go through addPage with the requested page string. onEnd compares current_page
 * with last_page to either bump loadpage or close paging. Row taps lead to DetailsActivity for the
 * item or PersonalActivity for its poster.
 */
package com.branevex.branevex.ui.fragment.business;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gudu.micoe.applibrary.adapter.recycler.OnDefaultClickListener;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.CommodityBean;
import com.branevex.branevex.holder.CommodityHolder;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.base.BaseRecyclerAdapter;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.PersonalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 收藏记录
 */
public class CollectFragment extends BaseDefaultFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Declared as the concrete SmartRefreshLayout, so CollectFragment_ViewBinding looks it up with
     * that class and the layout view must be a SmartRefreshLayout.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private BaseRecyclerAdapter<CommodityBean.ListBean> mActivityAdapter;
    /**
     * Page number that load-more will request: 1 at start and after refresh, incremented in onEnd
     * only while pages remain.
     */
    private int loadpage = 1;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public String initHeadTitle() {
        return "收藏记录";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mActivityAdapter = new BaseRecyclerAdapter<>(R.layout.item_commodity, CommodityHolder.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mActivityAdapter);
        // Refresh resets loadpage before the request, so the following onEnd counts from page 1
        // again; finishRefresh is called first and does not wait for the data.
        smartRefreshLayout.setOnRefreshListener(r -> {
            smartRefreshLayout.finishRefresh();
            loadpage = 1;
            getCollect(String.valueOf(loadpage));
        });
        smartRefreshLayout.setEnableNestedScroll(false);
        // Load-more is user-triggered only, so reaching the bottom of the list does not fetch the
        // next page by itself.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(r -> {
            smartRefreshLayout.finishLoadMore();
            // Uses loadpage rather than a fixed value, so this requests whatever page onEnd last
            // advanced to.
            getCollect(String.valueOf(loadpage));
        });
        getCollect("1");
    }

    private void getCollect(String page) {
        ObserverUtil.transform(MainActivity.service.getCollect(page), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<CommodityBean>>() {
                    @Override
                    protected void a(BaseSingleBean<CommodityBean> result) {
                        // The status must be 1: page 1 replaces the rows, a later page is
                        // appended. Otherwise the adapter keeps its current rows.
                        if (result.getStatus()==1) {
                            mActivityAdapter.addPage(page, result.getData().getList());
                            mActivityAdapter.setClickListener(new OnDefaultClickListener<CommodityBean.ListBean>() {
                                @Override
                                public void onClick(View recyclerView, View view, CommodityBean.ListBean itemData, int position){
                                    // Only two child ids react: ll_details passes the item id as
                                    // "id" to DetailsActivity, and ll_photo passes the item's user
                                    // id as "userid" to PersonalActivity.
                                    switch (view.getId()) {
                                        case R.id.ll_details:
                                            Intent intent = new Intent(getActivity(), DetailsActivity.class);
                                            intent.putExtra("id", itemData.getId());
                                            startActivity(intent);
                                            break;
                                        case R.id.ll_photo:
                                            Intent intent1 = new Intent(getActivity(), PersonalActivity.class);
                                            intent1.putExtra("userid", itemData.getUser().getId());
                                            startActivity(intent1);
                                            break;
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onEnd(BaseSingleBean<CommodityBean> baseSingleBean) {
                        super.onEnd(baseSingleBean);
                        if (baseSingleBean != null && baseSingleBean.getData() != null) {
                            // Say last_page is 2: after page 1, 1 < 2 lifts loadpage to 2 and
                            // re-enables load-more; after page 2, 2 < 2 is false, so
                            // finishLoadMoreWithNoMoreData stops further paging.
                            if (baseSingleBean.getData().getCurrent_page() < baseSingleBean.getData().getLast_page()) {
                                loadpage++;
                                smartRefreshLayout.setNoMoreData(false);
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        // Failures show the cause's message as a toast after the base handling;
                        // loadpage is not changed here.
                        super.a(cause);
                        ToolUtil.getToasts(getActivity(),cause.showMsg());
                    }
                }));
    }
}
