/*
 * Shows the account's failed-authentication screen, filling the reason text from the locally
 * stored "fail_reason" value when the view is set up. Tapping tv_sub opens PapersActivity and then
 * closes the host activity, so going back does not return to this screen.
 */
package com.branevex.branevex.ui.fragment.business;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.utils.SpUtil;
import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.ui.activity.business.PapersActivity;

public class AuthenticationfailureFragment extends BaseDefaultFragment {
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_fail_reason)
    TextView tv_fail_reason;

    @Override
    public void initView(View view) {
        super.initView(view);
        tv_fail_reason.setText(SpUtil.getString("fail_reason"));
    }

    //重新提交认证资料
    @OnClick(R.id.tv_sub)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), PapersActivity.class));
        // Finishing the host activity right after starting the next one removes this screen from
        // the back stack.
        getActivity().finish();
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_authenticationfailure;
    }

    @Override
    public String initHeadTitle() {
        return "认证失败";
    }
}
