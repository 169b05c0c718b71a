/*
 * Supplies a view pager with one fragment per tab, taken from a caller-given list, and one title
 * per tab, taken from a string array indexed by the same position. The page count comes from the
 * fragment list alone. The title array therefore needs at least as many entries as the list has
 * fragments, or getPageTitle throws for the last pages.
 */
package com.branevex.branevex.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragment;
    private String[] titles;

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 构造函数
     * @param fm 管理
     * @param titles 标题
     * @param fragment 每一个tab页面的fragment
     */
    public TabAdapter(FragmentManager fm, String[] titles, List<Fragment> fragment){
        super(fm);
        this.fragment = fragment;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.get(position);
    }

    @Override
    public int getCount() {
        return fragment.size();
    }

    //在indicator中显示的标题的内容
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
