/*
 * Shows waybills as a paged list from getOrder. Pull-to-refresh reloads page 1, and load-more
 * requests the page held in the page field. initView builds the adapter and wires both gestures.
 * Each reply fills the adapter in onSuccess, and onEnd then adds one to page while the server
 * reports more pages. An empty or failed first page shows llOrder in place of the rows.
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
import com.gudu.micoe.applibrary.utils.LogUtil;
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

public class OrderFragment extends BaseDefaultFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    RefreshLayout refreshLayout1;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    private BaseRecyclerAdapter<WaybillBean.ListBean> mWaybillAdapter;
    /**
     * Next page to request; refresh resets it to 1, and onEnd adds 1 after each reply that is not
     * the last page.
     */
    private int page = 1;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mWaybillAdapter = new BaseRecyclerAdapter<>(R.layout.item_waybill, WaybillHolder.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.setAdapter(mWaybillAdapter);
        refreshLayout1.autoRefresh();
        refreshLayout1.setOnRefreshListener(refreshLayout -> {
            refreshLayout1.finishRefresh();
            page = 1;
            getOrder(String.valueOf(page));
        });
        refreshLayout1.setEnableNestedScroll(false);
        refreshLayout1.setEnableAutoLoadMore(false);
        // Load-more sends page as onEnd left it; before any reply has ended after a refresh, it is
        // still 1.
        refreshLayout1.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout1.finishLoadMore();
            getOrder(String.valueOf(page));
        });
    }

    /**
     * 获取运单
     */

    private void getOrder(String page) {
        // The parameter page is the string sent and shadows the field, so onEnd reaches the field
        // through OrderFragment.this; the second argument is always empty here.
        ObserverUtil.transform(MainActivity.service.getOrder(page, ""), this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<WaybillBean>>() {
            @Override
            protected void onSuccess(BaseSingleBean<WaybillBean> bean) {
                // A successful, non-empty reply hides llOrder and adds its rows; the click
                // listener opens details with the waybill's status text or the user's profile.
                if (bean.getStatus() == 1 && bean.getData().getList().size() != 0) {
                    llOrder.setVisibility(View.GONE);
                    mWaybillAdapter.addPage(page, bean.getData().getList());
                    mWaybillAdapter.setClickListener(new OnDefaultClickListener<WaybillBean.ListBean>() {
                        @Override
                        public void onClick(View parent, View v, WaybillBean.ListBean data, int index) {
                            switch (v.getId()) {
                                case R.id.ll_transport:
                                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                                    intent.putExtra("name", "OrderFragment");
                                    intent.putExtra("id", data.getId());
                                    intent.putExtra("status", data.getStatus_text());
                                    startActivity(intent);
                                    break;
                                case R.id.iv_photo:
                                    LogUtil.e("userid:" + data.getUser().getId());
                                    Intent intent2 = new Intent(getActivity(), PersonalActivity.class);
                                    intent2.putExtra("userid", data.getUser().getId());
                                    startActivity(intent2);
                                    break;
                            }
                        }
                    });
                } else if ("1".equals(page)) {
                    llOrder.setVisibility(View.VISIBLE);
                    mWaybillAdapter.clearAdd(bean.getData().getList());
                }
            }

            @Override
            public void onEnd(BaseSingleBean<WaybillBean> bean) {
                super.onEnd(bean);
                if (bean != null) {
                    // Example: a reply for page 2 of 4 moves page from 2 to 3; this counts up from
                    // the field, not from current_page.
                    if (bean.getData().getCurrent_page() < bean.getData().getLast_page()) {
                        OrderFragment.this.page++;
                        refreshLayout1.setNoMoreData(false);
                    } else {
                        refreshLayout1.finishLoadMoreWithNoMoreData();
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
}
