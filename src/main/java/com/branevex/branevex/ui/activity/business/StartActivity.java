/*
 * Shows StartFragment with no head layout, using a common frame layout whose frameLayout id
 * getFragmentWrapLayoutId returns as the fragment container.
 */
package com.branevex.branevex.ui.activity.business;

import android.view.View;

import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultActivity;
import com.branevex.branevex.ui.fragment.business.StartFragment;

public class StartActivity extends BaseDefaultActivity {

	@Override
	public boolean requestHeadLayout() {
		return false;
	}

	@Override
	public int getResLayoutId() {
		return R.layout.layout_common_frame_layout;
	}

	@Override
	protected int getFragmentWrapLayoutId() {
		return R.id.frameLayout;
	}

	@Override
	public void initView(View container) {
		super.initView(container);
		addFragment(new StartFragment(), true);
	}

}
