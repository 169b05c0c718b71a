/*
 * Hosts a two-tab header screen instead of content of its own: initView swaps a FragmentHeaderTab
 * into R.id.fragment_container. initFragment builds that tab host with "订阅路线" backed by
 * SubscribeFragment and "货源大厅" backed by CommodityTabFragment.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.v4.app.Fragment;
import android.view.View;

import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.ui.fragment.business.tab.CommodityTabFragment;
import com.branevex.branevex.ui.fragment.business.tab.SubscribeFragment;
import com.branevex.branevex.utils.tab.FragmentHeaderTab;
import com.branevex.branevex.utils.tab.HeaderBeanV2;
import com.branevex.branevex.utils.tab.IFragmentCreate;

public class CommodityFragment extends BaseDefaultFragment implements IFragmentCreate {
    @Override
    public int getResLayoutId() {
        return R.layout.fragment_commodity;
    }
    @Override
    public boolean requestHeadLayout() {
        // Returns false to the base class's head-layout hook; the other fragments here leave it
        // unchanged and supply a header title.
        return false;
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        // The transaction goes through the hosting activity's FragmentManager rather than a child
        // manager, and each call builds fresh tab fragments through initFragment.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, initFragment()).commit();
    }

    @Override
    public Fragment initFragment() {
        return FragmentHeaderTab.newInstance(new HeaderBeanV2[]{
                new HeaderBeanV2("订阅路线", new SubscribeFragment()),
                new HeaderBeanV2("货源大厅", new CommodityTabFragment()),
        });
    }
}
