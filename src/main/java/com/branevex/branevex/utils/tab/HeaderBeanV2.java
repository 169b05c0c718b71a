package com.branevex.branevex.utils.tab;

import android.support.v4.app.Fragment;

/**
 * One tab of a FragmentHeaderTab: its title and its page.
 */
public class HeaderBeanV2 {
    private final String title;
    private final Fragment fragment;

    public HeaderBeanV2(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
