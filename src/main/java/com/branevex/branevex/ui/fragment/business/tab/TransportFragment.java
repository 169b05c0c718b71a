/*
 * Shows a paged list of waybills fetched with order_status "0". It follows the same refresh and
 * load-more pattern as the message list: loadpage is reset to 1 on refresh, passed to getOrder,
 * and incremented in onEnd while current_page < last_page. Tapping a row's transport area opens
 * its details, and tapping the photo opens the owner's personal page.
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

public class TransportFragment extends BaseDefaultFragment {

    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    RefreshLayout smartRefreshLayout;
    private BaseRecyclerAdapter<WaybillBean.ListBean> adapter;
    /**
     * The next page to request. Refresh resets it to 1, and onEnd raises it only when more pages
     * remain. For example, current_page 2 of last_page 2 leaves it unchanged and closes load-more.
     */
    private int loadpage = 1;

    @Override
    public void initView(View view) {
        super.initView(view);
        adapter = new BaseRecyclerAdapter<>(R.layout.item_waybill, WaybillHolder.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.setAdapter(adapter);
        // autoRefresh runs before the listener below is set.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // The refresh indicator stops before the reply arrives. Resetting to page 1 makes
            // getOrder replace the list.
            smartRefreshLayout.finishRefresh();
            loadpage = 1;
            getOrder(String.valueOf(loadpage), "0");
        });
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            smartRefreshLayout.finishLoadMore();
            // Requests loadpage as last set by onEnd. Paging only moves forward when a reply
            // arrives, so after a failed request the same page is asked for again.
            getOrder(String.valueOf(loadpage), "0");
        });
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_transport;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    /**
     * The order_status argument is sent together with the page number. In this class both callers
     * pass "0".
     */
    private void getOrder(String pageNum, String order_status) {
        ObserverUtil.transform(MainActivity.service.getOrder(pageNum,order_status), this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<WaybillBean>>() {
            @Override
            protected void a(BaseSingleBean<WaybillBean> data) {
                // A non-empty list hides ll_order; page 1 replaces the rows, a later page is
                // appended. Otherwise page 1 shows ll_order and clears the rows.
                if (data.getStatus() == 1 && data.getData().getList().size() != 0) {
                    llOrder.setVisibility(View.GONE);
                    adapter.addPage(pageNum, data.getData().getList());
                    // The listener is set again on each successful page, and each tap uses the
                    // bean passed to it.
                    adapter.setClickListener(new OnDefaultClickListener<WaybillBean.ListBean>() {
                        @Override
                        public void onClick(View view, View childView, WaybillBean.ListBean bean, int position) {
                            switch (childView.getId()) {
                                case R.id.ll_transport:
                                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                                    intent.putExtra("id", bean.getId());
                                    startActivity(intent);
                                    break;
                                case R.id.iv_photo:
                                    Intent infoActivityIntent = new Intent(getActivity(), PersonalActivity.class);
                                    // The owner's id goes to PersonalActivity under the key
                                    // "userid".
                                    infoActivityIntent.putExtra("userid", bean.getUser().getId());
                                    startActivity(infoActivityIntent);
                                    break;
                            }
                        }
                    });
                } else if ("1".equals(pageNum)) {
                    llOrder.setVisibility(View.VISIBLE);
                    // On page 1 with no rows, or with a status other than 1, the list is replaced
                    // by the returned list, which may clear it. Later pages in that case leave the
                    // list unchanged.
                    adapter.clearAdd(data.getData().getList());
                }
            }

            @Override
            public void onEnd(BaseSingleBean<WaybillBean> data) {
                super.onEnd(data);
                if (data != null) {
                    if (data.getData().getCurrent_page() < data.getData().getLast_page()) {
                        loadpage++;
                        smartRefreshLayout.setNoMoreData(false);
                    } else {
                        // No further load-more is offered until a later reply calls
                        // setNoMoreData(false).
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            protected void a(ExceptionCause exceptionCause) {
                super.a(exceptionCause);
                ToolUtil.getToasts(getActivity(), exceptionCause.showMsg());
            }
        }));
    }
}
