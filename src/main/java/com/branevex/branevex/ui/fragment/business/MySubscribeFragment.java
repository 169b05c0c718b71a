/*
 * Lists the booking records for one route in pages. The title comes from the host activity's
 * "start" and "end" extras, and the records are requested by its "line_id" extra. Page 1 loads
 * when the view is built; pull-to-refresh reloads page 1, and load-more requests the page held in
 * loadpage. Each response refills the adapter, and the end callback either advances loadpage or
 * marks that no more data remains.
 */
package com.branevex.branevex.ui.fragment.business;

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
import com.branevex.branevex.bean.MsubscribeBean;
import com.branevex.branevex.holder.MsubscribeHolder;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.base.BaseRecyclerAdapter;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//我的订舱
public class MySubscribeFragment extends BaseDefaultFragment{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    /**
     * Adapter created once in initView and refilled by every response.
     */
    private BaseRecyclerAdapter<MsubscribeBean.ListBean> mActivityAdapter;
    /**
     * Next page for load-more. It starts at 1, returns to 1 on refresh, and is raised only in
     * onEnd when current_page is below last_page. Example with last_page 3: page 1 loads and
     * loadpage becomes 2; load-more fetches 2 and it becomes 3; load-more fetches 3, the list is
     * marked as having no more data, and loadpage stays 3.
     */
    private int loadpage=1;
    private String id;
    @Override
    public String initHeadTitle() {
        Intent intent = getActivity().getIntent();
        // Joins the two extras with a dash. A missing extra prints as "null" through string
        // concatenation, for example "null—B".
        return intent.getStringExtra("start")+"—"+intent.getStringExtra("end");
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        mActivityAdapter = new BaseRecyclerAdapter<>(R.layout.item_commodity, MsubscribeHolder.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.setAdapter(mActivityAdapter);
        id = getActivity().getIntent().getStringExtra("line_id");
        // The first load passes "1" directly while loadpage is already 1, so its onEnd moves
        // loadpage to 2.
        getLineFreight("1",id);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator is closed at once rather than when the response arrives;
            // load-more below does the same.
            smartRefreshLayout.finishRefresh();
            loadpage=1;
            getLineFreight(String.valueOf(loadpage),id);
        });
        smartRefreshLayout.setEnableNestedScroll(false);
        // Automatic load-more is off, so the next page loads only when the user pulls up at the
        // bottom.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            smartRefreshLayout.finishLoadMore();
            getLineFreight(String.valueOf(loadpage),id);

        });
    }

    private void getLineFreight(String page,String line_id) {
        ObserverUtil.transform(MainActivity.service.getLineFreight(page,line_id),this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<MsubscribeBean>>() {
                    @Override
                    protected void a(BaseSingleBean<MsubscribeBean> bean) {
                        // A non-empty list hides the empty message; page 1 replaces the rows and a
                        // later page is appended. An empty page 1 shows the message and clears the
                        // rows; an empty later page changes nothing.
                        if (bean.getStatus() == 1&&bean.getData().getList().size()!=0) {
                            mActivityAdapter.addPage(page, bean.getData().getList());
                            // The click listener is set again on every non-empty response. A tap
                            // on a row's ll_subscribe opens DetailsActivity with the item's id
                            // under "id".
                            mActivityAdapter.setClickListener(new OnDefaultClickListener<MsubscribeBean.ListBean>() {
                                @Override
                                public void onClick(View view, View clickView, MsubscribeBean.ListBean itemData, int position) {
                                    switch (clickView.getId()) {
                                        case R.id.ll_subscribe://订舱详情
                                            Intent intent = new Intent(getActivity(),DetailsActivity.class);
                                            intent.putExtra("id",itemData.getId());
                                            startActivity(intent);
                                    }
                                }
                            });
                            ll_message.setVisibility(View.GONE);
                        }else if ("1".equals(page)) {
                            ll_message.setVisibility(View.VISIBLE);
                            mActivityAdapter.clearAdd(bean.getData().getList());

                        }
                    }

                    @Override
                    public void onEnd(BaseSingleBean<MsubscribeBean> bean) {
                        super.onEnd(bean);
                        // When onEnd receives null, paging is left unchanged. Otherwise a
                        // current_page below last_page re-enables load-more, and an equal or
                        // higher one marks no more data.
                        if (bean!=null) {
                            if (bean.getData().getCurrent_page() < bean.getData().getLast_page()) {
                                loadpage++;
                                smartRefreshLayout.setNoMoreData(false);
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        super.a(cause);
                        // Errors are shown as a toast carrying the cause's message.
                        ToolUtil.getToasts(getActivity(),cause.showMsg());
                    }
                }));
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_mysubscribe;
    }
}
