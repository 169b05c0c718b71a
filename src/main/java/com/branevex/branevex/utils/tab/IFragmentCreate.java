package com.branevex.branevex.utils.tab;

import android.support.v4.app.Fragment;

/**
 * A screen that builds the fragment it shows.
 */
public interface IFragmentCreate {
    Fragment initFragment();
}
