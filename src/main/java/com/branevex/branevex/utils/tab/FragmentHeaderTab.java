/*
 * Shows the given headers as tabs over a ViewPager. onCreateView splits them into parallel title
 * and page lists, gives both to a TabAdapter on the child fragment manager, and links the
 * TabLayout to the pager so the tabs follow the adapter.
 */
package com.branevex.branevex.utils.tab;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branevex.branevex.R;
import com.branevex.branevex.adapter.TabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A header of titled tabs over the pages it is given, the first one shown.
 */
public class FragmentHeaderTab extends Fragment {
    /**
     * Set only through newInstance. onCreateView reads it, so it must be non-null by then.
     */
    private HeaderBeanV2[] headers;

    public static Fragment newInstance(HeaderBeanV2[] headers) {
        FragmentHeaderTab fragment = new FragmentHeaderTab();
        fragment.headers = headers;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_header_tab, container, false);
        String[] titles = new String[headers.length];
        List<Fragment> fragments = new ArrayList<>();
        // Titles and pages share each index, so tab i shows header i's page.
        for (int i = 0; i < headers.length; i++) {
            titles[i] = headers[i].getTitle();
            fragments.add(headers[i].getFragment());
        }
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new TabAdapter(getChildFragmentManager(), titles, fragments));
        ((TabLayout) view.findViewById(R.id.tab_layou)).setupWithViewPager(viewPager);
        return view;
    }
}
