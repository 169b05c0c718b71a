/*
 * Shows the user's followed routes in a pull-to-refresh list and lets them add a route, open one,
 * or delete one. initView sets up the adapter and the refresh listener, registers with EventBus
 * and starts the first load. Each pull, each successful LinesBean event and the first load all
 * call the same getLine request. The loaded list is kept in data. Both the load handler and the
 * edit button flip each item's completed flag, which switches the rows between view mode and edit
 * mode. Deleting needs a tap on a row's check box first; that tap stores the chosen item and its
 * id for the delete button.
 */
package com.branevex.branevex.ui.fragment.business.tab;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.adapter.recycler.OnDefaultClickListener;
import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.LineBean;
import com.branevex.branevex.bean.LinesBean;
import com.branevex.branevex.holder.LineHolder;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.base.BaseRecyclerAdapter;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.ui.activity.business.AddLineActivity;
import com.branevex.branevex.ui.activity.business.MySubscribeActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注路线页
 */
public class SubscribeFragment extends BaseDefaultFragment {

    /**
     * SubscribeFragment_ViewBinding fills in these view fields and throws if any id is missing
     * from the bound view or has the wrong type.
     */
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_addline)
    TextView tvAddline;
    @BindView(R.id.ll_line)
    LinearLayout llLine;
    @BindView(R.id.ll_seek)
    LinearLayout llSeek;
    @BindView(R.id.ll_addLine)
    LinearLayout llAddLine;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_addLines)
    LinearLayout llAddLines;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_edtext)
    TextView tvEdtext;
    @BindView(R.id.tv_linedelete)
    TextView tvLinedelete;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.smartRefreshLayout)
    RefreshLayout refreshLayout1;
    /**
     * Created in initView with the item_line row layout and LineHolder; every non-empty load
     * replaces its contents through clearAdd.
     */
    private BaseRecyclerAdapter<LineBean.ListBean> lineAdapter;
    /**
     * Holds the list from the last successful load with data, and each item's completed and
     * checked flags. The edit button and the check-box handler iterate it, so it must be set by a
     * load before either runs.
     */
    private List<LineBean.ListBean> data;
    /**
     * Set only by a check-box tap and read by the delete button. It stays null until the first
     * such tap.
     */
    private String id;
    /**
     * The item stored with id at the check-box tap. It is removed from the adapter once the server
     * confirms the delete.
     */
    private LineBean.ListBean listBean;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_subscribe;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The adapter is created before the refresh listener is set and before the first getLine,
        // because the load handler calls clearAdd on it.
        lineAdapter = new BaseRecyclerAdapter<>(R.layout.item_line, LineHolder.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        recyclerView.setAdapter(lineAdapter);
        // The spinner is closed at once, not when the reload returns; a pull only starts a new
        // getLine.
        refreshLayout1.setOnRefreshListener(refreshlayout -> {
            refreshLayout1.finishRefresh();
            getLine();
        });
        // Registered here and unregistered in onDestroy, so LinesBean events reach
        // getLine(LinesBean) from view setup until the fragment is destroyed.
        EventBus.getDefault().register(this);
        getLine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * ThreadMode.MAIN delivers the event on the main thread. A null event, or one whose isSuccess
     * is false, is ignored; a successful one reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLine(LinesBean bean) {
        if (bean != null) {//刷新数据
            if (bean.isSuccess()) getLine();
        }
    }

    /**
     * 获取关注路线
     */
    private void getLine() {
        // The request goes through ObserverUtil.transform bound to this fragment. The observer's
        // a(result) handles a response, a(ExceptionCause) an error, and onEnd the end of the
        // request.
        ObserverUtil.transform(MainActivity.service.getLine(), this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<LineBean>>() {
            @Override
            protected void a(final BaseSingleBean<LineBean> result) {
                // The screen changes only for status 1 with non-null data; any other status leaves
                // it as it was, with no message.
                if (result.getStatus() == 1) {
                    if (result.getData() != null) {
                        // Each reload returns the screen to view mode. The label goes back to the
                        // edit text, every item is marked completed, and the delete button is
                        // hidden, whatever mode was active before.
                        data = result.getData().getList();
                        tvEdtext.setText("编辑");
                        for (LineBean.ListBean bean : data) {
                            bean.setCompleted(true);
                        }
                        tvLinedelete.setVisibility(View.GONE);
                        // A non-empty list shows the edit bar, the list and the add button, hides
                        // both empty-state blocks, refills the adapter and writes the count. For
                        // example, three routes give "我的关注路线(3)". An empty list does the reverse
                        // and leaves the adapter's contents as they were.
                        if (result.getData().getList().size() != 0) {
                            ll_edit.setVisibility(View.VISIBLE);
                            llAddress.setVisibility(View.GONE);
                            llAddLines.setVisibility(View.GONE);
                            llLine.setVisibility(View.VISIBLE);
                            tvAddline.setVisibility(View.VISIBLE);
                            lineAdapter.clearAdd(result.getData().getList());
                            tvAttention.setText("我的关注路线(" + result.getData().getList().size() + ")");
                        } else {
                            ll_edit.setVisibility(View.GONE);
                            llAddress.setVisibility(View.VISIBLE);
                            llAddLines.setVisibility(View.VISIBLE);
                            llLine.setVisibility(View.GONE);
                            tvAddline.setVisibility(View.GONE);
                        }

                        //点击跳转我的关注路线
                        lineAdapter.setClickListener(new OnDefaultClickListener<LineBean.ListBean>() {
                            @Override
                            public void onClick(View parentView, View childView, LineBean.ListBean data, int position) {
                                // Only a tap on the check box records the item, so a later delete
                                // acts on the checked one, not on a route opened since.
                                switch (childView.getId()) {
                                    // Exactly one item ends up checked: each item whose id equals
                                    // the tapped one gets true and every other item gets false,
                                    // then the whole list is redrawn. Tapping the second of three
                                    // gives false, true, false.
                                    case R.id.checkBox://选框
                                        listBean = data;
                                        id = data.getId();
                                        for (LineBean.ListBean bean : SubscribeFragment.this.data) {
                                            if (bean.getId().equals(data.getId())) {
                                                bean.setCheckeds(true);
                                            } else {
                                                bean.setCheckeds(false);
                                            }
                                        }
                                        lineAdapter.notifyDataSetChanged();
                                        break;
                                    // Opens the route screen with the route's id, start place and
                                    // end place under the keys line_id, start and end. The stored
                                    // selection is left unchanged.
                                    case R.id.ll_line://查看路线
                                        Intent intent = new Intent(getActivity(), MySubscribeActivity.class);
                                        intent.putExtra("line_id", data.getId());
                                        intent.putExtra("start", data.getStart_place());
                                        intent.putExtra("end", data.getEnd_place());
                                        getActivity().startActivity(intent);
                                        break;
                                }
                            }

                        });
                    }
                }
            }

            @Override
            protected void a(ExceptionCause e) {
                super.a(e);
                // After the base handling, the error's showMsg text is shown as a toast.
                ToolUtil.getToasts(getActivity(), e.showMsg());
            }

            @Override
            public void onEnd(final BaseSingleBean<LineBean> result) {
                super.onEnd(result);
                // Any non-null result clears the refresh layout's no-more-data flag.
                if (result != null) {
                    refreshLayout1.setNoMoreData(false);
                }

            }
        }));
    }

    /**
     * 删除关注路线
     */
    private void getLineDelete(String id) {
        // Sends the delete for the given id. On status 1 the stored listBean is removed from the
        // adapter by object, not looked up by id.
        ObserverUtil.transform(MainActivity.service.getLineDelete(id), this).subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void a(final BaseBean result) {
                if (result.getStatus() == 1) {
                    lineAdapter.remoce(listBean);
                    // The header count comes from the adapter after removal, so three rows become
                    // "(2)". At zero the empty state is shown, and the delete button is also
                    // hidden.
                    if (lineAdapter.getItemCount() > 0) {//判断是否还有记录,没有则显示图标
                        tvAttention.setText("我的关注路线(" + lineAdapter.getItemCount() + ")");
                    } else {
                        ll_edit.setVisibility(View.GONE);
                        llAddress.setVisibility(View.VISIBLE);
                        llAddLines.setVisibility(View.VISIBLE);
                        llLine.setVisibility(View.GONE);
                        tvAddline.setVisibility(View.GONE);
                        tvLinedelete.setVisibility(View.GONE);
                    }
                    // The server's message is shown only on status 1. Other statuses give no
                    // feedback.
                    ToastUtil.showShort(result.getMsg());
                }
            }

            @Override
            protected void a(ExceptionCause e) {
                super.a(e);
                ToolUtil.getToasts(getActivity(), e.showMsg());
            }
        }));
    }

    /**
     * tv_addline and tv_line both open AddLineActivity. tv_edtext toggles edit mode, and
     * tv_linedelete deletes the checked route.
     */
    @OnClick({R.id.tv_addline, R.id.tv_line, R.id.tv_edtext, R.id.tv_linedelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addline://添加关注线路
                startActivity(new Intent(getActivity(), AddLineActivity.class));
                break;
            case R.id.tv_line://跳转添加线路
                startActivity(new Intent(getActivity(), AddLineActivity.class));
                break;
            case R.id.tv_edtext://编辑
                // The current mode is read from the button's text: the edit label means view mode.
                // Switching to edit mode clears completed on each item, hides add, shows delete
                // and sets the done label. The else branch reverses each of these steps.
                if (tvEdtext.getText().equals("编辑")) {
                    for (LineBean.ListBean bean : data) {
                        bean.setCompleted(false);
                    }
                    tvAddline.setVisibility(View.GONE);
                    tvLinedelete.setVisibility(View.VISIBLE);
                    tvEdtext.setText("完成");
                    // Only the item flags changed, so the adapter must redraw for the rows to show
                    // the new mode.
                    lineAdapter.notifyDataSetChanged();
                } else {
                    for (LineBean.ListBean bean : data) {
                        bean.setCompleted(true);
                    }
                    tvAddline.setVisibility(View.VISIBLE);
                    tvLinedelete.setVisibility(View.GONE);
                    tvEdtext.setText("编辑");
                    lineAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_linedelete://删除线路
                // Uses the id of the checked item; with none checked nothing is sent.
                if (id != null)
                    getLineDelete(id);
                break;
        }
    }

}
