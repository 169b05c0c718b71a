/*
 * Shows a paged list of account entries in a pull-to-refresh list, plus recharge and withdraw
 * totals in two text views. initView sets up the list and the refresh and load-more gestures, then
 * starts both requests. getBill fetches one page and passes its rows to the adapter, and
 * getBillStatistics fills in the totals. The page counter loadpage is shared between the gesture
 * listeners and getBill's end handler, which advances it only while the server reports pages after
 * the current one.
 */
package com.branevex.branevex.ui.fragment.business;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.BillBean;
import com.branevex.branevex.bean.DetailBean;
import com.branevex.branevex.holder.DetailHolder;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.base.BaseRecyclerAdapter;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailFragment extends BaseDefaultFragment {

    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the rows of every page fetched so far; it is created in initView before any request is
     * started.
     */
    private BaseRecyclerAdapter<DetailBean.ListBean> adapter;
    /**
     * Next page number that load-more will request; refresh resets it to 1 and getBill's end
     * handler advances it. Example: page 1 returns with current_page 1 and last_page 3, so it
     * becomes 2 and the next load-more asks for "2".
     */
    private int loadpage = 1;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public String initHeadTitle() {
        return "账户明细";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        adapter=new BaseRecyclerAdapter<>(R.layout.item_detail, DetailHolder.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Closes the refresh spinner at once rather than when the response arrives; the
            // counter is reset before the request so that the end handler advances from 1.
            smartRefreshLayout.finishRefresh();
            loadpage = 1;
            getBill(String.valueOf(loadpage));
        });
        smartRefreshLayout.setEnableNestedScroll(false);
        // With auto load-more off, further pages come only from the explicit load-more gesture.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            smartRefreshLayout.finishLoadMore();
            getBill(String.valueOf(loadpage));
        });
        // The first page is requested with a literal "1", which matches loadpage's starting value.
        getBill("1");
        getBillStatistics();
    }
    //加载数据
    private void getBill(String page){
        // The page is passed as a string both to the request and to adapter.addPage, so the
        // adapter receives the same value the server was asked for.
        ObserverUtil.transform(MainActivity.service.getBill(page),DetailFragment.this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<DetailBean>>() {
                    @Override
                    protected void a(BaseSingleBean<DetailBean> baseSingleBean) {
                        // Rows are added only when status is 1 and data is non-null; any other
                        // reply leaves the list as it was.
                        if (baseSingleBean.getStatus()==1) {
                            if (baseSingleBean.getData() != null) {
                                adapter.addPage(page, baseSingleBean.getData().getList());
                            }
                        }
                    }

                    @Override
                    public void onEnd(BaseSingleBean<DetailBean> baseSingleBean) {
                        super.onEnd(baseSingleBean);
                        // Page bookkeeping runs even when status is not 1, as long as the response
                        // and its data are present; a null response leaves loadpage and the footer
                        // unchanged.
                        if (baseSingleBean!=null && baseSingleBean.getData()!=null) {
                            // Example: a reply with current_page 2 and last_page 2 fails this
                            // test, so the footer shows no more data and loadpage stays at 2.
                            if (baseSingleBean.getData().getCurrent_page()<baseSingleBean.getData().getLast_page()) {
                                loadpage++;
                                // Re-enables load-more in case an earlier reply marked the list as
                                // finished, for instance before a refresh.
                                smartRefreshLayout.setNoMoreData(false);
                            }else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                    @Override
                    protected void a(ExceptionCause exceptionCause) {
                        super.a(exceptionCause);
                        // A failed request is shown as a toast carrying the message from the
                        // ExceptionCause.
                        ToolUtil.getToasts(getActivity(),exceptionCause.showMsg());
                    }
                }));
    }
    //充值、提现数据
    @SuppressLint("SetTextI18n")
    private void getBillStatistics(){
        ObserverUtil.transform(MainActivity.service.getBillStatistics(),DetailFragment.this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<BillBean>>() {
                    @Override
                    protected void a(BaseSingleBean<BillBean> billBeanBaseSingleBean) {
                        // Both totals are written only when status is 1 and data is non-null;
                        // otherwise the text views keep their previous text. The values are joined
                        // to the labels exactly as returned, with no number formatting.
                        if (billBeanBaseSingleBean.getStatus()==1) {
                            if (billBeanBaseSingleBean.getData() != null) {
                                tvRecharge.setText("充值:¥" + billBeanBaseSingleBean.getData().getRecharge());
                                tvWithdraw.setText("提现:¥" + billBeanBaseSingleBean.getData().getWithdraw());
                            }
                        }
                    }
                    @Override
                    protected void a(ExceptionCause exceptionCause) {
                        super.a(exceptionCause);
                        ToolUtil.getToasts(getActivity(),exceptionCause.showMsg());
                    }
                }));
    }

}
