/*
 * A host activity for AuthenticationfailureFragment. It inflates the shared frame layout, puts the
 * fragment into its frameLayout container and returns false from requestHeadLayout.
 */
package com.branevex.branevex.ui.activity.business;

import android.view.View;

import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultActivity;
import com.branevex.branevex.ui.fragment.business.AuthenticationfailureFragment;

public class AuthenticationfailureActivity extends BaseDefaultActivity {

    @Override
    public int getResLayoutId() {
        return R.layout.layout_common_frame_layout;
    }

    @Override
    protected int getFragmentWrapLayoutId() {
        return R.id.frameLayout;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Adds the fragment after the base initView has run; the container id comes from
        // getFragmentWrapLayoutId.
        addFragment(new AuthenticationfailureFragment(), true);
    }
}
