/*
 * Hosts MyevaluateFragment, which is separate from EvaluationActivity's fragment. After the base
 * initView it adds a new MyevaluateFragment. R.id.frameLayout and layout_common_frame_layout go to
 * the base class, and requestHeadLayout returns false.
 */
package com.branevex.branevex.ui.activity.business;

import android.view.View;

import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultActivity;
import com.branevex.branevex.ui.fragment.business.MyevaluateFragment;

public class MyevaluateActivity extends BaseDefaultActivity {

    @Override
    public void initView(View view) {
        super.initView(view);

        addFragment(new MyevaluateFragment(), true);
    }

    @Override
    protected int getFragmentWrapLayoutId() {
        return R.id.frameLayout;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.layout_common_frame_layout;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }
}
