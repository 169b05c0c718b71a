/*
 * Presents PapersFragment as its only content. getResLayoutId returns the shared frame layout, and
 * initView adds a new PapersFragment once the base setup has run. getFragmentWrapLayoutId gives
 * R.id.frameLayout, and requestHeadLayout is false.
 */
package com.branevex.branevex.ui.activity.business;

import android.view.View;

import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultActivity;
import com.branevex.branevex.ui.fragment.business.PapersFragment;

public class PapersActivity extends BaseDefaultActivity {

    @Override
    public void initView(View view) {
        super.initView(view);

        addFragment(new PapersFragment(), true);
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
