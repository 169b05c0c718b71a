/*
 * Shows a paged, pull-to-refresh list of waybill orders requested with state "2", and row taps
 * open a user's profile or the order's details. initView sets up cancelAdapter and refreshLayout,
 * and both the refresh and load-more listeners call getOrder. getOrder's onSuccess fills the
 * adapter, and its onEnd advances the shared loadpage counter from the server's current and last
 * page numbers. loadpage holds the next page to fetch: it goes back to 1 on refresh and rises only
 * while more pages remain.
 */
package com.branevex.branevex.ui.fragment.business.tab;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gudu.micoe.applibrary.adapter.recycler.OnDefaultClickListener;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.holder.WaybillHolder;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.base.BaseRecyclerAdapter;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.PersonalActivity;
import com.netease.nim.uikit.nim.custom.WaybillBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 已取消
 */
public class CancelFragment extends BaseDefaultFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    /**
     * Accumulates rows across all loaded pages, using the item_waybill layout with a WaybillHolder
     * per row.
     */
    private BaseRecyclerAdapter<WaybillBean.ListBean> cancelAdapter;
    @BindView(R.id.smartRefreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Next page to fetch. It is reset to 1 by refresh and incremented only in onEnd.
     */
    private int loadpage = 1;

    @Override
    public void initView(View view) {
        super.initView(view);

        cancelAdapter = new BaseRecyclerAdapter<>(R.layout.item_waybill, WaybillHolder.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.setAdapter(cancelAdapter);

        // The initial load comes from the refresh listener set just below, since initView makes no
        // direct getOrder call.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(layout -> {
            // The indicator is dismissed before the request starts, so it does not track the
            // network call.
            refreshLayout.finishRefresh();
            loadpage = 1;
            // The "2" state is the only thing that differs from the request made by the
            // completed-orders tab.
            getOrder(String.valueOf(loadpage), "2");
        });
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests loadpage as onEnd left it. For example, after page 2 of 4 it is 3.
            refreshLayout.finishLoadMore();
            getOrder(String.valueOf(loadpage), "2");
        });
    }


    private void getOrder(String current, String state) {

        ObserverUtil.transform(MainActivity.service.getOrder(current, state), this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<WaybillBean>>() {
                    @Override
                    protected void onSuccess(BaseSingleBean<WaybillBean> bean) {
                        // Rows show with llOrder hidden only when status is 1 and the list has
                        // items: page 1 replaces them, a later page is appended. Otherwise page 1
                        // shows llOrder as the empty view.
                        if (bean.getStatus() == 1 && bean.getData().getList().size() != 0) {
                            llOrder.setVisibility(View.GONE);
                            cancelAdapter.addPage(current, bean.getData().getList());
                            // Every non-empty page installs the listener again, with identical
                            // behaviour each time.
                            cancelAdapter.setClickListener(new OnDefaultClickListener<WaybillBean.ListBean>() {
                                @Override
                                public void onClick(View view, View childView, WaybillBean.ListBean bean, int position) {
                                    // Only the iv_photo and ll_transport children react. Taps on
                                    // any other child are ignored.
                                    switch (childView.getId()) {
                                        case R.id.iv_photo:
                                            Intent intent = new Intent(getActivity(), PersonalActivity.class);
                                            intent.putExtra("userid", bean.getUser().getId());
                                            startActivity(intent);
                                            break;
                                        case R.id.ll_transport:
                                            Intent intent1 = new Intent(getActivity(), DetailsActivity.class);
                                            intent1.putExtra("id", bean.getId());
                                            startActivity(intent1);
                                            break;
                                    }

                                }
                            });
                        } else if ("1".equals(current)) {
                            llOrder.setVisibility(View.VISIBLE);
                            // Clearing removes rows from before the refresh, so an empty first
                            // page leaves the list blank behind llOrder.
                            cancelAdapter.clearAdd(bean.getData().getList());
                        }
                    }

                    @Override
                    public void onEnd(BaseSingleBean<WaybillBean> data) {
                        super.onEnd(data);
                        // A null argument leaves loadpage and the load-more state untouched.
                        if (data != null) {
                            // Example with last_page 2: page 1 raises loadpage to 2. Page 2 has
                            // current equal to last, so load-more is closed and loadpage stays at
                            // 2.
                            if (data.getData().getCurrent_page() < data.getData().getLast_page()) {
                                loadpage += 1;
                                // This re-enables load-more if an earlier response had marked the
                                // list as complete.
                                refreshLayout.setNoMoreData(false);
                            } else {
                                // Pull-up loading stays off until a later response reports that
                                // pages remain.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(ExceptionCause cause) {
                        super.onFailure(cause);
                        // On failure only a toast with the cause's message is shown, and paging is
                        // not changed.
                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                    }
                }));
    }


    @Override
    public int getResLayoutId() {
        // This layout must contain ll_order, recyclerView and smartRefreshLayout for binding to
        // succeed.
        return R.layout.fragment_cancel;
    }


    @Override
    public boolean requestHeadLayout() {
        return false;
    }
}
