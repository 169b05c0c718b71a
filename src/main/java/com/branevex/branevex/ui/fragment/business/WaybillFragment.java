/*
 * Shows the four waybill tabs over a ViewPager. The titles in mTitles and the four child fragments
 * are added in the same order, so tab i shows fragment i through TabAdapter. The header back
 * button is hidden.
 */
package com.branevex.branevex.ui.fragment.business;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.branevex.branevex.R;
import com.branevex.branevex.adapter.TabAdapter;
import com.branevex.branevex.library.base.BaseFragment;
import com.branevex.branevex.ui.fragment.business.tab.AccomplishFragment;
import com.branevex.branevex.ui.fragment.business.tab.CancelFragment;
import com.branevex.branevex.ui.fragment.business.tab.OrderFragment;
import com.branevex.branevex.ui.fragment.business.tab.TransportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单
 */
public class WaybillFragment extends BaseFragment {

    @BindView(R.id.tab_layou)
    TabLayout tab_layou;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Order must match the fragments added in getTabLayout, since the adapter pairs them by
     * position.
     */
    private String[] mTitles = {"全部", "运输中", "已完成", "已取消"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_waybill;
    }

    @Override
    public String initHeadTitle() {
        return "运单";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Hides the header's head_back view on this screen.
        view.findViewById(R.id.head_back).setVisibility(View.GONE);
        getTabLayout();
    }

    /**
     * fragments is a field, so each call appends four more pages. It is called once, from
     * initView.
     */
    private void getTabLayout() {
        for (String tabTitle : mTitles) {
            tab_layou.addTab(tab_layou.newTab().setText(tabTitle));
        }
        fragments.add(new OrderFragment());
        fragments.add(new TransportFragment());
        fragments.add(new AccomplishFragment());
        fragments.add(new CancelFragment());
        // The child fragment manager is used because the pages live inside this fragment.
        mViewpager.setAdapter(new TabAdapter(getChildFragmentManager(), mTitles, fragments));
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and links tab
        // selection with page swipes in both directions.
        tab_layou.setupWithViewPager(mViewpager);
    }
}
