/*
 * Shows a paged list of system messages about freight orders and lets the user act on each row.
 * Pull-to-refresh resets page to 1 and calls getMessage, and load-more calls it with the current
 * page. The onEnd callback then advances page while the server reports more pages. Taps on a row's
 * child views are routed by view id to order details, a chat session, a phone-call dialog, an
 * order-cancel request or an evaluation screen. The index of the tapped row is kept in
 * mCurrentPosition, so the later cancel result and evaluation result update that same row.
 */
package com.branevex.branevex.ui.fragment.business.tab;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gudu.micoe.applibrary.adapter.recycler.OnDefaultClickListener;
import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.luck.picture.lib.permissions.RxPermissions;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.MessageBean;
import com.branevex.branevex.holder.MessageHolder;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.base.BaseRecyclerAdapter;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.ui.activity.business.CallActivity;
import com.branevex.branevex.ui.activity.business.DetailsActivity;
import com.branevex.branevex.ui.activity.business.EvaluationActivity;
import com.branevex.branevex.utils.DialogUtils;
import com.netease.nim.uikit.nim.custom.CommodityActivity;
import com.netease.nim.uikit.nim.session.SessionHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SystemFragment extends BaseDefaultFragment {


    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Holds the MessageBean.ListBean rows, and MessageHolder draws each one. getOrderClose and
     * onActivityResult change these rows in place by position.
     */
    BaseRecyclerAdapter<MessageBean.ListBean> messageAdapter;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;

    /**
     * The next page number to request. A refresh sets it back to 1, and onEnd adds one only when
     * current_page < last_page. For example, a reply with current_page 1 and last_page 3 leaves
     * page at 2, so the next load-more requests "2".
     */
    int page = 1;
    /**
     * The dialog currently shown. Its button lambdas read this field, so they dismiss whichever
     * dialog was built last.
     */
    DialogUtils dialogUtils;
    /**
     * The adapter position of the last tapped row. It is read later, when a cancel request returns
     * or the evaluation screen closes, so a tap on another row in between moves those updates to
     * that row.
     */
    int mCurrentPosition;

    RxPermissions mPermissions;
    CallActivity callActivity;

    /**
     * Sets up the list and the refresh behaviour. Paging then proceeds by the refresh and
     * load-more listeners calling getMessage.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        // Needs the hosting activity, so it is created here in initView and not at field
        // declaration.
        mPermissions = new RxPermissions(getActivity());
        callActivity = new CallActivity();
        messageAdapter = new BaseRecyclerAdapter<>(R.layout.item_systemmessage, MessageHolder.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.setAdapter(messageAdapter);
        // Auto load-more is off, so the next page is fetched only when the user drags up.
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The spinner is stopped straight away, before the request returns. The list updates
            // later, when the reply arrives.
            refreshLayout.finishRefresh();
            // Starting again from page 1 makes getMessage replace the rows instead of appending to
            // them.
            page = 1;
            getMessage(String.valueOf(page));
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMore();
            // Requests the page left in page by the previous onEnd. The result is appended to the
            // rows already shown.
            getMessage(String.valueOf(page));
        });
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_system;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    /**
     * Sends the close request for a freight id. On status 1 it flips the order status of the row
     * at mCurrentPosition. It shows the server message whatever the status.
     */
    final void getOrderClose(String id) {
        ObserverUtil.transform(MainActivity.service.getOrderClose(id), this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
            @Override
            protected void a(BaseBean data) {
                if (data.getStatus() == 1) {
                    // Toggles between 6 and 5: 6 becomes 5, and 5 or any other value becomes 6.
                    // notifyDataSetChanged then redraws the whole list.
                    messageAdapter.get(mCurrentPosition).getFreight().setOrder_status(messageAdapter.get(mCurrentPosition).getFreight().getOrder_status() == 6 ? 5 : 6);
                    messageAdapter.notifyDataSetChanged();
                }
                ToastUtil.showShort(data.getMsg());
            }

            @Override
            protected void a(ExceptionCause exceptionCause) {
                super.a(exceptionCause);
                // Network or parsing failures only show a toast, and the row stays unchanged.
                ToolUtil.getToasts(getActivity(), exceptionCause.showMsg());
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call in the tv_AgreeAccomplish branch.
        // A null intent, such as a back press with no result set, is ignored.
        if (requestCode == 0 && data != null) {
            String isAssess = data.getStringExtra("data");
            if (!isAssess.equals("success"))
                return;
            // Only a "success" result reaches this line. It flips is_assess_driver: 1 becomes 0,
            // and any other value becomes 1.
            messageAdapter.get(mCurrentPosition).getFreight().setIs_assess_driver(messageAdapter.get(mCurrentPosition).getFreight().getIs_assess_driver() == 1 ? 0 : 1);
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads one page of messages; pageNum is the page as a string. Both the list update and the
     * advance of the page field happen in the callbacks.
     */
    private void getMessage(String pageNum) {
        ObserverUtil.transform(MainActivity.service.getMessage(pageNum), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<MessageBean>>() {
                    @Override
                    protected void a(BaseSingleBean<MessageBean> data) {
                        // Status 1 with at least one item shows the list, page 1 in place of the rows
                        // and a later page after them. Any other status, or an empty list, shows
                        // the empty view ll_message on page 1 and changes nothing on a later page.
                        if (data.getStatus() == 1 && data.getData().getList().size() != 0) {
                            messageAdapter.addPage(pageNum, data.getData().getList());
                            // The listener is replaced on every successful page. Each click
                            // handler reads the row passed to it, not a copy held from this page.
                            messageAdapter.setClickListener(new OnDefaultClickListener<MessageBean.ListBean>() {
                                @Override
                                public void onClick(View view, View childView, MessageBean.ListBean message, int position) {
                                    // Stored before the switch, so the cancel and evaluation
                                    // callbacks can find the row afterwards.
                                    mCurrentPosition = position;
                                    switch (childView.getId()) {
                                        case R.id.ll_money:
                                            getIntent(message.getFreight().getId());
                                            break;
                                        case R.id.ll_Type:
                                            getIntent(message.getFreight().getId());
                                            break;
                                        case R.id.iv_TypeOnlineMessage:
                                            getBundle(message.getUser().getAccid());
                                            break;
                                        case R.id.iv_TypePhone:
                                            // The dialog shows the user's phone number. Its call
                                            // button first calls getCallInfo with the user id,
                                            // then asks for CALL_PHONE and dials only if that is
                                            // granted. The dialog is dismissed at once, without
                                            // waiting for the permission answer.
                                            dialogUtils = new DialogUtils(getActivity()).builder()
                                                    .setSubTitle(message.getUser().getPhone(), getResources().getColor(R.color.sd_color_black))
                                                    .setCancelable(false)
                                                    .setNegativeButton("取消", v -> dialogUtils.dismiss())
                                                    .setPositiveButton("呼叫", getResources().getColor(R.color.color_0D4FC7), v -> {
                                                        callActivity.getCallInfo(message.getUser().getId());
                                                        mPermissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                                                            if (aBoolean)
                                                                EditTextUtil.getCallPhone(getActivity(), message.getUser().getPhone());
                                                        });
                                                        dialogUtils.dismiss();
                                                    });
                                            dialogUtils.show();
                                            break;
                                        // Asks for confirmation before getOrderClose. Cancelling
                                        // from this dialog sends nothing.
                                        case R.id.tv_AgreeReject:
                                            dialogUtils = new DialogUtils(getActivity()).builder().setTitle("温馨提示", getResources().getColor(R.color.sd_color_black))
                                                    .setSubTitle("您确认取消运单吗？")
                                                    .setCancelable(false)
                                                    .setNegativeButton("取消", v -> dialogUtils.dismiss())
                                                    .setPositiveButton("确定", getResources().getColor(R.color.color_0D4FC7), v -> {
                                                        getOrderClose(message.getFreight().getId());
                                                        dialogUtils.dismiss();
                                                    });
                                            dialogUtils.show();
                                            break;
                                        case R.id.ll_TypeReject:
                                            getIntent(message.getFreight().getId());
                                            break;
                                        // Same call flow as iv_TypePhone, for the reject layout of
                                        // the row.
                                        case R.id.iv_TypePhoneReject:
                                            dialogUtils = new DialogUtils(getActivity()).builder()
                                                    .setSubTitle(message.getUser().getPhone(), getResources().getColor(R.color.sd_color_black))
                                                    .setCancelable(false)
                                                    .setNegativeButton("取消", v -> dialogUtils.dismiss())
                                                    .setPositiveButton("呼叫", getResources().getColor(R.color.color_0D4FC7), v -> {
                                                        callActivity.getCallInfo(message.getUser().getId());
                                                        mPermissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                                                            if (aBoolean)
                                                                EditTextUtil.getCallPhone(getActivity(), message.getUser().getPhone());
                                                        });
                                                        dialogUtils.dismiss();
                                                    });
                                            dialogUtils.show();
                                            break;
                                        case R.id.iv_TypeOnlineMessageReject:
                                            getBundle(message.getUser().getAccid());
                                            break;
                                        // Opens the evaluation screen for a result with request
                                        // code 0. onActivityResult then flips the assessed flag of
                                        // the row at mCurrentPosition.
                                        case R.id.tv_AgreeAccomplish:
                                            Intent intent = new Intent(getActivity(), EvaluationActivity.class);
                                            intent.putExtra("id", message.getFreight().getId());
                                            intent.putExtra("order_number", message.getFreight().getOrder_number());
                                            startActivityForResult(intent, 0);
                                            break;
                                        case R.id.ll_TypeAccomplish:
                                            getIntent(message.getFreight().getId());
                                            break;
                                        case R.id.iv_TypeOnlineMessageAccomplish:
                                            getBundle(message.getUser().getAccid());
                                            break;
                                        // Same call flow as iv_TypePhone, for the accomplished
                                        // layout of the row.
                                        case R.id.iv_TypePhoneAccomplish:
                                            dialogUtils = new DialogUtils(getActivity()).builder()
                                                    .setSubTitle(message.getUser().getPhone(), getResources().getColor(R.color.sd_color_black))
                                                    .setCancelable(false)
                                                    .setNegativeButton("取消", v -> dialogUtils.dismiss())
                                                    .setPositiveButton("呼叫", getResources().getColor(R.color.color_0D4FC7), v -> {
                                                        callActivity.getCallInfo(message.getUser().getId());
                                                        mPermissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                                                            if (aBoolean)
                                                                EditTextUtil.getCallPhone(getActivity(), message.getUser().getPhone());
                                                        });
                                                        dialogUtils.dismiss();
                                                    });
                                            dialogUtils.show();
                                            break;
                                    }
                                }
                            });
                            // Hides the empty view once a page with rows has arrived.
                            ll_message.setVisibility(View.GONE);
                        } else if ("1".equals(pageNum)) {
                            ll_message.setVisibility(View.VISIBLE);
                            // Replaces the rows with the returned list. When that list is empty
                            // this clears the rows left from earlier pages.
                            messageAdapter.clearAdd(data.getData().getList());
                        }
                    }

                    @Override
                    public void onEnd(BaseSingleBean<MessageBean> data) {
                        super.onEnd(data);
                        if (data != null) {
                            // The page field moves on only when current_page < last_page. On the
                            // last page, load-more is closed and page is not incremented again.
                            if (data.getData().getCurrent_page() < data.getData().getLast_page()) {
                                page++;
                                refreshLayout.setNoMoreData(false);
                            } else {
                                // Marks load-more as finished. It is reopened only when a later
                                // reply calls setNoMoreData(false).
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    protected void a(ExceptionCause exceptionCause) {
                        super.a(exceptionCause);
                        // A failed request leaves page unchanged, so the next load-more asks for
                        // the same page again.
                        ToolUtil.getToasts(getActivity(), exceptionCause.showMsg());
                    }
                }));
    }

    /**
     * Opens DetailsActivity with the freight id passed under the key "id".
     */
    final void getIntent(String id) {
        Intent intent = new Intent(getActivity(), DetailsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Opens a peer-to-peer chat with the given accid, using SessionHelper's P2P customization and
     * an empty Bundle.
     */
    final void getBundle(String accid) {
        CommodityActivity.start(getActivity(), accid, SessionHelper.getMyP2pCustomization(), new Bundle());
    }
}
