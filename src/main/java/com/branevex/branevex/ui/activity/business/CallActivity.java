/*
 * Shows the call history as a paged list and lets the user call a listed number back. initView
 * wires up the adapter and the SmartRefreshLayout listeners, and initData loads page 1. getCall
 * fetches one page and hands it to the adapter, then in onEnd either moves loadpage forward or
 * marks the list as finished. Tapping a row opens a confirm dialog. Confirming reports the call to
 * the server through getCallOwner or getCallInfo, then asks for CALL_PHONE and dials. loadpage is
 * state shared by the refresh, load-more and onEnd paths.
 */
package com.branevex.branevex.ui.activity.business;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.gudu.micoe.applibrary.App;
import com.gudu.micoe.applibrary.adapter.recycler.OnDefaultClickListener;
import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.luck.picture.lib.permissions.RxPermissions;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.CallBean;
import com.branevex.branevex.holder.CallPhoneHolder;
import com.branevex.branevex.library.base.BaseDefaultActivity;
import com.branevex.branevex.library.base.BaseRecyclerAdapter;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CallActivity extends BaseDefaultActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built with item_call rows and CallPhoneHolder. getCall adds each fetched page to it and also
     * sets its row click listener.
     */
    BaseRecyclerAdapter<CallBean.ListBean> callAdapter;
    /**
     * The next page to request. It starts at 1, is reset to 1 on refresh, and is incremented in
     * onEnd only when current_page is below last_page.
     */
    int loadpage = 1;
    /**
     * Created in initView for this activity. The dialog's positive button uses it to request
     * CALL_PHONE before dialing.
     */
    RxPermissions mPermissions;
    /**
     * Holds the dialog currently shown so the button lambdas can dismiss it. Each row tap builds a
     * new dialog and overwrites this field.
     */
    DialogUtils dialogUtils;
    @Override
    public int getResLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    public String initHeadTitle() {
        return "通话记录";
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mPermissions=new RxPermissions(this);
        callAdapter = new BaseRecyclerAdapter<>(R.layout.item_call, CallPhoneHolder.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.setAdapter(callAdapter);
        // The refresh handler stops the spinner immediately rather than when the response arrives,
        // then reloads from page 1. After that response, onEnd sets loadpage to 2 if more pages
        // exist.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            smartRefreshLayout.finishRefresh();
            loadpage = 1;
            getCall(String.valueOf(loadpage));
        });
        smartRefreshLayout.setEnableNestedScroll(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // Load-more requests loadpage, which onEnd has already moved past the last page fetched.
        // Auto load-more is turned off, so only a pull gesture triggers this.
        smartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            smartRefreshLayout.finishLoadMore();
            getCall(String.valueOf(loadpage));
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Requests page 1 directly. loadpage already starts at 1, so once onEnd runs, the next
        // load-more asks for the page that follows.
        getCall("1");
    }

    /**
     * The same page string is sent as the query parameter and passed to addPage, so the adapter
     * receives the page number it asked for.
     */
    private void getCall(String page) {
        ObserverUtil.transform(MainActivity.service.getCall(page), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<CallBean>>() {
                    @Override
                    protected void onSuccess(BaseSingleBean<CallBean> callBeanBaseSingleBean) {
                        // Only status 1 adds rows. Any other status leaves the list unchanged and
                        // sets no click listener from this response.
                        if (callBeanBaseSingleBean.getStatus() == 1) {
                            if (callBeanBaseSingleBean == null || callBeanBaseSingleBean.getData() == null) {
                                return;
                            }
                            callAdapter.addPage(page, callBeanBaseSingleBean.getData().getList());
                            // setClickListener is called again on every successful page load, and
                            // each call passes a new listener instance.
                            callAdapter.setClickListener(new OnDefaultClickListener<CallBean.ListBean>() {
                                @Override
                                public void onClick(View view, View childView, CallBean.ListBean item, int position) {
                                    dialogUtils=new DialogUtils(CallActivity.this).builder().setGravity(Gravity.CENTER)
                                            .setSubTitle(item.getCall_phone(),getResources().getColor(R.color.sd_color_black))
                                            .setCancelable(false)
                                            .setNegativeButton("取消", v -> {
                                                dialogUtils.dismiss();
                                            })
                                            .setPositiveButton("呼叫", getResources().getColor(R.color.color_0D4FC7), v -> {
                                                // A row with no call_user_id is reported by phone
                                                // number and name through getCallOwner; otherwise
                                                // only the user id goes to getCallInfo. This report
                                                // is sent before the permission result is known, so
                                                // it goes out even if dialing is then refused.
                                                if (item.getCall_user_id()==null)
                                                {
                                                    getCallOwner(item.getCall_phone(),item.getCall_name());
                                                }else {
                                                    getCallInfo(item.getCall_user_id());
                                                }
                                                // Dialing happens only if CALL_PHONE is granted. The
                                                // dialog is dismissed right after the permission
                                                // request is made, without waiting for the answer.
                                                mPermissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                                                    if (aBoolean) {
                                                        EditTextUtil.getCallPhone(CallActivity.this, item.getCall_phone());
                                                    }
                                                });
                                                dialogUtils.dismiss();
                                            });
                                    dialogUtils.show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onEnd(BaseSingleBean<CallBean> callBeanBaseSingleBean) {
                        super.onEnd(callBeanBaseSingleBean);
                        if (callBeanBaseSingleBean != null && callBeanBaseSingleBean.getData() != null) {
                            if (callBeanBaseSingleBean.getData().getCurrent_page() < callBeanBaseSingleBean.getData().getLast_page()) {
                                loadpage++;
                                smartRefreshLayout.setNoMoreData(false);
                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(ExceptionCause cause) {
                        super.onFailure(cause);
                       // Shows the failure's message as a long toast, using this activity as the
                       // context.
                       ToolUtil.getToasts(CallActivity.this,cause.showMsg());
                    }
                }));
    }
    /**
     * Reports a call to a contact that has no user id, sending its phone number and name. The
     * success result is ignored, and a failure shows a toast through the application context.
     */
    public void getCallOwner(String call_phone,String call_name) {
        ObserverUtil.transform(MainActivity.service.getCallOwner(call_phone,call_name), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onFailure(ExceptionCause cause) {
                        super.onFailure(cause);
                        ToolUtil.getToasts(App.getContext(),cause.showMsg());
                    }

                    @Override
                    protected void onSuccess(BaseBean baseBean) {

                    }
                }));
    }
    /**
     * Works like getCallOwner, but sends only call_user_id; success is likewise ignored.
     */
    public void getCallInfo(String call_user_id) {
        ObserverUtil.transform(MainActivity.service.getCallInfo(call_user_id), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void onFailure(ExceptionCause cause) {
                        super.onFailure(cause);
                        ToolUtil.getToasts(App.getContext(),cause.showMsg());
                    }

                    @Override
                    protected void onSuccess(BaseBean baseBean) {

                    }
                }));
    }
}
