/*
 * Shows the "审核中" screen, whose only action, a tap on tv_service, opens ServiceActivity.
 */
package com.branevex.branevex.ui.fragment.business;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.ui.activity.business.ServiceActivity;

public class AuditFragment extends BaseDefaultFragment {

    @BindView(R.id.tv_service)
    TextView tvService;
    @Override
    public int getResLayoutId() {
        return R.layout.fragment_audit;
    }

    @Override
    public String initHeadTitle() {
        return "审核中";
    }


    @OnClick(R.id.tv_service)
    public void onViewClicked() {
        // Started from the host activity's context without finishing it, so ServiceActivity opens
        // on top and this screen stays on the back stack.
        startActivity(new Intent(getActivity(), ServiceActivity.class));
    }
}
