/*
 * Shows the user's browsing history as a paged, vertical list of commodity rows fetched from
 * MainActivity.service.getFreightBrowse. initView builds the adapter, wires pull-to-refresh and
 * pull-up load-more, and requests page 1. Both gestures lead into getFreightBrowse with a page
 * string. Each response fills the adapter and installs the row click listener, and onEnd then
 * advances the shared loadpage counter or marks the list as exhausted.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 浏览记录
 */
public class BrowseFragment extends BaseDefaultFragment {
    /**
     * Package-visible rather than private because BrowseFragment_ViewBinding assigns this field
     * and smartRefreshLayout directly.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    RefreshLayout smartRefreshLayout;
    private BaseRecyclerAdapter<CommodityBean.ListBean> mActivityAdapter;
    /**
     * Next page to request on load-more: starts at 1, is reset to 1 by refresh, and is raised by
     * one in onEnd whenever the server reports more pages.
     */
    private int loadpage = 1;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_browse;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        mActivityAdapter = new BaseRecyclerAdapter<>(R.layout.item_commodity, CommodityHolder.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        mRecyclerView.setAdapter(mActivityAdapter);
        // finishRefresh runs before the request is sent, so the refresh indicator closes at once
        // instead of waiting for page 1 to arrive.
        smartRefreshLayout.setOnRefreshListener(r -> {
            smartRefreshLayout.finishRefresh();
            loadpage = 1;
            getFreightBrowse(String.valueOf(loadpage));
        });
        smartRefreshLayout.setEnableNestedScroll(false);
        // With auto load-more off, the next page is fetched only when the user pulls up at the end
        // of the list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(r -> {
            smartRefreshLayout.finishLoadMore();
            getFreightBrowse(String.valueOf(loadpage));
        });
        // The literal "1" matches loadpage's starting value; onEnd moves loadpage on to 2 if a
        // second page exists.
        getFreightBrowse("1");
    }

    @Override
    public String initHeadTitle() {
        return "浏览记录";
    }

    /**
     * page is the decimal page number and goes both to the request and to addPage, where it
     * decides between replacing and appending rows.
     */
    private void getFreightBrowse(String page) {
        ObserverUtil.transform(MainActivity.service.getFreightBrowse(page), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<CommodityBean>>() {
                    @Override
                    protected void a(BaseSingleBean<CommodityBean> result) {
                        // The adapter changes only for status 1: page 1 replaces the rows, a later
                        // page is appended. In every other case the rows on screen stay as they were.
                        if (result.getStatus()==1) {
                            mActivityAdapter.addPage(page, result.getData().getList());
                            mActivityAdapter.setClickListener(new OnDefaultClickListener<CommodityBean.ListBean>() {
                                @Override
                                public void onClick(View recyclerView, View view, CommodityBean.ListBean itemData, int position) {
                                    // Dispatches on the id of the tapped child view: ll_details
                                    // opens DetailsActivity with the item's id under "id",
                                    // ll_photo opens PersonalActivity with the poster's user id
                                    // under "userid", and taps on any other view do nothing.
                                    switch (view.getId()) {
                                        case R.id.ll_details:
                                            Intent intent = new Intent(getActivity(), DetailsActivity.class);
                                            intent.putExtra("id",itemData.getId());
                                            startActivity(intent);
                                            break;
                                        case R.id.ll_photo:
                                            Intent intent1 = new Intent(getActivity(), PersonalActivity.class);
                                            intent1.putExtra("userid",itemData.getUser().getId());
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
                        if (baseSingleBean!=null && baseSingleBean.getData()!=null){
                            // Example with last_page 3: page 1 arrives, 1 < 3, so loadpage becomes
                            // 2; load-more asks for "2", 2 < 3, so loadpage becomes 3; asking for
                            // "3" gives 3 = 3, so load-more is closed and loadpage stays 3.
                            if (baseSingleBean.getData().getCurrent_page() <baseSingleBean. getData().getLast_page()) {
                                loadpage++;
                                // Clears a no-more-data state left by an earlier last page, so
                                // load-more works again after a refresh back to page 1.
                                smartRefreshLayout.setNoMoreData(false);
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        // After the base handling, the cause's display message is shown as a
                        // toast; the rows and loadpage are not touched on this path.
                        super.a(cause);
                        ToolUtil.getToasts(getActivity(),cause.showMsg());
                    }
                }));
    }
}
