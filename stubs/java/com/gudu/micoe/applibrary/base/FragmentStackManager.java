/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the calls of a stack of fragments shown one over the other.
 */
package com.gudu.micoe.applibrary.base;

import android.os.Bundle;

public interface FragmentStackManager<T> {
    void addFragment(T fragment, boolean addBackStack);

    void addFragmentForResult(T fragment, Bundle args, boolean addBackStack);

    boolean popFragmentOnBackStack();

    boolean popFragmentOnResult(Bundle results);
}
