/*
 * Shows a paged list of evaluations fetched through MainActivity.service.getUserAssess, inside a
 * SmartRefresh layout with pull-to-refresh and manual load-more. initView wires the adapter and
 * both gestures, then asks for page 1. Refresh resets loadpage to 1 before fetching, while
 * load-more fetches whatever loadpage holds. Each response is paged into myAdapter and toggles
 * ll_message. onEnd then moves loadpage forward only while current_page is below last_page, so
 * after such a response the counter already names the next page to request.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.MyevaluateBean;
import com.branevex.branevex.holder.MyevaluateHolder;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.base.BaseRecyclerAdapter;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 我的评价
 */

public class MyevaluateFragment extends BaseDefaultFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    RefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    /**
     * Created in initView before the first request, because the response handler writes into it.
     */
    private BaseRecyclerAdapter<MyevaluateBean.ListBean> myAdapter;
    //页码
    private int loadpage = 1;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_myevaluate;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        myAdapter = new BaseRecyclerAdapter<>(R.layout.item_myevaluate, MyevaluateHolder.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.setAdapter(myAdapter);

        // Refresh starts over: loadpage goes back to 1 so that onEnd counts forward from the first
        // page again.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // The indicator is closed right away rather than when the response arrives, so the
            // spinner never waits on the network.
            smartRefreshLayout.finishRefresh();
            loadpage = 1;
            getUserAssess(String.valueOf(loadpage));
        });
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // Load-more fetches loadpage as the previous onEnd left it; after page 1 of 3 it is 2, so
        // this asks for "2".
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            smartRefreshLayout.finishLoadMore();
            getUserAssess(String.valueOf(loadpage));
        });
        getUserAssess("1");
    }

    /**
     * 我的评价
     */
    private void getUserAssess(String page) {
        ObserverUtil.transform(MainActivity.service.getUserAssess(page), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<MyevaluateBean>>() {
                    @Override
                    protected void a(BaseSingleBean<MyevaluateBean> response) {
                        // The empty-message view shows whenever the status is not 1 or the list is
                        // empty. Page 1 replaces the rows, a later page is appended, and an empty
                        // later page changes nothing.
                        if (response.getStatus() == 1) {
                            if (response.getData().getList().size() != 0) {
                                myAdapter.addPage(page, response.getData().getList());
                                ll_message.setVisibility(View.GONE);
                            } else if ("1".equals(page)) {
                                ll_message.setVisibility(View.VISIBLE);
                                myAdapter.clearAdd(response.getData().getList());
                            }
                        } else {
                            ll_message.setVisibility(View.VISIBLE);
                            myAdapter.clearAdd(response.getData().getList());
                        }
                    }

                    // A null bean skips the paging update, leaving both loadpage and the
                    // no-more-data footer state as they were.
                    @Override
                    public void onEnd(BaseSingleBean<MyevaluateBean> bean) {
                        super.onEnd(bean);
                        if (bean != null) {
                            // Worked example with last_page 3: page 1 sets loadpage to 2 and page
                            // 2 sets it to 3. Page 3 fails the test, so load-more is marked
                            // finished with no more data and loadpage stays 3.
                            if (bean.getData().getCurrent_page() < bean.getData().getLast_page()) {
                                loadpage++;
                                smartRefreshLayout.setNoMoreData(false);
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    // The ExceptionCause overload keeps the base handling through super and adds a
                    // toast with cause.showMsg().
                    @Override
                    protected void a(ExceptionCause cause) {
                        super.a(cause);
                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                    }
                }));
    }

    @Override
    public String initHeadTitle() {
        return "我的评价";
    }
}
